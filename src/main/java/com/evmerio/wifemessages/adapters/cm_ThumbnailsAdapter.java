package com.evmerio.wifemessages.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.wifemessages.R;
import com.evmerio.wifemessages.cm_CustomFeature;
import com.zomato.photofilters.utils.ThumbnailCallback;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows filter previews as thumbnails with names taken from a parallel list. The selected index
 * lives in cm_CustomFeature.selectedBgFilterIndex, and only the thumbnail matching it shows the
 * check overlay. A tap passes the item's filter to the ThumbnailCallback, but only when the
 * position differs from the static lastPosition. After any tap, the selection is updated and all
 * items are rebound.
 */
public class cm_ThumbnailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "THUMBNAILS_ADAPTER";
    /**
     * Static, so it is shared by every instance and survives replacing the adapter; -1 matches no
     * position, so the first tap always applies its filter.
     */
    private static int lastPosition = -1;

    private List<ThumbnailItem> dataSet;
    private ThumbnailCallback thumbnailCallback;
    /**
     * Read by position, so it needs at least as many entries as dataSet.
     */
    private ArrayList<String> filterNames;

    public static class ThumbnailsViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        TextView filterName;
        RelativeLayout checkRelative;

        public ThumbnailsViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            filterName = view.findViewById(R.id.filterName);
            checkRelative = view.findViewById(R.id.checkRel);
        }
    }

    public cm_ThumbnailsAdapter(List<ThumbnailItem> dataSet, ThumbnailCallback callback, ArrayList<String> filterName) {
        Log.v(TAG, "Thumbnails Adapter has " + dataSet.size() + " items");
        this.dataSet = dataSet;
        this.thumbnailCallback = callback;
        this.filterNames = filterName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.v(TAG, "On Create View Holder Called");
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cm_list_thumbnail_item, parent, false);

        return new ThumbnailsViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ThumbnailItem thumbnailItem = dataSet.get(position);
        Log.v(TAG, "On Bind View Called");
        ThumbnailsViewHolder thumbnailsViewHolder = (ThumbnailsViewHolder) viewHolder;
        // The overlay is set in both branches because holders are recycled.
        if (cm_CustomFeature.selectedBgFilterIndex == position) {
            thumbnailsViewHolder.checkRelative.setVisibility(View.VISIBLE);
        } else {
            thumbnailsViewHolder.checkRelative.setVisibility(View.INVISIBLE);
        }
        thumbnailsViewHolder.thumbnail.setImageBitmap(thumbnailItem.image);
        thumbnailsViewHolder.thumbnail.setScaleType(ImageView.ScaleType.FIT_START);
        thumbnailsViewHolder.filterName.setText(filterNames.get(position).toString());
        thumbnailsViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // apply the filter only when a different thumbnail is picked
                if (lastPosition != position) {
                    // Because lastPosition is static, tapping the index last applied by any
                    // instance skips the callback, even in a newly created adapter.
                    thumbnailCallback.onThumbnailClick(thumbnailItem.filter);
                    lastPosition = position;
                }
                // The selection is updated even when the callback was skipped; the full rebind
                // then moves the check overlay to this item.
                cm_CustomFeature.selectedBgFilterIndex = position;
                notifyDataSetChanged();

            }
        });



    }


}
