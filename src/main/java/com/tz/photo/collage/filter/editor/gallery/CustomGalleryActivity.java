/*
 * Wraps the system content picker. On first creation it asks for openable images, allowing several
 * at once when the static isScrap is set. It then turns the picker's answer into an ArrayList of
 * Uris and finishes. Callers must set isScrap before starting it, and read EXTRA_URIS only on
 * RESULT_OK.
 */
package com.tz.photo.collage.filter.editor.gallery;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Lets the user pick photos from the device through the system picker and hands their Uris back to
 * the caller (extra {@link #EXTRA_URIS}, RESULT_OK). Several photos may be picked for a scrap
 * (collage), one for a PIP frame.
 */
public class CustomGalleryActivity extends AppCompatActivity {
    public static final String EXTRA_URIS = "uris";
    private static final int PICK = 1;
    /** True when the caller lays several photos together (Photo Collage), false for one photo (PIP). */
    public static boolean isScrap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation so a second picker is not stacked over the first.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isScrap);
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> uris = new ArrayList<>();
        // A multiple pick arrives as ClipData, while a single pick may only set getData, so both
        // are read.
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        // With no Uri the result is never set, so the caller gets RESULT_CANCELED and no extra.
        if (!uris.isEmpty()) {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_URIS, uris));
        }
        finish();
    }
}
