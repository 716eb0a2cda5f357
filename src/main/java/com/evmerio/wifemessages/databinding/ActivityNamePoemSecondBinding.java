/*
 * Binds the view tree of R.layout.activity_name_poem_second, whose root is a RelativeLayout, to
 * ten typed, non-null fields, among them a GridView, an EditText, a Button and two TextViews.
 * Inflation and lookup are split: the inflate overloads only build the tree and optionally attach
 * it. bind alone walks the ids in a fixed order, returning a complete instance or throwing on the
 * first absent view. The fields are final, so one binding always refers to the same tree.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class ActivityNamePoemSecondBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout addlayout;

    @NonNull
    public final LinearLayout ads;

    @NonNull
    public final RelativeLayout adslayoutq;

    @NonNull
    public final GridView bggrid;

    @NonNull
    public final EditText editname;

    @NonNull
    public final FrameLayout flAdplaceholder;

    @NonNull
    public final LinearLayout layoutNative;

    @NonNull
    public final Button resultbtn;

    @NonNull
    public final TextView selectbg;

    @NonNull
    public final TextView txtname;

    /**
     * Called only by bind, after every reference has been found non-null.
     */
    private ActivityNamePoemSecondBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout addlayout, @NonNull LinearLayout ads,
            @NonNull RelativeLayout adslayoutq, @NonNull GridView bggrid,
            @NonNull EditText editname, @NonNull FrameLayout flAdplaceholder,
            @NonNull LinearLayout layoutNative, @NonNull Button resultbtn,
            @NonNull TextView selectbg, @NonNull TextView txtname) {
        this.rootView = rootView;
        this.addlayout = addlayout;
        this.ads = ads;
        this.adslayoutq = adslayoutq;
        this.bggrid = bggrid;
        this.editname = editname;
        this.flAdplaceholder = flAdplaceholder;
        this.layoutNative = layoutNative;
        this.resultbtn = resultbtn;
        this.selectbg = selectbg;
        this.txtname = txtname;
    }

    /**
     * Returns the root typed as RelativeLayout, narrower than the View the ViewBinding interface
     * declares, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNamePoemSecondBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNamePoemSecondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; the parent, if any, only supplies layout params for the
        // root, and attaching is done by addView below.
        View root = inflater.inflate(R.layout.activity_name_poem_second, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, as addView is invoked on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNamePoemSecondBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A break leaves this labeled block without reaching the return, handing control to the
        // error path with id set to the failed lookup.
        missingId: {
            // findChildViewById returns null when no view under the root carries the id, and that
            // null is the only thing that triggers a break.
            id = R.id.addlayout;
            RelativeLayout addlayout = ViewBindings.findChildViewById(rootView, id);
            if (addlayout == null) {
                break missingId;
            }

            id = R.id.ads;
            LinearLayout ads = ViewBindings.findChildViewById(rootView, id);
            if (ads == null) {
                break missingId;
            }

            id = R.id.adslayoutq;
            RelativeLayout adslayoutq = ViewBindings.findChildViewById(rootView, id);
            if (adslayoutq == null) {
                break missingId;
            }

            id = R.id.bggrid;
            GridView bggrid = ViewBindings.findChildViewById(rootView, id);
            if (bggrid == null) {
                break missingId;
            }

            id = R.id.editname;
            EditText editname = ViewBindings.findChildViewById(rootView, id);
            if (editname == null) {
                break missingId;
            }

            id = R.id.fl_adplaceholder;
            FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
            if (flAdplaceholder == null) {
                break missingId;
            }

            id = R.id.layoutNative;
            LinearLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
            if (layoutNative == null) {
                break missingId;
            }

            id = R.id.resultbtn;
            Button resultbtn = ViewBindings.findChildViewById(rootView, id);
            if (resultbtn == null) {
                break missingId;
            }

            id = R.id.selectbg;
            TextView selectbg = ViewBindings.findChildViewById(rootView, id);
            if (selectbg == null) {
                break missingId;
            }

            id = R.id.txtname;
            TextView txtname = ViewBindings.findChildViewById(rootView, id);
            if (txtname == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root, and any other view type throws
            // ClassCastException here after all ten lookups pass.
            return new ActivityNamePoemSecondBinding((RelativeLayout) rootView, addlayout, ads,
                    adslayoutq, bggrid, editname, flAdplaceholder, layoutNative, resultbtn,
                    selectbg, txtname);
        }
        // Example: a layout without editname passes addlayout, ads, adslayoutq and bggrid, leaves
        // id at R.id.editname, and produces a message ending in id/editname.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
