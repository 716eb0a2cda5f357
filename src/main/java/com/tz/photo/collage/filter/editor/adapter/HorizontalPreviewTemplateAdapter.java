/*
 * Shows a horizontal strip of template previews in a RecyclerView and passes taps on them to a
 * listener. The list size picks the image source: lists of 21, 20 or 5 items load a picture by
 * position from the matching static list in PIPActivity through Glide, and a list of any other
 * size loads each item's own preview path through ImageUtils. When isPip is false, the 21, 20 and
 * 5 item cases also show or hide a lock overlay on each row. The overlay follows a boolean stored
 * in ThumbListActivity.sp under a "pip" key, with a different offset for each list size.
 */
package com.tz.photo.collage.filter.editor.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tz.photo.collage.filter.editor.Activities.PIPActivity;
import com.tz.photo.collage.filter.editor.Activities.ThumbListActivity;
import com.tz.photo.collage.filter.editor.R;
import com.evmerio.wifemessages.RewardLockAds;
import com.tz.photo.collage.filter.editor.model.TemplateItem;
import com.tz.photo.collage.filter.editor.utils.ImageUtils;

import java.util.ArrayList;

public class HorizontalPreviewTemplateAdapter
        extends RecyclerView.Adapter<HorizontalPreviewTemplateAdapter.PreviewTemplateViewHolder> {
    public static RewardLockAds rewardedAd;
    String ASSET_PREFIX = "assets://";
    private OnPreviewTemplateClickListener mListener;
    private ArrayList<TemplateItem> mTemplateItems;
    /**
     * Offsets added to the adapter position to build lock keys. For example, with keyOffset2 = 23,
     * position 0 reads "pip23". The 20- and 5-item branches overwrite keyOffset1 while binding.
     * keyOffset2 and keyOffset3 are never reassigned here.
     */
    public int keyOffset1 = 1;
    public int keyOffset2 = 23;
    public int keyOffset3 = 44;
    boolean isPip;

    private HorizontalPreviewTemplateAdapter.OnTemplateItemClickListener itemListener;

    /**
     * The list is held by reference, so later changes to it appear on the next bind. isPip decides
     * both which row layout is inflated and whether the lock overlay is managed.
     */
    public HorizontalPreviewTemplateAdapter(ArrayList<TemplateItem> arrayList,
                                            HorizontalPreviewTemplateAdapter.OnPreviewTemplateClickListener onPreviewTemplateClickListener,
                                            boolean isPip, HorizontalPreviewTemplateAdapter.OnTemplateItemClickListener onTemplateItemClickListener) {
        mTemplateItems = arrayList;
        mListener = onPreviewTemplateClickListener;
        this.itemListener = onTemplateItemClickListener;
        this.isPip = isPip;
    }

    /**
     * Each of the 21, 20 and 5 item branches indexes its PIPActivity list with i. That list must
     * therefore hold at least as many entries as mTemplateItems.
     */
    public void onBindViewHolder(PreviewTemplateViewHolder previewTemplateViewHolder, final int i) {
        mTemplateItems.get(i).getPreview().substring(ASSET_PREFIX.length());
        Log.e("template size", "onBindViewHolder: " + mTemplateItems.size());
        // With 21 items the lock key is "pip" + (keyOffset1 + i). At the initial keyOffset1 of 1,
        // position 0 reads "pip1" and position 20 reads "pip21".
        if (mTemplateItems.size() == 21) {
            if (!isPip) {
                if (ThumbListActivity.sp.getBoolean("pip" + (keyOffset1 + i), false)) {
                    // Both states are set because holders are recycled.
                    previewTemplateViewHolder.locklayout.setVisibility(View.VISIBLE);
                } else {
                    previewTemplateViewHolder.locklayout.setVisibility(View.GONE);
                }
            }

            Glide.with(previewTemplateViewHolder.mImageView.getContext())
                    .load(PIPActivity.horizantal_template_1.get(i))
                    .placeholder(R.drawable.loading2)
                    .into(previewTemplateViewHolder.mImageView);


            Log.e("hor_temp1", "onBindViewHolder: " + i);
        } else if (mTemplateItems.size() == 20) {
            if (!isPip) {
                keyOffset1 = 3 + i;
                // The key in this branch comes from keyOffset2, so position 2 reads "pip25".
                if (ThumbListActivity.sp.getBoolean("pip" + (keyOffset2 + i), false)) {
                    previewTemplateViewHolder.locklayout.setVisibility(View.VISIBLE);
                } else {
                    previewTemplateViewHolder.locklayout.setVisibility(View.GONE);
                }
            }
            Glide.with(previewTemplateViewHolder.mImageView.getContext())
                    .load(PIPActivity.horizantal_template_2.get(i))
                    .placeholder(R.drawable.loading2)
                    .into(previewTemplateViewHolder.mImageView);
            Log.e("hor_temp2", "onBindViewHolder: " + i);
        } else if (mTemplateItems.size() == 5) {
            if (!isPip) {
                keyOffset1 = 4 + i;
                // With 5 items the key comes from keyOffset3, so position 0 reads "pip44" and
                // position 4 reads "pip48".
                if (ThumbListActivity.sp.getBoolean("pip" + (keyOffset3 + i), false)) {
                    previewTemplateViewHolder.locklayout.setVisibility(View.VISIBLE);
                } else {
                    previewTemplateViewHolder.locklayout.setVisibility(View.GONE);

                }
            }

            Glide.with(previewTemplateViewHolder.mImageView.getContext())
                    .load(PIPActivity.horizantal_template_3.get(i))
                    .placeholder(R.drawable.loading2)
                    .into(previewTemplateViewHolder.mImageView);
            Log.e("hor_temp3", "onBindViewHolder: " + i);
        } else {
            // Lists of any other length leave the lock overlay untouched and load the item's own
            // preview path.
            ImageUtils.loadImageWithPicasso(previewTemplateViewHolder.mImageView.getContext(), previewTemplateViewHolder.mImageView,
                    mTemplateItems.get(i).getPreview());
            Log.e("size mtemplate item", "onBindViewHolder: " + mTemplateItems.size());
        }
        // The marker follows the item's isSelected flag. A change to that flag shows only after
        // the row is bound again.
        if (mTemplateItems.get(i).isSelected()) {
            previewTemplateViewHolder.mSelectedView.setVisibility(View.VISIBLE);
        } else {
            previewTemplateViewHolder.mSelectedView.setVisibility(View.GONE);
        }
        Log.e("size:else", "onBindViewHolder: " + mTemplateItems.size());
        // The handler uses the position captured at bind time. It does nothing when no preview
        // listener was given.
        previewTemplateViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (HorizontalPreviewTemplateAdapter.this.mListener != null) {
                    HorizontalPreviewTemplateAdapter.this.mListener.onPreviewTemplateClick(HorizontalPreviewTemplateAdapter.this.mTemplateItems.get(i));
                }

            }
        });
    }

    @NonNull
    public HorizontalPreviewTemplateAdapter.PreviewTemplateViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        if (isPip) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_preview_template_hor, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_preview_pip_hor, viewGroup, false);
        }
        return new HorizontalPreviewTemplateAdapter.PreviewTemplateViewHolder(view);
    }

    public int getItemCount() {
        Log.e("size", "getItemCount: " + mTemplateItems.size());
        // The list size also decides which branch onBindViewHolder takes.
        return mTemplateItems.size();
    }

    public interface OnPreviewTemplateClickListener {
        void onPreviewTemplateClick(TemplateItem templateItem);
    }

    /**
     * Holds the preview image, the lock overlay and the selection marker, each looked up once per
     * inflated row.
     */
    public static class PreviewTemplateViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;
        private RelativeLayout locklayout;
        private View mSelectedView;

        PreviewTemplateViewHolder(View view) {
            super(view);
            mImageView = view.findViewById(R.id.imageView);
            locklayout = view.findViewById(R.id.locklayout);
            mSelectedView = view.findViewById(R.id.selectedView);
        }


    }


    public interface OnTemplateItemClickListener {
        void onTemplateItemClick(int i);
    }
}
