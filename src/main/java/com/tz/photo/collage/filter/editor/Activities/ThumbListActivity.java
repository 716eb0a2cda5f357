/*
 * Sets the lock flags for all PIP templates, then fills one flat list with header items and
 * templates for the groups the spinner selects. The grid gives each header a full row and each
 * template one of three columns. A tap either shows the rewarded ad or stores the template and
 * opens the gallery. onActivityResult then sends the template number and the first picked Uri to
 * PIPActivity. spinnerValue and sp are static, so the last chosen filter is still set when this
 * screen opens again in the same process.
 */
package com.tz.photo.collage.filter.editor.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.wifemessages.MyApplication;
import com.evmerio.wifemessages.RewardLockAds;
import com.tz.photo.collage.filter.editor.R;
import com.tz.photo.collage.filter.editor.adapter.HorizontalPreviewTemplateAdapter;
import com.tz.photo.collage.filter.editor.adapter.TemplateAdapter;
import com.tz.photo.collage.filter.editor.adapter.TemplateViewHolder;
import com.tz.photo.collage.filter.editor.gallery.CustomGalleryActivity;
import com.tz.photo.collage.filter.editor.model.TemplateItem;

import java.util.ArrayList;

/**
 * The PIP templates in a grid under group headers; the spinner shows all groups or one. A locked
 * template ("pip" + number true) asks for a rewarded ad; a free one lets the user pick a photo and
 * opens PIPActivity with both.
 */
public class ThumbListActivity extends AppCompatActivity implements TemplateViewHolder.OnTemplateItemClickListener {
    private static final int PICK_PHOTO = 1;
    /**
     * It is set in every onCreate to the MYPREFERENCE file that holds the "pip" flags.
     */
    public static SharedPreferences sp;
    /** 0 = all groups, 1 to 3 = that group only; TemplateViewHolder takes its lock-key offset from it. */
    public static int spinnerValue;
    private final ArrayList<TemplateItem> items = new ArrayList<>();
    private TemplateAdapter adapter;
    private TemplateItem picked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thumb_list);
        setTitle(R.string.pip_collage);
        sp = getSharedPreferences("MYPREFERENCE", MODE_PRIVATE);
        // A new instance is made on every start, and PIPActivity reuses it instead of making its
        // own.
        HorizontalPreviewTemplateAdapter.rewardedAd = new RewardLockAds();
        HorizontalPreviewTemplateAdapter.rewardedAd.loadRewardedAd(this);

        // Every third template of a group is locked: stored true on first run, then as the reward
        // leaves it. The others are forced free.
        SharedPreferences.Editor editor = sp.edit();
        for (int group = 0; group < 3; group++) {
            for (int i = 0; i < PIPActivity.GROUP_SIZE[group]; i++) {
                String key = "pip" + (PIPActivity.FIRST_NUMBER[group] + i);
                // i counts from 0 within each group, so positions 2, 5, 8 and so on can be locked.
                // In group 0 those are numbers 3, 6, 9 up to 21; in group 2 only 46.
                if (i % 3 != 2) {
                    editor.putBoolean(key, false);
                } else if (!sp.contains(key)) {
                    editor.putBoolean(key, true);
                }
            }
        }
        editor.commit();

        // Index 0 of this array is the spinner's entry for all groups, and groups[g + 1] is the
        // header text for group g.
        final String[] groups = getResources().getStringArray(R.array.pip_groups);
        RecyclerView grid = findViewById(R.id.templates);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header items fill all three columns, and each template takes one.
                return items.get(position).getHeader() != null ? 3 : 1;
            }
        });
        grid.setLayoutManager(layoutManager);
        adapter = new TemplateAdapter(this, items, this);
        grid.setAdapter(adapter);

        Spinner spinner = findViewById(R.id.spinner);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, groups));
        // The last filter is restored here, since spinnerValue is static and outlives this
        // activity.
        spinner.setSelection(spinnerValue);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                show(position, groups);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The adapter already exists, so show can run now. If the spinner listener fires later
        // with the same value, it only rebuilds the same list.
        show(spinnerValue, groups);
    }

    private void show(int value, String[] groups) {
        spinnerValue = value;
        // The list is rebuilt from scratch each time; value 2 gives header groups[2] followed by
        // templates 23 to 42.
        items.clear();
        for (int group = 0; group < 3; group++) {
            if (value == 0 || value == group + 1) {
                items.add(new TemplateItem(groups[group + 1]));
                items.addAll(PIPActivity.templates(group));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds the locks after a rewarded ad has unlocked one.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTemplateItemClick(TemplateItem templateItem, int pos, int addValue) {
        // pos plus the offset passed in by TemplateViewHolder gives the template number, which is
        // also its lock key.
        String number = String.valueOf(pos + addValue);
        if (sp.getBoolean("pip" + number, false)) {
            HorizontalPreviewTemplateAdapter.rewardedAd.showRewardedAd(this, "PIP_Collage", number, "pip", MyApplication.AD_UNIT_ID_REWARDS);
        } else {
            picked = templateItem;
            CustomGalleryActivity.isScrap = false;
            // The chosen template is kept in picked until the gallery returns.
            startActivityForResult(new Intent(this, CustomGalleryActivity.class), PICK_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked check stops the hand-off when no template is held, such as after the activity
        // was recreated while the gallery was open, because picked is not static.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && picked != null) {
            ArrayList<Uri> uris = data.getParcelableArrayListExtra(CustomGalleryActivity.EXTRA_URIS);
            Intent pip = new Intent(this, PIPActivity.class);
            pip.putExtra(PIPActivity.EXTRA_TEMPLATE, picked.getNumber());
            // Only the first Uri is used, since PIPActivity takes a single photo.
            pip.putExtra(PIPActivity.EXTRA_PHOTO, uris.get(0));
            startActivity(pip);
        }
    }
}
