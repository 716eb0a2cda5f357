/*
 * Font style list: each row draws its sample text in a typeface loaded from the asset path at that
 * index, and tapping the row applies that same Typeface to the message TextView. No selection
 * index is stored for fonts, so the rows show no check mark.
 */
package com.evmerio.wifemessages.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.wifemessages.R;

public class cm_FontStyleListAdapter extends RecyclerView.Adapter<cm_FontStyleListAdapter.ViewHolder>
{
    Context mContext;
    TextView msg_TextView;
    /**
     * Paths relative to the app's assets folder, one font file per row.
     */
    String[] textStyles;


    public cm_FontStyleListAdapter(Context context,String[] textStyles, TextView msg_TextView)
    {
        this.mContext=context;
        this.msg_TextView=msg_TextView;
        this.textStyles=textStyles;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView sampleText;

        public ViewHolder(View view) {
            super(view);
            sampleText= view.findViewById(R.id.sampleText);

        }
    }


    @Override
    public cm_FontStyleListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cm_fontitem, parent, false);
        return new cm_FontStyleListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(cm_FontStyleListAdapter.ViewHolder holder, final int position) {
        // A new Typeface is read from assets on every bind, including when rows scroll back into
        // view; createFromAsset throws if the path does not resolve to a font.
        final Typeface currentface=Typeface.createFromAsset(mContext.getAssets(),textStyles[position]);
        holder.sampleText.setTypeface(currentface);

        holder.sampleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's own Typeface instance is captured, so the tap applies exactly what
                // that row displays.
                msg_TextView.setTypeface(currentface);
            }
        });


    }
    @Override
    public int getItemCount() {
        return textStyles.length;
    }



}
