/*
 * Binds the moreapps_unit layout, whose root must be a LinearLayout, to typed references for its
 * image, text and button views. inflate builds the tree and hands the root to bind. bind looks up
 * six views by id and throws a NullPointerException naming the first one absent. Otherwise it
 * stores them with the root. The root serves twice, as rootView and as adUnit, so both fields
 * point to one object.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class MoreappsUnitBinding implements ViewBinding {
    /**
     * Same object as adUnit; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Taken from the root itself rather than found by id, so it never fails the lookup in bind.
     */
    @NonNull
    public final LinearLayout adUnit;

    @NonNull
    public final ImageView moreAppsAdImg;

    @NonNull
    public final ImageView moreAppsIcon;

    @NonNull
    public final TextView moreAppsName;

    @NonNull
    public final TextView moreAppsShortDesc;

    @NonNull
    public final Button moreappsBtn;

    @NonNull
    public final ImageView moreappsImage;

    /**
     * Private so that instances come only from bind, once all six views are found.
     */
    private MoreappsUnitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adUnit,
            @NonNull ImageView moreAppsAdImg, @NonNull ImageView moreAppsIcon,
            @NonNull TextView moreAppsName, @NonNull TextView moreAppsShortDesc,
            @NonNull Button moreappsBtn, @NonNull ImageView moreappsImage) {
        this.rootView = rootView;
        this.adUnit = adUnit;
        this.moreAppsAdImg = moreAppsAdImg;
        this.moreAppsIcon = moreAppsIcon;
        this.moreAppsName = moreAppsName;
        this.moreAppsShortDesc = moreAppsShortDesc;
        this.moreappsBtn = moreappsBtn;
        this.moreappsImage = moreappsImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreappsUnitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static MoreappsUnitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater derive layout parameters from it;
        // addView then attaches the root only if asked.
        View root = inflater.inflate(R.layout.moreapps_unit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreappsUnitBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing required view; id then names that view.
        int id;
        missingId: {
            // This cast throws ClassCastException if the root is not a LinearLayout. It runs
            // before any id lookup, so such a tree never reaches the missing-view message.
            LinearLayout adUnit = (LinearLayout) rootView;

            // Lookups run in field order, so if moreAppsIcon and moreappsBtn are both absent the
            // message names moreAppsIcon.
            id = R.id.moreAppsAdImg;
            ImageView moreAppsAdImg = ViewBindings.findChildViewById(rootView, id);
            if (moreAppsAdImg == null) {
                break missingId;
            }

            id = R.id.moreAppsIcon;
            ImageView moreAppsIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreAppsIcon == null) {
                break missingId;
            }

            id = R.id.moreAppsName;
            TextView moreAppsName = ViewBindings.findChildViewById(rootView, id);
            if (moreAppsName == null) {
                break missingId;
            }

            id = R.id.moreAppsShortDesc;
            TextView moreAppsShortDesc = ViewBindings.findChildViewById(rootView, id);
            if (moreAppsShortDesc == null) {
                break missingId;
            }

            id = R.id.moreappsBtn;
            Button moreappsBtn = ViewBindings.findChildViewById(rootView, id);
            if (moreappsBtn == null) {
                break missingId;
            }

            id = R.id.moreappsImage;
            ImageView moreappsImage = ViewBindings.findChildViewById(rootView, id);
            if (moreappsImage == null) {
                break missingId;
            }

            // rootView is cast again here, yielding the same object already stored as adUnit.
            return new MoreappsUnitBinding((LinearLayout) rootView, adUnit, moreAppsAdImg,
                moreAppsIcon, moreAppsName, moreAppsShortDesc, moreappsBtn, moreappsImage);
        }
        // Turns the int id into a full name of the form package:id/moreappsBtn; getResourceName
        // throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
