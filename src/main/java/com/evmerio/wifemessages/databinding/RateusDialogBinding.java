/*
 * Binds the rateus_dialog layout, whose root must be a LinearLayout, to its two buttons and its
 * text view. inflate creates the tree and calls bind. bind finds each view by id below the root
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class RateusDialogBinding implements ViewBinding {
    /**
     * getRoot returns it; it is set from the root cast to LinearLayout, which throws
     * ClassCastException for any other root type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnLater;

    @NonNull
    public final Button btnYes;

    @NonNull
    public final TextView ratedailogText;

    /**
     * Private so that instances exist only once bind has found all three views.
     */
    private RateusDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnLater,
            @NonNull Button btnYes, @NonNull TextView ratedailogText) {
        this.rootView = rootView;
        this.btnLater = btnLater;
        this.btnYes = btnYes;
        this.ratedailogText = ratedailogText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RateusDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateusDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent without attaching gives the root layout parameters from parent. addView
        // attaches it only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.rateus_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RateusDialogBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing required view; id then names that view.
        int id;
        missingId: {
            // The order is btn_later, btn_yes, ratedailog_text; with both buttons missing, the
            // message names btn_later.
            id = R.id.btn_later;
            Button btnLater = ViewBindings.findChildViewById(rootView, id);
            if (btnLater == null) {
                break missingId;
            }

            id = R.id.btn_yes;
            Button btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.ratedailog_text;
            TextView ratedailogText = ViewBindings.findChildViewById(rootView, id);
            if (ratedailogText == null) {
                break missingId;
            }

            return new RateusDialogBinding((LinearLayout) rootView, btnLater, btnYes,
                ratedailogText);
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
