/*
 * Turns a list of category titles into RecyclerView grid tiles, each either a category tile or a
 * more-apps tile, with the kind chosen from the matching entry in recyclerViewItems. pgtitle and
 * pgid are read as parallel lists by position. The title drives the label, the drawable looked up
 * by name, the "new" badge and the click target, and the id is passed on for plain message
 * categories. Binding also sizes each tile image from MainActivity's stored screen height and the
 * device's screen size class. Most category clicks first reset shared static ad state in
 * MainActivity before starting the next activity.
 */
package com.evmerio.wifemessages;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.flurry.android.FlurryAgent;
import com.tz.photo.collage.filter.editor.Activities.ThumbListActivity;
import com.tz.photo.collage.filter.editor.StartActivity;
import com.tz.photo.collage.filter.editor.gallery.CustomGalleryActivity;
import com.evmerio.wifemessages.namepoem.NamePoemSecondActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Category extends RecyclerView.Adapter<Category.ViewHolder> {

    /**
     * Read only to pick each row's type; labels, icons and click targets all come from pgtitle and
     * pgid instead.
     */
    private final List<Object> recyclerViewItems;
    private final Context context;
    /**
     * Row type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int AD_TYPE = 1;
    private static final int CONTENT_TYPE = 0;
    Activity activity;
    float imagescaling;
    /**
     * Parallel lists indexed by adapter position; the default click branch reads pgid at the same
     * index as pgtitle, so pgid must be at least as long.
     */
    ArrayList<String> pgid, pgtitle;
    ArrayList<Integer> icon;

    /**
     * activity is used to start activities and read the screen configuration, while context serves
     * inflation, resources, Glide and the Name Poem launch.
     */
    public Category(Activity mainActivity, Context context, ArrayList<String> pgid, ArrayList<String> pgtitle, List<Object> recyclerViewItems) {
        this.context = context;
        this.pgtitle = pgtitle;
        this.pgid = pgid;
        this.activity = mainActivity;
        this.recyclerViewItems = recyclerViewItems;
        Log.e("titleadap", String.valueOf(pgtitle));
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes from the runtime class of the item: any HashMap entry is an ad row,
        // everything else is content. The item count comes from pgtitle, so recyclerViewItems
        // needs at least as many entries or this lookup throws.
        if (recyclerViewItems.get(position) instanceof HashMap) {
            return AD_TYPE;

        }
        return CONTENT_TYPE;
    }

    @Override
    public Category.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Both types inflate the same grid item layout, and the ad holder only adds extra
        // references to the same views. The trailing null is never reached, because
        // getItemViewType yields only these two codes.
        switch (viewType) {
            case CONTENT_TYPE:
                View postview = LayoutInflater.from(context).inflate(R.layout.griditem, parent, false);
                return new ViewHolder(postview);
            case AD_TYPE:
                View gridViewAds = LayoutInflater.from(context).inflate(R.layout.griditem, parent, false);
                return new MoreAppsViewHolder(gridViewAds);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder1, final int position) {


        switch (getItemViewType(position)) {
            case CONTENT_TYPE:

                // Only the displayed label drops the phrase, e.g. "Romantic For Husband" shows as
                // "Romantic  ", while icon lookup and click dispatch below still use the full
                // title.
                String title = pgtitle.get(position);
                String shownTitle;
                if (title.contains("For Husband")) {
                    shownTitle = title.replace("For Husband", " ");
                } else {
                    shownTitle = pgtitle.get(position);
                }
                // The drawable is found by name: "Good Morning" becomes "good_morning", looked up
                // under the resource type held in R.string.drawable. getIdentifier returns 0 when
                // no such resource exists.
                String iconref = pgtitle.get(position).replace(" ", "_").toLowerCase();
                int iconid = context.getResources().getIdentifier(iconref, context.getApplicationContext().getResources().getString(R.string.drawable), context.getPackageName());
                // This title gets a fixed animated drawable loaded as a GIF instead of the
                // name-based icon; the match ignores case.
                if (pgtitle.get(position).equalsIgnoreCase("Love Gifs")) {
                    Glide.with(context).asGif().load(R.drawable.flirtygif).into(holder1.iv);
                } else {
                    Glide.with(context).load(iconid).into(holder1.iv);
                }
                holder1.t.setText(shownTitle);
                holder1.t.setTypeface(MainActivity.face3);

                // On xlarge screens the image is 0.30 × 0.75 of MainActivity.height, e.g. 1920
                // gives 576 × 0.75 = 432 px, with 35sp text.
                if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    imagescaling = 0.30f;
                    holder1.t.setTextSize(35f);
                    ViewGroup.LayoutParams params = holder1.iv.getLayoutParams();
                    Double imgpixels = 0.30;
                    Double hpixel = MainActivity.height * imgpixels;
                    // For a nonzero width this ratio is 1, so imgratio1 is always 0.75 here.
                    double imgratio = MainActivity.width / MainActivity.width;
                    Double imgratio1 = 0.75 * imgratio;
                    params.height = (int) (hpixel * imgratio1);
                } else if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    imagescaling = 0.23f;
                    holder1.t.setTextSize(25f);
                    ViewGroup.LayoutParams params = holder1.iv.getLayoutParams();
                    Double imgpixels = 0.20;
                    Double hpixel = MainActivity.height * imgpixels;
                    params.height = hpixel.intValue();
                } else {
                    imagescaling = 0.23f;
                    holder1.t.setTextSize(20f);
                    ViewGroup.LayoutParams params = holder1.iv.getLayoutParams();
                    Double imgpixels = 0.20;
                    Double hpixel = MainActivity.height * imgpixels;
                    params.height = hpixel.intValue();
                }


                // Content rows hide the ad badge that ad rows show, since both share one layout.
                holder1.adsImage.setVisibility(View.GONE);


                // Only these two titles can show the "new" badge. The flag is stored per position
                // under newkey plus the index and defaults to true, so the badge shows until
                // something writes false.
                if (pgtitle.get(position).equalsIgnoreCase("Love Name Poem") || pgtitle.get(position).equalsIgnoreCase("Love Stickers")) {

                    if (MainActivity.sharedPreferences.getBoolean(MainActivity.newkey + position, true)) {
                        Log.e("newkey", "onBindViewHolder: " + MainActivity.newkey);
                        holder1.newicon.setVisibility(View.VISIBLE);
                    } else {
                        holder1.newicon.setVisibility(View.GONE);
                    }
                } else {
                    holder1.newicon.setVisibility(View.GONE);
                }


                // The listener captures the position and holder from this bind, so it acts on
                // whatever title sat at that index when the row was last bound.
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FlurryAgent.logEvent(String.valueOf(pgtitle.get(position)));
                        Log.e("Flurry", "GridView   " + pgtitle.get(position));
                        Bundle bundle = new Bundle();
                        // Dispatch compares exact, case-sensitive titles, some literal and some
                        // from string resources; anything unmatched falls through to the generic
                        // messages screen.
                        if (pgtitle.get(position).equals("Name On Birthday Cake")) {
                            Log.e("control", "control1");
                            Intent i = new Intent(context.getApplicationContext(), NameCakeActivity.class);
                            i.putExtra("category", "Name On Birthday Cake");
                            activity.startActivity(i);
                        } else if (pgtitle.get(position).equals("Love Gifs")) {
                            String catsubid = context.getResources().getString(R.string.gifstext);
                            // Reset sequence shared by most branches: disable popup ads, close the
                            // parser if one exists, stop the more-apps runnable and turn off icon
                            // ads before leaving the screen.
                            MainActivity.s_popupads = false;
                            if (MainActivity.parser != null) {
                                MainActivity.parser.CloseParserMA();
                            }
                            MainActivity.stopRunnableMoreapps();
                            MainActivity.showIconAds = false;

                            Intent i1 = new Intent(context, GifSubCategoryActivity.class);
                            i1.putExtra("catname", "Love Gifs");
                            activity.startActivity(i1);

                        } else if (pgtitle.get(position).equals(context.getResources().getString(R.string.photocollage))) {
                            MainActivity.s_popupads = false;
                            if (MainActivity.parser != null) {
                                MainActivity.parser.CloseParserMA();
                            }
                            MainActivity.stopRunnableMoreapps();
                            MainActivity.showIconAds = false;
                            Intent i = new Intent(context.getApplicationContext(), StartActivity.class);
                            activity.startActivity(i);
                        } else if (pgtitle.get(position).equals(context.getResources().getString(R.string.pip_collage))) {
                            MainActivity.s_popupads = false;
                            if (MainActivity.parser != null) {
                                MainActivity.parser.CloseParserMA();
                            }
                            MainActivity.stopRunnableMoreapps();
                            MainActivity.showIconAds = false;
                            // hasPermissions returns true when a request is still needed, so a
                            // tile tap on older devices without storage access only asks for
                            // permission and does not open the gallery in this call.
                            final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                            if (hasPermissions(permissions)) {
                                ActivityCompat.requestPermissions(activity, permissions, 1);
                            } else {
                                CustomGalleryActivity.isScrap = false;
                                Intent intent = new Intent(context, ThumbListActivity.class);
                                intent.putExtra("methodType", 2);
                                activity.startActivity(intent);
                            }
                        } else if (pgtitle.get(position).equals(context.getResources().getString(R.string.namepoem))) {
                            try {

                                // Clearing the flag under the same key the bind step reads hides
                                // the badge at once and keeps it hidden on later binds; commit
                                // writes synchronously.
                                if (MainActivity.sharedPreferences.getBoolean(MainActivity.newkey + position, true)) {
                                    MainActivity.editor.putBoolean(MainActivity.newkey + position, false);
                                    MainActivity.editor.commit();
                                    holder1.newicon.setVisibility(View.GONE);
                                }

                                Intent i = new Intent(context.getApplicationContext(), NamePoemSecondActivity.class);
                                // The activity is started from context rather than activity, and a
                                // non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an
                                // activity.
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                bundle.putString("activity", "Name Poem");
                                context.startActivity(i);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (pgtitle.get(position).equals(context.getResources().getString(R.string.bestmessages))) {
                            MainActivity.s_popupads = false;
                            if (MainActivity.parser != null) {
                                MainActivity.parser.CloseParserMA();
                            }
                            MainActivity.stopRunnableMoreapps();
                            MainActivity.showIconAds = false;
                            Intent i2 = new Intent(context, PremiumMessagesActivity.class);
                            // Sends a fixed category id together with the tile title instead of a
                            // value from pgid.
                            i2.putExtra("cat_id", 659);
                            i2.putExtra("cat_name", pgtitle.get(position));
                            activity.startActivity(i2);
                        } else {
                            MainActivity.s_popupads = false;
                            if (MainActivity.parser != null) {
                                MainActivity.parser.CloseParserMA();
                            }
                            MainActivity.stopRunnableMoreapps();
                            MainActivity.showIconAds = false;
                            Intent i = new Intent(context, MessagesActivity.class);
                            // Generic message categories pass both the id and the title found at
                            // this position.
                            i.putExtra("pg_id", pgid.get(position));
                            i.putExtra("pg_title", pgtitle.get(position));
                            activity.startActivity(i);
                        }
                    }
                });


                break;
            case AD_TYPE:
                Log.e("position More Apps: ", "++++++++++" + position);
                // The cast holds because onCreateViewHolder builds a MoreAppsViewHolder for every
                // AD_TYPE row.
                MoreAppsViewHolder moreAppsViewHolder = (MoreAppsViewHolder) holder1;


                // The ad tile shows a fixed drawable, and tapping its image opens a store listing
                // through an ACTION_VIEW intent, which the system routes to whatever app handles
                // the URI.
                moreAppsViewHolder.moreappsImage.setImageResource(R.drawable.moreapps1);
                moreAppsViewHolder.moreappsImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.evmerio.lovemessageforgf");
                        Intent intent = new Intent((Intent.ACTION_VIEW), uri);
                        activity.startActivity(intent);
                    }
                });

                // Same size rules as content rows, except normal screens use 18sp text instead of
                // 20sp.
                if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    imagescaling = 0.30f;
                    moreAppsViewHolder.moreAppsName.setTextSize(35f);
                    ViewGroup.LayoutParams params = moreAppsViewHolder.moreappsImage.getLayoutParams();
                    Double imgpixels = 0.30;
                    Double hpixel = MainActivity.height * imgpixels;
                    double imgratio = MainActivity.width / MainActivity.width;
                    Double imgratio1 = 0.75 * imgratio;
                    params.height = (int) (hpixel * imgratio1);
                } else if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    imagescaling = 0.23f;
                    moreAppsViewHolder.moreAppsName.setTextSize(25f);
                    ViewGroup.LayoutParams params = moreAppsViewHolder.moreappsImage.getLayoutParams();
                    Double imgpixels = 0.20;
                    Double hpixel = MainActivity.height * imgpixels;
                    params.height = hpixel.intValue();
                } else {
                    imagescaling = 0.23f;
                    moreAppsViewHolder.moreAppsName.setTextSize(18f);
                    ViewGroup.LayoutParams params = moreAppsViewHolder.moreappsImage.getLayoutParams();
                    Double imgpixels = 0.20;
                    Double hpixel = MainActivity.height * imgpixels;
                    params.height = hpixel.intValue();
                }
                // adsImage is the base-class field bound to the same badge view id, so it is set
                // here through holder1 instead of the subclass.
                holder1.adsImage.setVisibility(View.VISIBLE);


                break;
        }


    }

    /**
     * True only when an active network exists and reports itself connected; a missing active
     * network counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected())
            return true;
        return false;
    }

    // Returns true when any of the permissions still has to be requested; never requests on API 29 and above.
    public boolean hasPermissions(String... permissions) {


        // From Android 10 the method always reports nothing to request, so the caller opens the
        // gallery directly. A null array also yields false.
        int currentVersion = Build.VERSION.SDK_INT;
        if (currentVersion >= Build.VERSION_CODES.Q) {
            return false;
        } else {
            if (permissions != null) {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        return true;
                    }
                }
            }
        }
        return false;


    }


    @Override
    public int getItemCount() {
        // Row count follows the titles, not recyclerViewItems.
        return pgtitle.size();
    }

    /**
     * Adds more-apps names for views the base ViewHolder already binds: moreAppsName and t share
     * the title id, moreappsImage and iv share the grid image, and ad_app_img and adsImage share
     * the badge.
     */
    public class MoreAppsViewHolder extends Category.ViewHolder {
        ImageView moreappsImage;
        ImageView ad_app_img;
        TextView moreAppsName;


        public MoreAppsViewHolder(View itemView) {
            super(itemView);
            moreAppsName = itemView.findViewById(R.id.title);
            moreappsImage = itemView.findViewById(R.id.gridimage);
            ad_app_img = itemView.findViewById(R.id.adbadge);
        }
    }


    /**
     * Holds the tile views looked up once per inflated row. newicon, iv, t and adsImage are read
     * by both row types, since the ad holder extends this class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout imgRel;
        ImageView iv;
        TextView t;
        ImageView listnew;
        ImageView newicon;
        ImageView adsImage;

        public ViewHolder(View convertView) {
            super(convertView);

            newicon = convertView.findViewById(R.id.newicon);
            iv = convertView.findViewById(R.id.gridimage);
            t = convertView.findViewById(R.id.title);
            adsImage = convertView.findViewById(R.id.adbadge);

        }
    }


}
