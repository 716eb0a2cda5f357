/*
 * Lists border colour swatches from colour resource ids. Tapping one sets that colour as the
 * background of the RelativeLayout passed in and stores the index in the static
 * cm_CustomFeature.selectedBorderColorIndex, which each bind reads to show or hide the check mark.
 */
package com.evmerio.wifemessages.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.wifemessages.R;
import com.evmerio.wifemessages.cm_CustomFeature;

public class cm_BorderColorAdapter extends RecyclerView.Adapter<cm_BorderColorAdapter.ViewHolder> {

    Context mContext;
    /**
     * Colour resource ids, not colour values; each one is resolved through ContextCompat.getColor
     * wherever it is used.
     */
    Integer[] colorIds;
    RelativeLayout msgBorderCard;


    public cm_BorderColorAdapter(Context mContext,Integer[] colorIds,RelativeLayout msgBorderCard)
    {
        this.mContext=mContext;
        this.colorIds=colorIds;
        this.msgBorderCard=msgBorderCard;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        ImageView colorImageView;
        RelativeLayout checkRelative;

        public ViewHolder(View view) {
            super(view);

            colorImageView=view.findViewById(R.id.borderImage);
            checkRelative=view.findViewById(R.id.checkRel);



        }
    }

    @Override
    public cm_BorderColorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cm_bordercoloritem, parent, false);
        return new cm_BorderColorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(cm_BorderColorAdapter.ViewHolder holder, final int position) {


            // The swatch shows the resolved colour as its background, the same value a tap applies
            // to the border card.
            holder.colorImageView.setBackgroundColor(ContextCompat.getColor(mContext, colorIds[position]));

        // Selection is read from shared static state, so it holds across rebinds and across new
        // instances of this adapter.
        if(cm_CustomFeature.selectedBorderColorIndex==position)
        {
            holder.checkRelative.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.checkRelative.setVisibility(View.INVISIBLE);
        }
        holder.colorImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgBorderCard.setBackgroundColor(ContextCompat.getColor(mContext, colorIds[position]));
                cm_CustomFeature.selectedBorderColorIndex=position;
                // The previous index is not kept here, so every tile is rebound to clear the old
                // check mark and show the new one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return colorIds.length;
    }

}
