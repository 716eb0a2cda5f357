/*
 * Shows background choices as tiles: position 0 is an upload tile that opens device image picking,
 * and every later position shows a thumbnail from bgiconUrls. Tapping a thumbnail builds the
 * full-size image URL from the shared cm_CustomFeature.bgFolderPath and the position. It then
 * sizes the preview ImageView to the parent size that cm_BgChangeFragment holds in static fields.
 * The bitmap comes from the memory cache, or is downloaded and then cached, and is set on the
 * preview. The selected index lives in the static cm_CustomFeature.selectedBgImageIndex, which
 * each bind reads, and after a selection the old and new tiles are rebound so the check mark
 * moves.
 */
package com.evmerio.wifemessages.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evmerio.wifemessages.MyApplication;
import com.evmerio.wifemessages.R;
import com.evmerio.wifemessages.cm_CustomFeature;
import com.evmerio.wifemessages.fragment.cm_BgChangeFragment;

import java.util.ArrayList;

public class cm_BgChangeListAdapter extends RecyclerView.Adapter<cm_BgChangeListAdapter.ViewHolder> {

    Context mContext;
    ArrayList<String> bgiconUrls;
    /**
     * Preview view that lives outside this list; a thumbnail tap resizes it and replaces its
     * bitmap.
     */
    ImageView msgBack_ImageView;
    /**
     * Holds the previous selection only for the moment between reading and overwriting
     * cm_CustomFeature.selectedBgImageIndex in a click, so that tile can be rebound.
     */
    int lastSelectedIndex;
    String bgFolderUrl;



    /**
     * The URL list is kept by reference; entry 0 counts toward the item count but is never read,
     * because position 0 is bound as the upload tile.
     */
    public cm_BgChangeListAdapter(Context context, ArrayList<String> bgiconUrls, ImageView msgBack_ImageView) {
        this.mContext = context;
        this.bgiconUrls = bgiconUrls;
        this.msgBack_ImageView=msgBack_ImageView;
    }


