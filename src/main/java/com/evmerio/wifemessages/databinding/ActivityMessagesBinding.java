/*
 * Binds the view tree of R.layout.activity_messages, whose root is a RelativeLayout, to six typed,
 * non-null fields for its descendants. Both inflate overloads build the tree and then pass its
 * root to bind, the one place that resolves each child by id. bind either returns a fully
 * populated instance or throws, so no constructed binding holds a null field. Because every field
 * is final, a binding stays tied to the single tree it was built from.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class ActivityMessagesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout addlayout;

    @NonNull
    public final RelativeLayout adslayoutq;

    @NonNull
    public final FrameLayout flAdplaceholder;

    @NonNull
    public final LinearLayout layoutNative;

    @NonNull
    public final LinearLayout listparent;

    @NonNull
    public final RecyclerView recylerview;

    private ActivityMessagesBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout addlayout,
            @NonNull RelativeLayout adslayoutq, @NonNull FrameLayout flAdplaceholder,
            @NonNull LinearLayout layoutNative, @NonNull LinearLayout listparent,
            @NonNull RecyclerView recylerview) {
        this.rootView = rootView;
        this.addlayout = addlayout;
        this.adslayoutq = adslayoutq;
        this.flAdplaceholder = flAdplaceholder;
        this.layoutNative = layoutNative;
        this.listparent = listparent;
        this.recylerview = recylerview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the returned root is free-standing and the caller
        // decides where to add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent lets the inflater build layout params for the root from that parent's
        // type, while attaching is left to the addView below.
        View root = inflater.inflate(R.layout.activity_messages, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessagesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Any break jumps out of this labeled block past its return, so the code after the block
        // runs only when a lookup came back null.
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

            id = R.id.listparent;
            LinearLayout listparent = ViewBindings.findChildViewById(rootView, id);
            if (listparent == null) {
                break missingId;
            }

            id = R.id.recylerview;
            RecyclerView recylerview = ViewBindings.findChildViewById(rootView, id);
            if (recylerview == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view; the cast still requires the view
            // given to bind to be a RelativeLayout and throws ClassCastException otherwise.
            return new ActivityMessagesBinding((RelativeLayout) rootView, addlayout, adslayoutq,
                    flAdplaceholder, layoutNative, listparent, recylerview);
        }
        // For example, if only recylerview is absent, the first five lookups pass, id ends as
        // R.id.recylerview, and the message carries a resource name ending in id/recylerview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
