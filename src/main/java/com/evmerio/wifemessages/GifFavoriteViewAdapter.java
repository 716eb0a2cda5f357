/*
 * Lists favourite GIFs from both tables in one RecyclerView, reusing GifViewAdapter's GifHolder.
 * The five lists are parallel by position and are owned by the caller. This adapter removes the
 * same index from all of them when a row is un-favourited. Lock state comes from MYPREFERENCE_GIF.
 * A lock tap passes the GIF id to GifFavoriteActivity's rewarded-ad flow.
 */
package com.evmerio.wifemessages;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The favourite GIFs, rows as in GifViewAdapter. gifnew tells per row whether the GIF is in the
 * love table (1) or the old one (0). Un-favouriting removes the row from every list, and
 * noFavoriteText shows once none is left.
 */
public class GifFavoriteViewAdapter extends RecyclerView.Adapter<GifViewAdapter.GifHolder> {
    private final Context context;
    private final ArrayList<String> messages;
    private final ArrayList<String> url;
    private final ArrayList<Integer> mid;
    private final ArrayList<Integer> favorite;
    private final Activity activity;
    private final ArrayList<Integer> gifnew;
    private final TextView noFavoriteText;
    private final GifDataBaseHelper db;
    private final SharedPreferences sharedPreferencesgif;

    public GifFavoriteViewAdapter(Context context, ArrayList<String> messages, ArrayList<String> url, ArrayList<Integer> mid,
                                  ArrayList<Integer> favorite, Activity activity, ArrayList<Integer> gifnew,
                                  TextView noFavoriteText, String LoadActivity) {
        this.context = context;
        this.messages = messages;
        this.url = url;
        this.mid = mid;
        this.favorite = favorite;
        this.activity = activity;
        this.gifnew = gifnew;
        this.noFavoriteText = noFavoriteText;
        db = new GifDataBaseHelper(context);
        sharedPreferencesgif = context.getSharedPreferences("MYPREFERENCE_GIF", Context.MODE_PRIVATE);
        // Sets the empty-state text from the lists as given at construction.
        showIfEmpty();
    }

    private void showIfEmpty() {
        noFavoriteText.setVisibility(mid.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public GifViewAdapter.GifHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GifViewAdapter.GifHolder(LayoutInflater.from(context).inflate(R.layout.gifview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final GifViewAdapter.GifHolder holder, int position) {
        holder.bind(context, messages.get(position), url.get(position), favorite.get(position));
        holder.favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, because earlier removals shift rows after they were bound.
                int pos = holder.getAdapterPosition();
                // The row's gifnew picks the table for its id: 1 updates lovegif, and any other
                // value updates gif.
                if (gifnew.get(pos) == 1) {
                    db.UpdateLoveGifFavorite(mid.get(pos), 0);
                } else {
                    db.UpdateGifFavorite(mid.get(pos), 0);
                }
                GifFavoriteActivity.AddRateClicks();
                // All five lists drop the same index so they stay parallel. Example: removing
                // position 2 of 4 leaves 3 rows, and the old row 3 becomes row 2.
                messages.remove(pos);
                url.remove(pos);
                mid.remove(pos);
                favorite.remove(pos);
                gifnew.remove(pos);
                // notifyItemRemoved animates only this row. The remaining rows keep working
                // because their click handlers read getAdapterPosition.
                notifyItemRemoved(pos);
                showIfEmpty();
            }
        });
        // A GIF counts as unlocked once the key gif_<id> is true. GifViewAdapter uses the same
        // key, so unlocking in either list shows in both.
        boolean unlocked = sharedPreferencesgif.getBoolean("gif_" + mid.get(position), false);
        holder.locklayout.setVisibility(unlocked ? View.GONE : View.VISIBLE);
        holder.locklayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GifFavoriteActivity.rewardads_gifF = true;
                GifFavoriteActivity.showRewardedVideoAd(activity, mid.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mid.size();
    }
}
