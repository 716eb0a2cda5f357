/*
 * Shows TemplateItem rows in a RecyclerView, inflating a header layout for items that carry header
 * text and a template layout for the rest. Binding and clicks of each row are handed to
 * TemplateViewHolder together with the caller's listener and activity.
 */
package com.tz.photo.collage.filter.editor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tz.photo.collage.filter.editor.R;
import com.tz.photo.collage.filter.editor.model.TemplateItem;

import java.util.List;

/** Grid of template rows (view type 0) and header rows (view type 1) for ThumbListActivity. */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateViewHolder> {
    private final Activity mActivity;
    /**
     * Kept as given, not copied, so the caller's list is what the adapter counts and binds.
     */
    private final List<TemplateItem> mItems;
    private final TemplateViewHolder.OnTemplateItemClickListener mListener;

    public TemplateAdapter(Activity activity, List<TemplateItem> items,
                           TemplateViewHolder.OnTemplateItemClickListener listener) {
        mActivity = activity;
        mItems = items;
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-null header makes a header row; only items built with the number constructor
        // have a null header.
        return mItems.get(position).getHeader() != null ? 1 : 0;
    }

    @NonNull
    @Override
    public TemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_template_header : R.layout.item_template;
        return new TemplateViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateViewHolder holder, int position) {
        // Both trailing flags are always false from this adapter.
        holder.bindItem(mItems.get(position), mListener, position, mActivity, false, false);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
