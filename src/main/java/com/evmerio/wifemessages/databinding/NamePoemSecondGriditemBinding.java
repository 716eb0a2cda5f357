/*
 * Binds the name_poem_second_griditem layout, whose root must be a RelativeLayout, to typed
 * references for two images and one nested RelativeLayout. inflate creates the tree and passes its
 * root to bind. bind fills the fields and throws if any of the three ids is missing below the
 * root.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class NamePoemSecondGriditemBinding implements ViewBinding {
    /**
     * getRoot returns it; bind casts the tree's root to RelativeLayout, so any other root type
     * fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView add1;

    @NonNull
    public final ImageView categoryimg;

    @NonNull
    public final RelativeLayout locklayout;

    /**
     * Private so that instances come only from bind, after all three views are found.
     */
    private NamePoemSecondGriditemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add1,
            @NonNull ImageView categoryimg, @NonNull RelativeLayout locklayout) {
        this.rootView = rootView;
        this.add1 = add1;
        this.categoryimg = categoryimg;
        this.locklayout = locklayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NamePoemSecondGriditemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NamePoemSecondGriditemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater take layout parameters from it; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.name_poem_second_griditem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NamePoemSecondGriditemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing required view; id then names that view.
        int id;
        missingId: {
            // Checked in the order add1, categoryimg, locklayout, and the first one absent decides
            // the message; with add1 and locklayout both missing it names add1.
            id = R.id.add1;
            ImageView add1 = ViewBindings.findChildViewById(rootView, id);
            if (add1 == null) {
                break missingId;
            }

            id = R.id.categoryimg;
            ImageView categoryimg = ViewBindings.findChildViewById(rootView, id);
            if (categoryimg == null) {
                break missingId;
            }

            id = R.id.locklayout;
            RelativeLayout locklayout = ViewBindings.findChildViewById(rootView, id);
            if (locklayout == null) {
                break missingId;
            }

            return new NamePoemSecondGriditemBinding((RelativeLayout) rootView, add1, categoryimg,
                locklayout);
        }
        // getResourceName gives a name of the form package:id/locklayout, and it throws
        // Resources.NotFoundException if the id is not known.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
