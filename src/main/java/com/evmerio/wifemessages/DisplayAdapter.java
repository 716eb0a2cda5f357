/*
 * Binds a list of image sources into the cells of a RecyclerView grid. The cell at
 * NameCakeActivity.PROMO_POSITION shows a bundled drawable and an ad badge instead of a loaded
 * image. Each position's lock and seen flags are read from NameCakeActivity's shared preferences,
 * keyed by a prefix plus the position. Tapping an image marks it seen, then opens a store page for
 * the promo cell or SecondActivity for any other. Tapping the lock overlay asks
 * NameCakeActivity.rewardedAd to show a rewarded ad. NameCakeActivity's static preferences, editor
 * and rewardedAd must exist before binding or clicks.
 */
package com.evmerio.wifemessages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

public class DisplayAdapter extends RecyclerView.Adapter<DisplayAdapter.ViewHolder> {
    ArrayList<String> ids;
    Context context;
    Activity activity;
    int icon[];
    public DisplayAdapter(Context context,ArrayList<String> ids, Activity activity) {
        this.context=context;
        this.ids = ids;
        this.activity=activity;
    }

    @Override
    public DisplayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater= LayoutInflater.from(context);
        View v;
        v=layoutInflater.inflate(R.layout.grid_list,parent,false);

        return new DisplayAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The promo cell ignores its entry in ids and looks up the drawable named "unnamed" at
        // runtime; getIdentifier returns 0 when no drawable has that name.
        if(position==NameCakeActivity.PROMO_POSITION) {
            int drawableId = context.getResources().getIdentifier("unnamed", "drawable", context.getPackageName() );
            holder.image.setImageResource(drawableId);
        }
        else{
            // Every other position is loaded here on each bind, so a recycled holder is given the
            // new image. Glide shows cm_bgloading until the load finishes.
            Glide.with(context).load(ids.get(position)).placeholder(R.drawable.cm_bgloading).into(holder.image);

        }
        // Lock flags default to true, so a cell stays locked until islocked plus its position is
        // stored as false. For position 3 the key is islocked followed by "3". The promo cell is
        // never locked.
        if (NameCakeActivity.sharedPreferences.getBoolean(NameCakeActivity.islocked +position, true) && position!=NameCakeActivity.PROMO_POSITION) {
            holder.locklayout.setVisibility(View.VISIBLE);


        } else {
            holder.locklayout.setVisibility(View.INVISIBLE);
        }
        // The new badge shows until NewKey plus the position is set true, which the image click
        // below does.
        if(! NameCakeActivity.sharedPreferences.getBoolean(NameCakeActivity.NewKey +position, false)) {
            holder.newcake.setVisibility(View.VISIBLE);
        }else{
            holder.newcake.setVisibility(View.GONE);
        }
        if(position==NameCakeActivity.PROMO_POSITION){
            holder.ads.setVisibility(View.VISIBLE);
        }else{
            holder.ads.setVisibility(View.INVISIBLE);
        }
        //this part executes on button click
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NameCakeActivity.editor.putBoolean(NameCakeActivity.NewKey +position, true);
                // commit writes synchronously, so the seen flag is stored before the next activity
                // starts. The badge only hides when the cell is next bound.
                NameCakeActivity.editor.commit();
                if (position==NameCakeActivity.PROMO_POSITION) {
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.internetdesignzone.birthdaymessages"));
                    goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(goToMarket);
                }
                else{
                    Intent intent=new Intent(context,SecondActivity.class);
                    intent.putExtra("image",ids.get(position));
                    intent.putExtra("index",position);
                    Log.e("onClick: ",ids.get(position) );
                    Log.e("onclick",String.valueOf(position));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            }


        });
        holder.locklayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new HashMap<>();
                try {
                    // The position as a string and the islocked prefix are passed with the ad
                    // unit, and any exception from the call is swallowed here.
                    NameCakeActivity.rewardedAd.showRewardedAd(activity, "Premium_Message", String.valueOf(position), NameCakeActivity.islocked, MyApplication.AD_UNIT_ID_REWARDS);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // The promo cell takes one slot of ids, and its string is not used at that position.
        return ids.size();
    }
    /**
     * Holds the four views of one inflated grid_list cell so they are looked up only once per
     * cell.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView image;
        ImageView newcake;
        ImageView ads;
        public RelativeLayout locklayout;

        public ViewHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.gridicon);
            newcake=itemView.findViewById(R.id.newcake);
            ads=itemView.findViewById(R.id.adv);
            locklayout=itemView.findViewById(R.id.locklayout);
        }
    }
}
