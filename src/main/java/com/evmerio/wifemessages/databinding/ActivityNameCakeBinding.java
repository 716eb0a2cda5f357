/*
 * Binds the view tree of R.layout.activity_name_cake, whose root is a RelativeLayout, to thirteen
 * typed, non-null fields for the buttons, text views, layouts and RecyclerView inside it. Each
 * inflate overload only builds the tree and hands its root to bind. bind resolves every child by
 * id in a fixed order and either returns a complete instance or throws on the first absent one.
 * The fields are final and set once in the private constructor, so callers can read them directly
 * without null checks for the life of the binding.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class ActivityNameCakeBinding implements ViewBinding {
    /**
     * Private, unlike the child fields, and reached only through getRoot, which fulfils the
     * ViewBinding interface.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout addlayout;

    @NonNull
    public final RelativeLayout adslayoutq;

    @NonNull
    public final Button btRateUs;

    @NonNull
    public final TextView exitmsg;

    @NonNull
    public final RelativeLayout exitrelative;

    @NonNull
    public final RelativeLayout exitrelative2;

    @NonNull
    public final RelativeLayout exitrelative3;

    @NonNull
    public final FrameLayout flAdplaceholder;

    @NonNull
    public final LinearLayout layoutNative;

    @NonNull
    public final Button nobtn;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Button yesbtn;

    /**
     * Private so that instances come only from bind, which has found every argument non-null
     * before it gets here.
     */
    private ActivityNameCakeBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout addlayout, @NonNull RelativeLayout adslayoutq,
            @NonNull Button btRateUs, @NonNull TextView exitmsg,
            @NonNull RelativeLayout exitrelative, @NonNull RelativeLayout exitrelative2,
            @NonNull RelativeLayout exitrelative3, @NonNull FrameLayout flAdplaceholder,
            @NonNull LinearLayout layoutNative, @NonNull Button nobtn,
            @NonNull RecyclerView recyclerView, @NonNull TextView textView,
            @NonNull Button yesbtn) {
        this.rootView = rootView;
        this.addlayout = addlayout;
        this.adslayoutq = adslayoutq;
        this.btRateUs = btRateUs;
        this.exitmsg = exitmsg;
        this.exitrelative = exitrelative;
        this.exitrelative2 = exitrelative2;
        this.exitrelative3 = exitrelative3;
        this.flAdplaceholder = flAdplaceholder;
        this.layoutNative = layoutNative;
        this.nobtn = nobtn;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.yesbtn = yesbtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNameCakeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNameCakeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true; the parent only shapes
        // the root's layout params here, and the explicit addView does the attaching.
        View root = inflater.inflate(R.layout.activity_name_cake, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNameCakeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A break exits this labeled block and skips the constructor call inside it, so falling
        // out of the block means a lookup returned null.
        missingId: {
            id = R.id.addlayout;
            RelativeLayout addlayout = ViewBindings.findChildViewById(rootView, id);
            if (addlayout == null) {
                break missingId;
            }

            id = R.id.adslayoutq;
            RelativeLayout adslayoutq = ViewBindings.findChildViewById(rootView, id);
            if (adslayoutq == null) {
                break missingId;
            }

            id = R.id.bt_rateUs;
            Button btRateUs = ViewBindings.findChildViewById(rootView, id);
            if (btRateUs == null) {
                break missingId;
            }

            id = R.id.exitmsg;
            TextView exitmsg = ViewBindings.findChildViewById(rootView, id);
            if (exitmsg == null) {
                break missingId;
            }

            id = R.id.exitrelative;
            RelativeLayout exitrelative = ViewBindings.findChildViewById(rootView, id);
            if (exitrelative == null) {
                break missingId;
            }

            id = R.id.exitrelative2;
            RelativeLayout exitrelative2 = ViewBindings.findChildViewById(rootView, id);
            if (exitrelative2 == null) {
                break missingId;
            }

            id = R.id.exitrelative3;
            RelativeLayout exitrelative3 = ViewBindings.findChildViewById(rootView, id);
            if (exitrelative3 == null) {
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

            id = R.id.nobtn;
            Button nobtn = ViewBindings.findChildViewById(rootView, id);
            if (nobtn == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.yesbtn;
            Button yesbtn = ViewBindings.findChildViewById(rootView, id);
            if (yesbtn == null) {
                break missingId;
            }

            // All thirteen lookups passed; the cast requires the view given to bind to be a
            // RelativeLayout, and otherwise a ClassCastException is thrown even though every child
            // is present.
            return new ActivityNameCakeBinding((RelativeLayout) rootView, addlayout, adslayoutq,
                    btRateUs, exitmsg, exitrelative, exitrelative2, exitrelative3, flAdplaceholder,
                    layoutNative, nobtn, recyclerView, textView, yesbtn);
        }
        // Worked case: if the layout has every view except exitrelative2, the five lookups before
        // it succeed and id is left as R.id.exitrelative2. The message then ends with a resource
        // name ending in id/exitrelative2, and later views such as yesbtn are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as a NullPointerException from bind rather than as a binding with
        // a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
