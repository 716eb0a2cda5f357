/*
 * Builds the filter-preview grid for the current background image. In onCreate it uses
 * cm_CustomFeature.editedBgImg if set, or else selectedbgimg. It pairs that bitmap with every
 * filter from the photofilters FilterPack and has ThumbnailsManager render the thumbnails. The
 * adapter reports taps to the host activity through ThumbnailCallback, so the activity must
 * implement that interface. When neither image exists, no adapter is made and the grid stays
 * empty.
 */
package com.evmerio.wifemessages.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.wifemessages.R;
import com.evmerio.wifemessages.adapters.cm_ThumbnailsAdapter;
import com.evmerio.wifemessages.cm_CustomFeature;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailCallback;
import com.zomato.photofilters.utils.ThumbnailItem;
import com.zomato.photofilters.utils.ThumbnailsManager;

import java.util.ArrayList;
import java.util.List;

public class cm_BgFilterFragment extends Fragment {
    Context mContext;
    cm_ThumbnailsAdapter adapter;
    public cm_BgFilterFragment() {
        // Required empty public constructor
    }
    static Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        activity = getActivity();
        Bitmap img;
        if(cm_CustomFeature.editedBgImg==null)
        {
            img=cm_CustomFeature.selectedbgimg;
        }
        else {
            img=cm_CustomFeature.editedBgImg;
        }
        if(img != null)
        {
            // Cleared first so thumbnails queued by an earlier call do not mix with this set.
            ThumbnailsManager.clearThumbs();
            List<Filter> filters = FilterPack.getFilterPack(mContext);
            // Names are collected in the same loop order in which the thumbnails are added.
            ArrayList<String> filternames=new ArrayList<>();
            for (Filter filter : filters) {
                filternames.add(filter.getName());
                ThumbnailItem thumb = new ThumbnailItem();
                thumb.image = img;
                thumb.filter = filter;
                ThumbnailsManager.addThumb(thumb);
            }
            List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(mContext);
            // The cast throws ClassCastException if the host activity does not implement
            // ThumbnailCallback.
            adapter = new cm_ThumbnailsAdapter(thumbs, (ThumbnailCallback) activity,filternames);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.cm_fragment_bgfilter, container, false);

        // Null when onCreate found no image; the recycler is then left with neither a layout
        // manager nor an adapter.
        if(adapter != null)
        {
            GridLayoutManager layoutManager=new GridLayoutManager(mContext,3);
            RecyclerView bgfilterReycler =  view.findViewById(R.id.filterRecycler);
            bgfilterReycler.setLayoutManager(layoutManager);
            bgfilterReycler.setAdapter(adapter);
        }
        return view;
    }



}
