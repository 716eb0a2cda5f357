/*
 * Binds the settings_items layout, a LinearLayout root holding a single required TextView, so
 * callers read textsettings directly. inflate creates the tree, and bind throws a
 * NullPointerException if the text view is absent.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class SettingsItemsBinding implements ViewBinding {
    /**
     * getRoot returns it; bind casts the root to LinearLayout, so any other root type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textsettings;

    /**
     * Private, so bind is the only way to create an instance.
     */
    private SettingsItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView textsettings) {
        this.rootView = rootView;
        this.textsettings = textsettings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater set layout parameters from it; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.settings_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsItemsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing required view; id then names that view.
        int id;
        missingId: {
            // This is the only lookup, so any missing-view failure here names textsettings.
            id = R.id.textsettings;
            TextView textsettings = ViewBindings.findChildViewById(rootView, id);
            if (textsettings == null) {
                break missingId;
            }

            return new SettingsItemsBinding((LinearLayout) rootView, textsettings);
        }
        // getResourceName throws Resources.NotFoundException for an id unknown to the root's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
