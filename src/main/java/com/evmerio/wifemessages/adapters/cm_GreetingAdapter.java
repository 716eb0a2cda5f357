/*
 * Shows greeting templates as image tiles, each with a lock overlay and tap handlers. Each image
 * comes from the bitmap cache in cm_SelectGreetingActivity when present; otherwise it is loaded by
 * URL and then added to that cache. Whether a tile is locked is read from
 * cm_SelectGreetingActivity.sharedPreferences under islocked plus the position. A tap on the lock
 * starts a rewarded ad. A tap on the image opens cm_DemoActivity with extras taken from three maps
 * keyed by the 1-based template number. The constructor records the display height in a static
 * field that onBindViewHolder uses to size every tile.
 */
package com.evmerio.wifemessages.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evmerio.wifemessages.MyApplication;
import com.evmerio.wifemessages.R;
import com.evmerio.wifemessages.activity.cm_DemoActivity;
import com.evmerio.wifemessages.activity.cm_SelectGreetingActivity;

import java.util.ArrayList;
import java.util.Map;

public class cm_GreetingAdapter extends RecyclerView.Adapter<cm_GreetingAdapter.ViewHolder> {
    /**
     * One URL per template, indexed by adapter position; the same string is the key into the
     * shared bitmap cache, and its size is the item count.
     */
    ArrayList<String> imgUrls;
    Activity context;
    /**
     * Static, so each new adapter overwrites it for all instances; onBindViewHolder reads it to
     * set tile heights.
     */
    public static int screenHeight;
    /**
     * Both maps, like imgCount, are keyed by template number, which is position + 1, so position 0
     * looks up key 1.
     */
    Map<Integer, String> textalign, imgalign;
    Map<Integer, Integer> imgCount;
    String greetMessage;
    String category;