    /**
     * One layout holds both tile kinds, openImageRelative for upload and bgCgImageView for
     * thumbnails; bind toggles their visibility because a holder can be recycled between the two
     * kinds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        ImageView bgCgImageView;
        RelativeLayout openImageRelative,checkRelative;

        TextView sampleText;

        public ViewHolder(View view) {
            super(view);
            openImageRelative=view.findViewById(R.id.OpenImgRelate);
            bgCgImageView=view.findViewById(R.id.bgImage);
            sampleText= view.findViewById(R.id.sampleText);

            checkRelative=view.findViewById(R.id.checkRel);



        }
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cm_bgchangeitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)

    {

        // the first tile lets the user pick an image from the device
        if(position==0)
        {
            // Every view the thumbnail branch changes is reset here, since a holder last used for
            // a thumbnail may come back as position 0.
            holder.bgCgImageView.setVisibility(View.GONE);
            holder.openImageRelative.setVisibility(View.VISIBLE);
            // A recycled holder may still show a thumbnail's check mark; the upload tile has none.
            holder.checkRelative.setVisibility(View.INVISIBLE);
            holder.bgCgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.sampleText.setVisibility(View.VISIBLE);
            // Text size follows the screen size bucket, in sp (the unit setTextSize(float) uses):
            // xlarge gives 26, large 22, and every other size 15.
            if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                holder.sampleText.setTextSize(26);
            } else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                holder.sampleText.setTextSize(22);
            } else {
                holder.sampleText.setTextSize(15);
            }
            holder.openImageRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.eventAnalytics.trackEvent("Customized_Greetings", "clicked",
                            "Upload_Photo_Selected",false,false);

                    // The index is set to 0 at once, before any image is picked, and the old
                    // thumbnail is rebound to clear its mark; 0 itself is skipped because the
                    // upload tile never shows one.
                    cm_CustomFeature.OpenSelectImage();
                    lastSelectedIndex= cm_CustomFeature.selectedBgImageIndex;
                    cm_CustomFeature.selectedBgImageIndex=position;
                    if(lastSelectedIndex!=0)
                    {
                        notifyItemChanged(lastSelectedIndex);
                    }


                }
            });
        }
        else
        {
            holder.openImageRelative.setVisibility(View.GONE);
            holder.bgCgImageView.setVisibility(View.VISIBLE);
            // Cleared before loading so a recycled holder does not keep another position's image
            // while the new one loads.
            holder.bgCgImageView.setImageBitmap(null);
            // The thumbnail URL is the cache key: on a hit Glide is given the bitmap directly,
            // otherwise it loads the URL; thumbnails fetched here are not added to the cache.
            Bitmap cachedImg=cm_CustomFeature.getBitmapFromMemCache(bgiconUrls.get(position));
            if(cachedImg!=null)
            {
                Glide.with(mContext).
                        load(cachedImg).
                        fitCenter().
                        placeholder(R.drawable.cm_bgloading).
                        into(holder.bgCgImageView);
            }
            else
            {
                Glide.with(mContext).
                        load(bgiconUrls.get(position)).
                        fitCenter().
                        placeholder(R.drawable.cm_bgloading).
                        into(holder.bgCgImageView);
            }

            holder.bgCgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.sampleText.setVisibility(View.GONE);
            // The check mark is driven by the shared static index, so it stays right when tiles
            // are scrolled back or rebound.
            if(cm_CustomFeature.selectedBgImageIndex==position)
            {
                holder.checkRelative.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.checkRelative.setVisibility(View.INVISIBLE);
            }

            Log.e("IconUrl",bgiconUrls.get(position));

            // FIT_XY stretches the chosen image to whatever size the tap handler below gives the
            // preview.
            msgBack_ImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.bgCgImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // List position n maps to file n.jpg in the current folder. For example,
                    // folder "portrait" at position 3 gives .../custom_messages/portrait/3.jpg.
                    // The thumbnail order must match the server's file numbering. Kept per tap, so a
                    // download still running when another tile is tapped caches under its own URL.
                    final String bgFolderUrl="https://images.app.example/custom_messages/" + cm_CustomFeature.bgFolderPath+ "/"+position +".jpg";
                    MyApplication.eventAnalytics.trackEvent("Customized_Greetings", "clicked", "Id_"+position,false,false);
                    // Marks the current background as coming from this list rather than from the
                    // device.
                    cm_CustomFeature.isBgImgFromDevice=false;
                    Log.e("IconUrl",bgFolderUrl);

                    // Sizing waits until the parent size is known (both above 0); portrait keeps
                    // full height and 65% width, so a 1000x1600 parent gives a 650x1600 preview.
                    if(cm_CustomFeature.bgFolderPath=="portrait" && cm_BgChangeFragment.currentParentWidth>0 && cm_BgChangeFragment.currentParentHeight>0)
                    {
                        msgBack_ImageView.getLayoutParams().height=cm_BgChangeFragment.currentParentHeight;

                        msgBack_ImageView.getLayoutParams().width=(int) (cm_BgChangeFragment.currentParentWidth*0.65);

                    }
                    // Landscape keeps full width and 65% height, so a 1000x1600 parent gives a
                    // 1000x1040 preview.
                    if(cm_CustomFeature.bgFolderPath=="landscape" && cm_BgChangeFragment.currentParentWidth>0 && cm_BgChangeFragment.currentParentHeight>0)
                    {
                        msgBack_ImageView.getLayoutParams().height=(int) (cm_BgChangeFragment.currentParentHeight*0.65);
                        msgBack_ImageView.getLayoutParams().width=cm_BgChangeFragment.currentParentWidth;

                    }
                    // Square uses the shorter parent side for both sides: 1000x1600 goes to the
                    // else branch and gives 1000x1000.
                    if(cm_CustomFeature.bgFolderPath=="square" && cm_BgChangeFragment.currentParentWidth>0 && cm_BgChangeFragment.currentParentHeight>0)
                    {
                        if(cm_BgChangeFragment.currentParentWidth>cm_BgChangeFragment.currentParentHeight)
                        {
                            msgBack_ImageView.getLayoutParams().height=cm_BgChangeFragment.currentParentHeight;
                            msgBack_ImageView.getLayoutParams().width=cm_BgChangeFragment.currentParentHeight;
                        }
                        else
                        {
                            msgBack_ImageView.getLayoutParams().height=cm_BgChangeFragment.currentParentWidth;
                            msgBack_ImageView.getLayoutParams().width=cm_BgChangeFragment.currentParentWidth;

                        }

                    }
                    // The full-size image cache is keyed by the built URL; a hit skips the
                    // network, and a miss stores the downloaded bitmap in the callback below.
                    Bitmap cachedImg=cm_CustomFeature.getBitmapFromMemCache(bgFolderUrl);
                    if(cachedImg!=null)
                    {
                        Glide.with(mContext)
                                .asBitmap()
                                .load(cachedImg)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap selectedbgimg, Transition<? super Bitmap> transition) {
                                        // Selection state changes only here, once the bitmap has
                                        // arrived; if the load fails, the previous selection and
                                        // its check mark stay as they were.
                                        msgBack_ImageView.setImageBitmap(selectedbgimg);

                                        cm_CustomFeature.selectedbgimg=selectedbgimg;
                                        cm_CustomFeature.ResetAllFeature(mContext);
                                        lastSelectedIndex= cm_CustomFeature.selectedBgImageIndex;
                                        cm_CustomFeature.selectedBgImageIndex=position;
                                        // The old tile is rebound to drop its mark and the new one
                                        // to show it; 0 is skipped because the upload tile has no
                                        // mark.
                                        if(lastSelectedIndex!=0)
                                        {
                                            notifyItemChanged(lastSelectedIndex);
                                        }
                                        notifyItemChanged(position);

                                    }
                                });
                    }
                    else
                    {
                        Glide.with(mContext)
                                .asBitmap()
                                .load(bgFolderUrl)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap selectedbgimg, Transition<? super Bitmap> transition) {
                                        // Cached before it is shown, so a later tap on the same
                                        // tile in the same folder takes the cache branch above.
                                        cm_CustomFeature.addBitmapToMemoryCache(bgFolderUrl,selectedbgimg);
                                        msgBack_ImageView.setImageBitmap(selectedbgimg);

                                        cm_CustomFeature.selectedbgimg=selectedbgimg;
                                        cm_CustomFeature.ResetAllFeature(mContext);
                                        lastSelectedIndex= cm_CustomFeature.selectedBgImageIndex;
                                        cm_CustomFeature.selectedBgImageIndex=position;
                                        if(lastSelectedIndex!=0)
                                        {
                                            notifyItemChanged(lastSelectedIndex);
                                        }
                                        notifyItemChanged(position);

                                    }
                                });
                    }


                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // Includes position 0, the upload tile, so the count equals the URL list size.
        return bgiconUrls.size();
    }
}
