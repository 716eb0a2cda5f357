/*
 * Shows a row of tab icons and highlights the selected one. A tap calls
 * cm_CustomActivity.ChangeOptionScreen with the tapped position, records it in row_index and
 * rebinds every item. On rebind, the item matching row_index gets a white background and the
 * others grey. row_index starts at 0, so the first tab is highlighted before any tap.
 */
package com.evmerio.wifemessages.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.wifemessages.R;
import com.evmerio.wifemessages.activity.cm_CustomActivity;

public class cm_TabAdapter extends RecyclerView.Adapter<cm_TabAdapter.ViewHolder> {
    Context mContext;
    Integer[] tabiconIds;
    /**
     * Index of the highlighted tab; only this adapter's click handler changes it.
     */
    int row_index = 0;

    public cm_TabAdapter(Context mContext, Integer[] iconIds) {
        this.mContext = mContext;
        this.tabiconIds = iconIds;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.cm_tabitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tabicon.setImageResource(tabiconIds[position]);

        holder.tabicon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The cast requires mContext to be an AppCompatActivity; any other Context throws
                // ClassCastException on tap.
                cm_CustomActivity.ChangeOptionScreen((AppCompatActivity)mContext, position);
                row_index = position;
                // A full rebind is needed so the previously highlighted item also returns to grey.
                notifyDataSetChanged();
            }
        });
        // Both colours are set explicitly because recycled holders keep the last background.
        if (row_index == position) {
            holder.tabrel.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.tabrel.setBackgroundColor(Color.parseColor("#D8D8D8"));
        }
    }

    @Override
    public int getItemCount() {
        return tabiconIds.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView tabicon;
        public RelativeLayout tabrel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tabicon = itemView.findViewById(R.id.tab_icon);
            tabrel = itemView.findViewById(R.id.tabRelative);
        }
    }
}
