/*
 * Shows one subcategory's GIFs mixed with native-ad and more-apps promo rows. getItemViewType
 * inspects the object in items at a position, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts to that holder and fills it. GIF rows read messages, url, mid and
 * favorite at the adapter position. Favourites are toggled in the table chosen by gifnew, and lock
 * state is read from MYPREFERENCE_GIF. GifHolder is also used by GifFavoriteViewAdapter.
 */
package com.evmerio.wifemessages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evmerio.wifemessages.databinding.MoreappsUnitBinding;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * GIF rows of one subcategory. items decides each row's kind: a String is a GIF row, a NativeAd an
 * ad row and a HashMap a more-apps promo row. messages, url, mid and favorite are read at the same
 * position; the lists are kept as given, since the screen inserts ad and promo rows into them later.
 */
public class GifViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the view types returned by getItemViewType. Any item that is neither a NativeAd
     * nor a HashMap is a GIF row.
     */
    private static final int GIF_TYPE = 0;
    private static final int AD_TYPE = 1;
    private static final int MOREAPPS_TYPE = 2;

    private final Context context;
    private final ArrayList<String> messages;
    private final ArrayList<String> url;
    private final ArrayList<Integer> mid;
    private final ArrayList<Integer> favorite;
    private final Activity activity;
    /**
     * One flag for the whole list: 1 means every mid is a lovegif id, and any other value means a
     * gif id.
     */
    private final Integer gifnew;
    /**
     * RecyclerView counts and types rows from this list. It is held by reference, so rows the
     * screen adds later appear after a notify call.
     */
    private final List<Object> items;
    private final ArrayList<Integer> lock;
    private final GifDataBaseHelper db;
    private final SharedPreferences sharedPreferencesgif;

    public GifViewAdapter(Context context, ArrayList<String> messages, ArrayList<String> url, ArrayList<Integer> mid,
                          ArrayList<Integer> favorite, Activity activity, String LoadActivity, Integer gifnew,
                          List<Object> items, ArrayList<Integer> lock) {
        this.context = context;
        this.messages = messages;
        this.url = url;
        this.mid = mid;
        this.favorite = favorite;
        this.activity = activity;
        this.gifnew = gifnew;
        this.items = items;
        this.lock = lock;
        db = new GifDataBaseHelper(context);
        sharedPreferencesgif = context.getSharedPreferences("MYPREFERENCE_GIF", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemViewType(int position) {
        // Checked in order: NativeAd, then HashMap, else GIF. A null item fails both instanceof
        // tests and becomes a GIF row.
        Object item = items.get(position);
        if (item instanceof NativeAd) {
            return AD_TYPE;
        } else if (item instanceof HashMap) {
            return MOREAPPS_TYPE;
        }
        return GIF_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == AD_TYPE) {
            return new AdHolder(inflater.inflate(R.layout.gifview_ad_item, parent, false));
        } else if (viewType == MOREAPPS_TYPE) {
            return new MoreappsHolder(MoreappsUnitBinding.inflate(inflater, parent, false));
        }
        return new GifHolder(inflater.inflate(R.layout.gifview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from items, so each cast below matches the holder onCreateViewHolder
        // made for that type.
        int type = getItemViewType(position);
        if (type == AD_TYPE) {
            ((AdHolder) holder).headline.setText(((NativeAd) items.get(position)).getHeadline());
        } else if (type == MOREAPPS_TYPE) {
            bindMoreapps(context, ((MoreappsHolder) holder).binding, (HashMap<?, ?>) items.get(position));
        } else {
            bindGif((GifHolder) holder, position);
        }
    }

    private void bindGif(final GifHolder holder, int position) {
        holder.bind(context, messages.get(position), url.get(position), favorite.get(position));
        holder.favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position at click time rather than the bound one, because rows may move
                // after binding.
                int pos = holder.getAdapterPosition();
                // 1 becomes 0 and anything else becomes 1. Example: a row at 0 writes 1, and the
                // rebind shows gif_favorite_on.
                int fav = favorite.get(pos) == 1 ? 0 : 1;
                if (gifnew == 1) {
                    db.UpdateLoveGifFavorite(mid.get(pos), fav);
                } else {
                    db.UpdateGifFavorite(mid.get(pos), fav);
                }
                // Updates the in-memory list as well, so the rebind triggered by notifyItemChanged
                // shows the new icon without a new query.
                favorite.set(pos, fav);
                GifViewActivity.AddRateClicks();
                notifyItemChanged(pos);
            }
        });
        // Locked until "gif_<id>" is stored true; a tap asks for a rewarded ad to unlock it.
        boolean unlocked = sharedPreferencesgif.getBoolean("gif_" + mid.get(position), false);
        holder.locklayout.setVisibility(unlocked ? View.GONE : View.VISIBLE);
        holder.locklayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GifViewActivity.rewardads_gif = true;
                GifViewActivity.showRewardedVideoAd(activity, mid.get(holder.getAdapterPosition()));
            }
        });
    }

    /** Fills a promo row from the record the screen built from the more-apps feed. */
    private static void bindMoreapps(final Context context, MoreappsUnitBinding binding, final HashMap<?, ?> rec) {
        // The icon and banner files are read from app-private storage by the names in the record.
        // decodeFile returns null for a missing or unreadable file, which leaves the ImageView
        // empty.
        File dir = context.getFilesDir();
        binding.moreAppsName.setText((String) rec.get("AppName"));
        binding.moreAppsShortDesc.setText((String) rec.get("AppShortDesc"));
        binding.moreAppsIcon.setImageBitmap(BitmapFactory.decodeFile(new File(dir, (String) rec.get("AppIconNames")).getPath()));
        binding.moreAppsAdImg.setImageBitmap(BitmapFactory.decodeFile(new File(dir, (String) rec.get("AppBigBanName")).getPath()));
        // Color.parseColor throws IllegalArgumentException on a malformed string, so the record
        // must hold values such as #RRGGBB.
        binding.moreappsBtn.setBackgroundColor(Color.parseColor((String) rec.get("AppBtnColor")));
        binding.moreappsBtn.setTextColor(Color.parseColor((String) rec.get("AppBtnTextColor")));
        // One listener serves the whole unit and its button. The link opens in whichever app
        // handles ACTION_VIEW for that URI.
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) rec.get("AppLink"))));
            }
        };
        binding.adUnit.setOnClickListener(open);
        binding.moreappsBtn.setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        // Counted from items, which include ad and promo rows, not from messages.
        return items.size();
    }

    /** A GIF row of gifview_item: its text, the GIF, the favourite toggle and the lock overlay. */
    public static class GifHolder extends RecyclerView.ViewHolder {
        TextView text;
        ImageView image;
        ImageView favorite;
        View locklayout;

        public GifHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.gifview_text);
            image = itemView.findViewById(R.id.gifview_image);
            favorite = itemView.findViewById(R.id.gifview_favorite);
            locklayout = itemView.findViewById(R.id.gifview_locklayout);
        }

        void bind(Context context, String message, String gifUrl, int fav) {
            text.setText(message);
            // Blank or whitespace-only text hides the caption, so the GIF fills the row.
            text.setVisibility(message.trim().isEmpty() ? View.GONE : View.VISIBLE);
            // Glide decodes the URL as an animated GIF and shows gif_loading until it arrives.
            // Reusing a recycled ImageView cancels its earlier load.
            Glide.with(context).asGif().load(gifUrl).placeholder(R.drawable.gif_loading).into(image);
            favorite.setImageResource(fav == 1 ? R.drawable.gif_favorite_on : R.drawable.gif_favorite_off);
        }
    }

    /**
     * Shows only the native ad's headline, from gifview_ad_item.
     */
    static class AdHolder extends RecyclerView.ViewHolder {
        TextView headline;

        AdHolder(View itemView) {
            super(itemView);
            headline = itemView.findViewById(R.id.gifview_ad_headline);
        }
    }

    /**
     * Keeps the view binding so bindMoreapps reaches the promo views without findViewById lookups.
     */
    static class MoreappsHolder extends RecyclerView.ViewHolder {
        final MoreappsUnitBinding binding;

        MoreappsHolder(MoreappsUnitBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
