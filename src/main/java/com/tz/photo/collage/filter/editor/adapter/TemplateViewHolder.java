/*
 * Binds one row of a template list, either a template preview or a section header. Template rows
 * show or hide a lock overlay, and taps report the item, its position and the offset used for its
 * lock key. For view type 0 the offset comes from ThumbListActivity.spinnerValue and is kept in
 * addValue, which the tap handler reads when the tap happens.
 */
package com.tz.photo.collage.filter.editor.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tz.photo.collage.filter.editor.Activities.ThumbListActivity;
import com.tz.photo.collage.filter.editor.R;
import com.tz.photo.collage.filter.editor.model.TemplateItem;
import com.tz.photo.collage.filter.editor.utils.ImageUtils;

public class TemplateViewHolder extends RecyclerView.ViewHolder {
    private ImageView mImageView;
    private int mViewType;
    private TextView mTextView;
    private RelativeLayout locklayout;
    /**
     * Survives across binds because holders are recycled. A spinnerValue outside 0 to 3 leaves the
     * value from the previous bind in place.
     */
    int addValue=0;

    TemplateViewHolder(View view, int viewType) {
        super(view);
        mViewType = viewType;
        mTextView = view.findViewById(R.id.text);
        mImageView = view.findViewById(R.id.imageView);
        locklayout = view.findViewById(R.id.locklayout);
    }

    public void bindItem(final TemplateItem item, final OnTemplateItemClickListener listener,
                         final int position, Activity activity, boolean isPipActivity, boolean isAd) {
        if (mViewType == 0) {
            // Spinner values map to key offsets: 0 and 1 give 0, 2 gives 22, and 3 gives 43. With
            // spinnerValue 2, position 1 reads the key "pip23".
            if (ThumbListActivity.spinnerValue == 0) {
                addValue = 0;
            } else if (ThumbListActivity.spinnerValue == 1) {
                addValue = 0;
            } else if (ThumbListActivity.spinnerValue == 2) {
                addValue = 22;
            } else if (ThumbListActivity.spinnerValue == 3) {
                addValue = 43;
            }
            Log.i("myTag", String.valueOf(ThumbListActivity.sp.getBoolean("pip" + position, false)));
            if (!isPipActivity) {
                // The overlay is left untouched when isPipActivity is true.
                if (ThumbListActivity.sp.getBoolean("pip" + (position + addValue), false)) {
                    locklayout.setVisibility(View.VISIBLE);
                } else {
                    locklayout.setVisibility(View.GONE);
                }
            }
        }

        // A header row needs its text view. If the text view is missing, the row falls back to
        // loading an image and a tap handler like a template row.
        if (mViewType == 1 && mTextView != null) {
            mTextView.setText(item.getHeader());
        } else if (mImageView != null) {
            ImageUtils.loadImageWithPicasso(mImageView.getContext(), mImageView, item.getPreview());

            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // addValue is read at tap time, so it reflects the most recent bind of
                        // this holder.
                        listener.onTemplateItemClick(item, position,addValue);
                    }
                    Log.e("templateframe", "" + item.getPreview());
                }
            });
        }
    }


    public interface OnTemplateItemClickListener {
        void onTemplateItemClick(TemplateItem templateItem, int pos,int addValue);
    }
}