    public cm_GreetingAdapter(Activity context, ArrayList<String> imgurl, Map<Integer, String> textalign, Map<Integer, String> imgalign, Map<Integer, Integer> imgCount, String greetMsg, String category) {
        this.context = context;
        this.imgUrls = imgurl;
        this.textalign = textalign;
        this.imgalign = imgalign;
        this.imgCount = imgCount;
        this.greetMessage = greetMsg;
        this.category = category;

        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // heightPixels of the default display, read once at construction; a later rotation does
        // not update it.
        screenHeight = metrics.heightPixels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View itemView = inflater.inflate(R.layout.cm_greetcatitem, parent, false);
        // Return a new holder instance
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Cache lookup by URL string; a hit skips the network and the second decode below.
        Bitmap originalBitmap = cm_SelectGreetingActivity.getBitmapFromMemCache(imgUrls.get(position));
        if (originalBitmap != null) {
            Glide.with(context)
                    .load(originalBitmap)
                    .placeholder(R.drawable.cm_bgloading)
                    .into((holder.categoryimg));
        } else {
            // On a cache miss two requests run: this one shows the image in the tile, and the next
            // decodes the same URL to a Bitmap only to store it.
            Glide.with(context)
                    .load(imgUrls.get(position))
                    .placeholder(R.drawable.cm_bgloading)
                    .into((holder.categoryimg));

            Glide.with(context)
                    .asBitmap()
                    .load(imgUrls.get(position))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Stores under the URL captured at bind time, so the next bind of this
                            // position takes the cache branch.
                            cm_SelectGreetingActivity.addBitmapToMemoryCache(imgUrls.get(position), resource);
                        }
                    });
        }

        // HIDE LOCK IF TEMPLATE IS UNLOCKED
        if (!cm_SelectGreetingActivity.sharedPreferences.getBoolean(cm_SelectGreetingActivity.islocked + position, true)) {
            // The lock flag defaults to true, so a template with no stored value stays locked;
            // only an explicit false hides the overlay.
            holder.lockLayout.setVisibility(View.INVISIBLE);

        } else {
            // Both branches set visibility because holders are recycled and may carry the previous
            // row's state.
            holder.lockLayout.setVisibility(View.VISIBLE);
        }

        Log.e("IconUrl", imgUrls.get(position));

        // EXTRA LARGE
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // Image height is a share of screen height: with screenHeight = 2000 it is 900 px on
            // extra large, 800 on large and 700 otherwise.
            holder.categoryimg.getLayoutParams().height = (int) (screenHeight * 0.45);
        } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            holder.categoryimg.getLayoutParams().height = (int) (screenHeight * 0.40);
        } else {
            // NORMAL AND SMALL
            holder.categoryimg.getLayoutParams().height = (int) (screenHeight * 0.35);
        }

        // The lock tap logs a 1-based template id, then hands the position as a string and the
        // islocked key prefix to showRewardedAd; any exception is swallowed, so a failure leaves
        // the lock as it is.
        holder.lockLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    MyApplication.eventAnalytics.trackEvent("Personalised_Greetings","ads","Templateid_" + (position + 1),false,false);
                    cm_SelectGreetingActivity.rewardedAd.showRewardedAd(context, "personalized_greetings", String.valueOf(position), cm_SelectGreetingActivity.islocked,MyApplication.AD_UNIT_ID_REWARDS);
                } catch (Exception ee) {
                }
            }
        });

        holder.categoryimg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Set before the launch so cm_SelectGreetingActivity can tell that the grid
                // started the navigation.
                cm_SelectGreetingActivity.gridclicked = true;
                // GO TO DEMO ACTIVITY
                Intent intent = new Intent(context, cm_DemoActivity.class);
                MyApplication.eventAnalytics.trackEvent("Option_Buttons","category","Personalised_Greetings" + category,false,false);
                // Analytics ids are 1-based to match the map keys; only positions 1 and 2
                // (templates 2 and 3) are given white text, every other template black.
                MyApplication.eventAnalytics.trackEvent("Personalised_Greetings","clicked","Templateid_" + (position + 1),false,false);

                // TEXT COLOR
                if (position == 1 || position == 2) intent.putExtra("txtcolor", "white");
                else
                    intent.putExtra("txtcolor", "black");

                // TEXT ALIGN
                for (Map.Entry<Integer, String> entry : textalign.entrySet()) {
                    // Integer.equals with the autoboxed int; a full scan finds at most one key
                    // because map keys are unique.
                    if (entry.getKey().equals(position + 1)) {
                        intent.putExtra("textalign", entry.getValue());
                    }
                }

                // IMAGE ALIGN
                for (Map.Entry<Integer, String> entry : imgalign.entrySet()) {
                    if (entry.getKey().equals(position + 1)) {
                        // The literal string "null" marks a template without image slots. "images"
                        // becomes "no" or "yes", while "imgalign" always carries the raw value. If
                        // no key matches, none of these extras is set.
                        if (entry.getValue().equals("null")) {
                            intent.putExtra("images", "no");
                        } else {
                            intent.putExtra("images", "yes");
                        }
                        intent.putExtra("imgalign", entry.getValue());
                    }
                }

                // IMAGE COUNT
                for (Map.Entry<Integer, Integer> entry : imgCount.entrySet()) {
                    if (entry.getKey().equals(position + 1)) {
                        // Put as an Integer extra, so cm_DemoActivity must read it as an int.
                        intent.putExtra("imgcount", entry.getValue());
                    }
                }
                intent.putExtra("msg", greetMessage);
                intent.putExtra("ImageUrl", imgUrls.get(position));
                context.startActivity(intent);
                // Reset right after the launch request, so the demo screen starts with change_bg
                // false.
                cm_DemoActivity.change_bg = false;
            }
        });
    }


    @Override
    public int getItemCount() {
        return imgUrls.size();
    }


    // STORES AND RECYCLES VIEWS AS THEY ARE SCROLLED OFF SCREEN
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Target for Glide loads and the image tap; its height is set on every bind.
         */
        public ImageView categoryimg;
        RelativeLayout lockLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryimg = itemView.findViewById(R.id.categoryimage);
            lockLayout = itemView.findViewById(R.id.locklayout);

        }
    }
}
