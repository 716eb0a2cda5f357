/*
 * Binds the view tree of R.layout.activity_result, whose root is a RelativeLayout, to eight typed,
 * non-null fields, three of them ImageViews. The inflate overloads build the tree unattached,
 * optionally add it to a parent, and hand the root to bind. bind resolves each child by id and
 * either returns a complete instance or throws on the first view it cannot find. All fields are
 * final and set once, so the binding stays tied to that one tree.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class ActivityResultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout addlayout;

    @NonNull
    public final RelativeLayout adslayoutq;

    @NonNull
    public final ImageView bgimg;

    @NonNull
    public final FrameLayout flAdplaceholder;

    @NonNull
    public final LinearLayout layoutNative;

    @NonNull
    public final ImageView savebtn;

    @NonNull
    public final LinearLayout savenshare;

    @NonNull
    public final ImageView sharebtn;

    /**
     * Private, so every instance comes out of bind with all eight references already checked for
     * null.
     */
    private ActivityResultBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout addlayout,
            @NonNull RelativeLayout adslayoutq, @NonNull ImageView bgimg,
            @NonNull FrameLayout flAdplaceholder, @NonNull LinearLayout layoutNative,
            @NonNull ImageView savebtn, @NonNull LinearLayout savenshare,
            @NonNull ImageView sharebtn) {
        this.rootView = rootView;
        this.addlayout = addlayout;
        this.adslayoutq = adslayoutq;
        this.bgimg = bgimg;
        this.flAdplaceholder = flAdplaceholder;
        this.layoutNative = layoutNative;
        this.savebtn = savebtn;
        this.savenshare = savenshare;
        this.sharebtn = sharebtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here; a given parent only supplies the root's layout params,
        // and the addView below does the optional attaching.
        View root = inflater.inflate(R.layout.activity_result, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, since addView is invoked on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResultBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Leaving this labeled block by break skips its return, so the statements after it run
        // only for a null lookup, with id naming that lookup.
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

            id = R.id.bgimg;
            ImageView bgimg = ViewBindings.findChildViewById(rootView, id);
            if (bgimg == null) {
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

            id = R.id.savebtn;
            ImageView savebtn = ViewBindings.findChildViewById(rootView, id);
            if (savebtn == null) {
                break missingId;
            }

            id = R.id.savenshare;
            LinearLayout savenshare = ViewBindings.findChildViewById(rootView, id);
            if (savenshare == null) {
                break missingId;
            }

            id = R.id.sharebtn;
            ImageView sharebtn = ViewBindings.findChildViewById(rootView, id);
            if (sharebtn == null) {
                break missingId;
            }

            // Every lookup succeeded; the cast requires the view passed to bind to be a
            // RelativeLayout and throws ClassCastException if it is not.
            return new ActivityResultBinding((RelativeLayout) rootView, addlayout, adslayoutq,
                    bgimg, flAdplaceholder, layoutNative, savebtn, savenshare, sharebtn);
        }
        // Example: with savenshare missing, the six earlier lookups pass and id is left at
        // R.id.savenshare. The later sharebtn lookup never runs, and the message ends in
        // id/savenshare.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
