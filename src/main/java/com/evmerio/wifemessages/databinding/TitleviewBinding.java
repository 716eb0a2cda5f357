/*
 * Binds the titleview layout, a RelativeLayout root with one required TextView, so callers reach
 * titletxt without a lookup. inflate creates the tree, and bind either stores the view or throws a
 * NullPointerException naming the missing id.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class TitleviewBinding implements ViewBinding {
    /**
     * getRoot returns it; bind casts the root to RelativeLayout, so any other root type throws
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView titletxt;

    /**
     * Private, so instances come only from bind once titletxt is found.
     */
    private TitleviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView titletxt) {
        this.rootView = rootView;
        this.titletxt = titletxt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater derive layout parameters from it;
        // when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.titleview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleviewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing required view; id then names that view.
        int id;
        missingId: {
            // This is the only lookup, so a failure here always names titletxt.
            id = R.id.titletxt;
            TextView titletxt = ViewBindings.findChildViewById(rootView, id);
            if (titletxt == null) {
                break missingId;
            }

            return new TitleviewBinding((RelativeLayout) rootView, titletxt);
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
