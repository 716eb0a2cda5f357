/*
 * Lets the user pick a background picture and a frame shape (portrait, landscape or square) for
 * the message preview owned by cm_CustomActivity. A three-column grid lists 25 numbered square
 * pictures after an empty first entry, handed to cm_BgChangeListAdapter along with the activity's
 * background ImageView. The shape lives in cm_CustomFeature.bgFolderPath: the radio buttons write
 * it and ChangeSelectedRadio reads it. ChangeSelectedRadio bolds the chosen label and resizes the
 * background view from the parent size measured after layout. Unless the picture came from the
 * device, it also reloads the selected numbered image from the matching folder. Every onResume
 * requests all 75 images for cm_CustomFeature's bitmap cache.
 */
package com.evmerio.wifemessages.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evmerio.wifemessages.R;
import com.evmerio.wifemessages.activity.cm_CustomActivity;
import com.evmerio.wifemessages.adapters.cm_BgChangeListAdapter;
import com.evmerio.wifemessages.cm_CustomFeature;

import java.util.ArrayList;

public class cm_BgChangeFragment extends Fragment {

    Context mContext;
    ImageView bgImageView;
    RelativeLayout msgOuterRelative,msgInnerRelative;

    /**
     * Rebuilt on each onCreateView: it is cleared, filled with 25 square urls, then given an empty
     * first entry, so it holds 26 entries.
     */
    ArrayList<String> bgUrls = new ArrayList<>();
    cm_BgChangeListAdapter cmBgChangeListAdapter;
    RecyclerView bg_recycler;
    RadioGroup bgsize_group;
    RadioButton land_rdobtn,square_rdobtn,port_rdobtn;
    /**
     * Static, so sizes measured by one instance stay for later ones; both are zero until the first
     * layout pass has run, and ChangeSelectedRadio skips resizing while either is zero.
     */
    public static int currentParentWidth,currentParentHeight; // measured width and height of the parent RelativeLayout
    static Activity activity;
    public cm_BgChangeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.cm_fragment_bgimages, container, false);

        bgUrls.clear();
        for (int i = 1; i <= 25; i++)
        {
            String url = "https://images.example/custom_messages/square/"+i+".jpg";
            bgUrls.add(url);
        }

        bgImageView = cm_CustomActivity.messageBgImageView;
        msgOuterRelative = cm_CustomActivity.OuterRelative;
        msgInnerRelative = cm_CustomActivity.InnerRelative;

        // Inserted at index 0 after the loop, which shifts the numbered urls so that position n in
        // the list holds image n; what the empty entry shows is up to cm_BgChangeListAdapter.
        bgUrls.add(0,"");
        cmBgChangeListAdapter=new cm_BgChangeListAdapter(mContext,bgUrls,bgImageView);
        GridLayoutManager layoutManager=new GridLayoutManager(mContext,3);
        bg_recycler =  view.findViewById(R.id.bgImgsReycler);

        bg_recycler.setLayoutManager(layoutManager);
        bg_recycler.setAdapter(cmBgChangeListAdapter);

        bgsize_group = view.findViewById(R.id.bgSize_Group);
        port_rdobtn= view.findViewById(R.id.radioPortrait);
        land_rdobtn= view.findViewById(R.id.radioLandscape);
        square_rdobtn= view.findViewById(R.id.radioSquare);

        // getting parent height and width
        msgOuterRelative.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Ensure it is called only once
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    // removeGlobalOnLayoutListener is the older name of the same call, used below
                    // API 16 where removeOnGlobalLayoutListener does not exist.
                    msgOuterRelative.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    msgOuterRelative.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                // Store the measured width and height of the parent RelativeLayout
                currentParentWidth = msgOuterRelative.getMeasuredWidth();
                currentParentHeight = msgOuterRelative.getMeasuredHeight();
            }
        });
        // If the measurement has not run yet, the sizes are still zero, so this first call only
        // updates the labels and loads the image; the resize happens on a later call.
        ChangeSelectedRadio();

        port_rdobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cm_CustomFeature.bgFolderPath="portrait";
                ChangeSelectedRadio();
            }
        });
        land_rdobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cm_CustomFeature.bgFolderPath="landscape";
                port_rdobtn.setTypeface(null, Typeface.NORMAL);
                land_rdobtn.setTypeface(null, Typeface.BOLD);
                square_rdobtn.setTypeface(null, Typeface.NORMAL);
                ChangeSelectedRadio();
            }
        });
        square_rdobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cm_CustomFeature.bgFolderPath="square";
                port_rdobtn.setTypeface(null, Typeface.NORMAL);
                land_rdobtn.setTypeface(null, Typeface.NORMAL);
                square_rdobtn.setTypeface(null, Typeface.BOLD);
                ChangeSelectedRadio();
            }
        });


        return view;
    }

    /**
     * Portrait uses the full parent height and 65% of the width; landscape uses the full width and
     * 65% of the height; square uses the shorter parent side for both. A 1000x800 parent gives
     * 650x800, 1000x520 or 800x800, and the (int) cast drops fractions. Layout params are edited
     * in place, then the inner container is asked to lay out again.
     */
    public void ChangeSelectedRadio() {
        if (cm_CustomFeature.bgFolderPath == "portrait") {
            port_rdobtn.setTypeface(null, Typeface.BOLD);
            land_rdobtn.setTypeface(null, Typeface.NORMAL);
            square_rdobtn.setTypeface(null, Typeface.NORMAL);
            if ((currentParentWidth > 0) && (currentParentHeight > 0)) {
                bgImageView.getLayoutParams().height = currentParentHeight;
                bgImageView.getLayoutParams().width = (int) (currentParentWidth * 0.65);
            }
        }
        if (cm_CustomFeature.bgFolderPath == "landscape") {
            port_rdobtn.setTypeface(null, Typeface.NORMAL);
            land_rdobtn.setTypeface(null, Typeface.BOLD);
            square_rdobtn.setTypeface(null, Typeface.NORMAL);
            if ((currentParentWidth > 0) && (currentParentHeight > 0)) {
                bgImageView.getLayoutParams().height = (int) (currentParentHeight * 0.65);
                bgImageView.getLayoutParams().width = currentParentWidth;
            }
        }
        if (cm_CustomFeature.bgFolderPath == "square") {
            port_rdobtn.setTypeface(null, Typeface.NORMAL);
            land_rdobtn.setTypeface(null, Typeface.NORMAL);
            square_rdobtn.setTypeface(null, Typeface.BOLD);
            if ((currentParentWidth > 0) && (currentParentHeight > 0)) {
                if (currentParentWidth > currentParentHeight){
                    bgImageView.getLayoutParams().height = currentParentHeight;
                    bgImageView.getLayoutParams().width = currentParentHeight;
                }
                else {
                    bgImageView.getLayoutParams().height =currentParentWidth;
                    bgImageView.getLayoutParams().width = currentParentWidth;
                }
            }
        }
        msgInnerRelative.requestLayout();

        // If the background came from the device, only the size changes; otherwise the picture
        // numbered selectedBgImageIndex is fetched from the folder named by bgFolderPath.
        if(!cm_CustomFeature.isBgImgFromDevice)
        {
            String bgImageUrl = "https://images.example/custom_messages/"+cm_CustomFeature.bgFolderPath+"/"+cm_CustomFeature.selectedBgImageIndex+".jpg";
            Log.e("IconUrl",bgImageUrl);
            Glide.with(mContext)
                    .asBitmap()
                    .load(bgImageUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap selectedbgimg, @Nullable Transition<? super Bitmap> transition) {
                            // The bitmap is shown, stored as cm_CustomFeature.selectedbgimg (which
                            // the filter screen falls back to when no edited image exists), and
                            // then ResetAllFeature runs.
                            bgImageView.setImageBitmap(selectedbgimg);
                            cm_CustomFeature.selectedbgimg = selectedbgimg;
                            cm_CustomFeature.ResetAllFeature(mContext);
                        }
                    });
        }
    }

    /**
     * Called with run() on the calling thread rather than on a new thread. Each Glide request
     * loads asynchronously, so this only queues 75 loads, 25 per folder, and returns at once. Each
     * bitmap is added to cm_CustomFeature's memory cache under its url when it arrives.
     */
    private final Runnable SaveImageTask = new Runnable() {
        public void run() {
            for (int i = 1; i <= 25 ; i++) {
                String url = "https://images.example/custom_messages/square/" + i + ".jpg";
                Glide.with(mContext)
                        .asBitmap()
                        .load(url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                cm_CustomFeature.addBitmapToMemoryCache(url,bitmap);
                            }
                        });
            }
            for (int i = 1; i <= 25 ; i++) {
                String url = "https://images.example/custom_messages/portrait/" + i + ".jpg";
                Glide.with(mContext)
                        .asBitmap()
                        .load(url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                cm_CustomFeature.addBitmapToMemoryCache(url,bitmap);
                            }
                        });
            }
            for (int i = 1; i <= 25 ; i++) {
                String url = "https://images.example/custom_messages/landscape/" + i + ".jpg";
                Glide.with(mContext)
                        .asBitmap()
                        .load(url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                cm_CustomFeature.addBitmapToMemoryCache(url,bitmap);
                            }
                        });
            }
        }
    };
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen requests all three folders again.
        SaveImageTask.run();
    }
}
