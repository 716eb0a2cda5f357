/*
 * Shows one row per GIF subcategory and opens GifViewActivity for the tapped one. subcategories,
 * title and gifnew are read at the same index, and getItemCount follows subcategories. The caller
 * must keep the three lists the same length.
 */
package com.evmerio.wifemessages;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One row per GIF subcategory. subcategories, title and gifnew are parallel; a tap opens the
 * subcategory's GIFs, from the love table when its gifnew flag is 1.
 */
public class GifSubCategoryAdapter extends RecyclerView.Adapter<GifSubCategoryAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<String> subcategories;
    private final ArrayList<String> title;
    private final ArrayList<Integer> gifnew;

    public GifSubCategoryAdapter(Context context, ArrayList<String> subcategories, ArrayList<String> subcategorycount,
                                 ArrayList<String> title, ArrayList<Integer> gifnew) {
        this.context = context;
        this.subcategories = subcategories;
        this.title = title;
        this.gifnew = gifnew;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.gifsubcategory_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click listener is replaced on every bind, so a recycled row never keeps the previous
        // subcategory's listener.
        holder.name.setText(title.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time so the extras match the row at its current position.
                int pos = holder.getAdapterPosition();
                Intent i = new Intent(context, GifViewActivity.class);
                i.putExtra("subcategory", subcategories.get(pos));
                // gifnew goes in as a plain int and also as isCuteLove, which is true only for 1.
                // categoryname carries the title shown on the row.
                i.putExtra("gifnew", gifnew.get(pos).intValue());
                i.putExtra("isCuteLove", gifnew.get(pos) == 1);
                i.putExtra("categoryname", title.get(pos));
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return subcategories.size();
    }

    /**
     * Holds the name TextView of gifsubcategory_item, looked up once per created view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.gifsubcategory_name);
        }
    }
}
