/*
 * Lists promoted apps from five parallel lists, reaching each list through moreappIndex, so row
 * position p shows the entry at moreappIndex.get(p). Each row's icon is read from a file in the
 * app's internal files directory, decoded and passed to Glide. Text sizes follow the screen size
 * class. On first bind a referrer parameter is appended in place to the link in appLink, so that
 * list is changed for the caller too. A row tap logs the app name and opens the stored link with
 * ACTION_VIEW.
 */
package com.evmerio.wifemessages.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evmerio.wifemessages.MyApplication;
import com.evmerio.wifemessages.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class cm_MoreappsAdapter extends RecyclerView.Adapter<cm_MoreappsAdapter.Holder> {
    private final Context mContext;
    /**
     * Maps row position to an index into the parallel lists; it can reorder or skip entries.
     */
    ArrayList<Integer> moreappIndex;
    /**
     * Row count taken as given and not checked against moreappIndex or the other list sizes.
     */
    Integer totalCount;

    private final ArrayList<String> appName;
    private final ArrayList<String> appDesc;
    private final ArrayList<String> iconName;
    private final ArrayList<String> appLink;
    private final ArrayList<String> campaignName;

    public cm_MoreappsAdapter(Context mContext, Integer total_count, ArrayList<String> appName, ArrayList<String> appDesc, ArrayList<String> imgResource,
                              ArrayList<Integer> moreappIndex, ArrayList<String> appLink, ArrayList<String> campName) {

        this.iconName = imgResource;
        this.totalCount = total_count;
        this.appName = appName;
        this.appDesc = appDesc;
        this.mContext = mContext;
        this.moreappIndex = moreappIndex;
        this.appLink = appLink;
        this.campaignName = campName;
    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View view = inflater.inflate(R.layout.cm_moreappitem, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        try {
            // The icon file name comes from iconName at the mapped index and is resolved under
            // getFilesDir(). A position past the end of moreappIndex throws here and is handled by
            // the IndexOutOfBoundsException branch below.
            File file = new File(mContext.getFilesDir().getAbsolutePath(), iconName.get(moreappIndex.get(position)));
            FileInputStream in = new FileInputStream(file);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();

            // The bitmap is decoded before Glide is called, so Glide only displays it.
            Glide.with(mContext).load(bitmap).into(holder.moreappsImage);
        } catch(FileNotFoundException e) {
            // A missing icon file is not fatal: binding goes on and the row shows its text without
            // a new image.
            e.printStackTrace();
        } catch(IndexOutOfBoundsException e) {
            e.printStackTrace();
            // Index or any other failure returns before anything is made visible or labelled,
            // leaving the recycled holder as it was.
            return;
        } catch(Exception e) {
            e.printStackTrace();
            return;
        }
        // The row is revealed only after the icon step succeeds or the file was missing.
        holder.moreappsRelative.setVisibility(View.VISIBLE);

        holder.moreappsText.setText(appName.get(moreappIndex.get(position)));
        holder.moreappsDesc.setText(appDesc.get(moreappIndex.get(position)));

        holder.moreappsRelative.setBackground(ContextCompat.getDrawable(mContext, R.drawable.cm_black_border));

        if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // EXTRA LARGE
            holder.moreappsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
            holder.moreappsDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);

        } else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // LARGE
            holder.moreappsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            holder.moreappsDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        } else {
            // NORMAL AND SMALL
            holder.moreappsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            holder.moreappsDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        }

        //ADDED REFERRER IN TRACKING (ONLY ONCE, BINDING CAN REPEAT)
        if (!appLink.get(moreappIndex.get(position)).contains("&referrer=")) {
            // For example, a link whose entry in campaignName is "X" gets "&referrer=" followed by
            // a URL-encoded value ending in utm_content and utm_campaign set to "X_Icon". The
            // encoding keeps the whole value in one query parameter.
            appLink.set(moreappIndex.get(position),appLink.get(moreappIndex.get(position)) + "&referrer=utm_source%3DLove_Poems%26utm_medium%3DMoreapps_AppIcons%26utm_content%3D" + campaignName.get(moreappIndex.get(position)) + "_Icon%26utm_campaign%3D" + campaignName.get(moreappIndex.get(position)) + "_Icon");
        }

        holder.moreappsRelative.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("MoreApps", "Customized_Greeting", appName.get(moreappIndex.get(position)), false, false);
                // Read at tap time, so the link already carries the referrer added during binding.
                Uri uri = Uri.parse(appLink.get(moreappIndex.get(position)));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Must not exceed moreappIndex.size(); extra positions bind nothing visible because of the
        // early return.
        return totalCount;
    }

    public class Holder extends RecyclerView.ViewHolder {

        ImageView moreappsImage;
        TextView moreappsText, moreappsDesc;
        RelativeLayout moreappsRelative;

        public Holder(@NonNull View itemView) {
            super(itemView);
            moreappsText = itemView.findViewById(R.id.text_moreappname);
            moreappsDesc = itemView.findViewById(R.id.text_moreappdesc);
            moreappsImage = itemView.findViewById(R.id.img_moreapp);
            moreappsRelative = itemView.findViewById(R.id.moreapps_rel);
        }
    }
}
