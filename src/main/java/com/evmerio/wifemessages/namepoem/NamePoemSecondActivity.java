/*
 * Collects a name and a background choice, then starts ResultActivity with everything it needs.
 * selectedBg is the one piece of shared state: the grid's click listener sets it,
 * BackgroundAdapter reads it to frame one cell, and the result button reads it to pick the URL,
 * margin and colour. The activity also sets up a custom action bar view and passes lifecycle
 * events on to the banner and interstitial ad helpers.
 */
package com.evmerio.wifemessages.namepoem;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.evmerio.wifemessages.Ads_BannerAndNativeBanner;
import com.evmerio.wifemessages.Ads_Interstitial;
import com.evmerio.wifemessages.R;
import com.evmerio.wifemessages.databinding.ActivityNamePoemSecondBinding;
import com.evmerio.wifemessages.databinding.NamePoemSecondGriditemBinding;

/**
 * Love name poem, first step: the user types a name in editname and picks a background in
 * bggrid; resultbtn opens ResultActivity, which draws the poem on that background.
 */
public class NamePoemSecondActivity extends AppCompatActivity {
    /**
     * The backgrounds bg1.png ... on the image host (base URL: R.string.namepoem_bg_url), with the
     * margin and text colour ResultActivity draws the poem with on each.
     */
    static final String[] BG_MARGINS = {"margin35", "margin25", "margin37", "margin30", "margin35", "margin40"};
    /**
     * This array runs parallel to BG_MARGINS: index i of both belongs to bg(i+1).png.
     * BG_MARGINS.length sets the cell count, so both arrays must grow together.
     */
    static final String[] BG_TEXT_COLORS = {"white", "black", "white", "black", "white", "black"};

    ActivityNamePoemSecondBinding binding;
    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;
    String bgBaseUrl;
    /**
     * This is a zero-based index, and it starts at 0, so a user who never taps a cell still gets
     * bg1.
     */
    int selectedBg = 0;
    BackgroundAdapter backgroundAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNamePoemSecondBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // It is read once here. bgUrl appends "bg<n>.png" straight onto it, so the resource has to
        // end where a file name can follow.
        bgBaseUrl = getString(R.string.namepoem_bg_url);

        View actionbarView = getLayoutInflater().inflate(R.layout.actionitem, null);
        ((TextView) actionbarView.findViewById(R.id.textview1)).setText(R.string.namepoem);
        // The title is blanked so that only the custom view's text shows.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setCustomView(actionbarView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        backgroundAdapter = new BackgroundAdapter();
        binding.bggrid.setAdapter(backgroundAdapter);
        binding.bggrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedBg = position;
                // Every cell is rebound, which clears the old frame and draws the new one.
                backgroundAdapter.notifyDataSetChanged();
            }
        });
        binding.resultbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed first, so a name of only spaces counts as empty and is
                // refused.
                String name = binding.editname.getText().toString().trim();
                if (name.isEmpty()) {
                    Toast.makeText(NamePoemSecondActivity.this, R.string.enter_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Background numbers start at 1: position 0 gives the URL ending "bg1.png",
                // "flurryimgname" "bg1" and "bgimagescale" 1.
                int bgNumber = selectedBg + 1;
                Intent intent = new Intent(NamePoemSecondActivity.this, ResultActivity.class);
                intent.putExtra("bgimg", bgUrl(selectedBg));
                intent.putExtra("name", name);
                intent.putExtra("margin", BG_MARGINS[selectedBg]);
                intent.putExtra("color", BG_TEXT_COLORS[selectedBg]);
                intent.putExtra("category", "love");
                intent.putExtra("dbcategory", "love");
                intent.putExtra("flurryimgname", "bg" + bgNumber);
                intent.putExtra("bgimagescale", bgNumber);
                startActivity(intent);
            }
        });

        // It is created in onCreate, which runs before onResume, onPause and onDestroy, so those
        // methods can use it without a null check.
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, binding.adslayoutq, binding.flAdplaceholder);
    }

    /**
     * For example, position 2 gives the base URL followed by "bg3.png".
     */
    String bgUrl(int position) {
        return bgBaseUrl + "bg" + (position + 1) + ".png";
    }

    /** The background cells; the picked one is framed. */
    class BackgroundAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The cell count follows the length of the margin table.
            return BG_MARGINS.length;
        }

        @Override
        public Object getItem(int position) {
            return bgUrl(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is bound again instead of being inflated anew.
            NamePoemSecondGriditemBinding cell = convertView == null
                    ? NamePoemSecondGriditemBinding.inflate(getLayoutInflater(), parent, false)
                    : NamePoemSecondGriditemBinding.bind(convertView);
            // Both overlays in the shared cell layout are hidden for every background.
            cell.add1.setVisibility(View.GONE);
            cell.locklayout.setVisibility(View.GONE);
            // The padding leaves a ring of the root's background colour around the image; that
            // ring is #C2185B for the picked cell and transparent for the others.
            cell.getRoot().setPadding(8, 8, 8, 8);
            cell.getRoot().setBackgroundColor(position == selectedBg ? Color.parseColor("#C2185B") : Color.TRANSPARENT);
            // The image loads from the network URL, and cm_bgloading shows until it arrives.
            Glide.with(NamePoemSecondActivity.this).load(bgUrl(position))
                    .placeholder(R.drawable.cm_bgloading).into(cell.categoryimg);
            return cell.getRoot();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown before the normal back handling finishes the activity; the up
        // button reaches this method too.
        Ads_Interstitial.INSTANCE.displayInterstitial(this);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        ads_bannerAndNativeBanner.adsOnResume();
    }

    @Override
    protected void onPause() {
        ads_bannerAndNativeBanner.adsOnPause();
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ads_bannerAndNativeBanner.adsOnDestroy();
        super.onDestroy();
    }
}
