/*
 * Font colour picker that reuses the background tile layout with the sample text hidden. Each
 * tile's image is tinted with the colour resolved from colorIds at that position. A tap sets the
 * message TextView's text colour and the shared static cm_CustomFeature.selectedFontColorIndex,
 * then rebinds every tile so the check mark follows.
 */
package com.evmerio.wifemessages.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.wifemessages.R;
import com.evmerio.wifemessages.cm_CustomFeature;

public class cm_FontColorAdapter extends RecyclerView.Adapter<cm_FontColorAdapter.ViewHolder> {

    Context mContext;
    /**
     * Colour resource ids; the same id resolves to both the tile tint and the applied text colour.
     */
    Integer[] colorIds;
    TextView msg_TextView;


    public cm_FontColorAdapter(Context mContext, Integer[] colorIds, TextView msg_TextView) {
        this.mContext = mContext;
        this.msg_TextView = msg_TextView;
        this.colorIds = colorIds;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        ImageView colorImageView;
        TextView sampleText;
        RelativeLayout checkRelative;

        public ViewHolder(View view) {
            super(view);

            colorImageView = view.findViewById(R.id.bgImage);
            sampleText = view.findViewById(R.id.sampleText);
            checkRelative = view.findViewById(R.id.checkRel);
        }
    }

    @Override
    public cm_FontColorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The background list's tile layout is reused; its bgImage view must have a drawable set
        // in the layout, since bind mutates and tints getDrawable().
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cm_bgchangeitem, parent, false);
        return new cm_FontColorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(cm_FontColorAdapter.ViewHolder holder, final int position) {


        // colorIds are color resource ids; each is resolved and applied as a tint over the tile's
        // own (mutated) copy of the drawable, which the tiles would otherwise share.
        DrawableCompat.setTint(holder.colorImageView.getDrawable().mutate(), ContextCompat.getColor(mContext,colorIds[position]));

        // The check mark follows the static index, so the selection survives rebinds and reopening
        // the picker.
        if (cm_CustomFeature.selectedFontColorIndex == position) {
            holder.checkRelative.setVisibility(View.VISIBLE);
        } else {
            holder.checkRelative.setVisibility(View.INVISIBLE);
        }
        // In this layout the sample text belongs to the upload tile of the background list, so it
        // is hidden for colour tiles.
        holder.sampleText.setVisibility(View.GONE);
        holder.colorImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resources.getColor(int) resolves the same colour resource that the tint above
                // got through ContextCompat.
                msg_TextView.setTextColor(mContext.getResources().getColor(colorIds[position]));
                cm_CustomFeature.selectedFontColorIndex = position;
                // The old selection is not tracked here, so the whole list is rebound to move the
                // check mark.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return colorIds.length;
    }

}
