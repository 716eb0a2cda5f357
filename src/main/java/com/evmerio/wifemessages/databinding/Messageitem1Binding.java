/*
 * Wraps one inflated message item layout and holds direct references to its views, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree from the
 * messageitem1 layout and passes its root to bind. bind finds each view by id and either builds
 * the binding or throws, naming the first missing view. Callers may also call bind directly on a
 * tree they inflated themselves. The private constructor sets every field once, and no field
 * changes afterwards. Three layout fields may be null, while bind checks all the others before
 * construction.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class Messageitem1Binding implements ViewBinding {
    /**
     * Root of the tree passed to bind, kept as a plain View because bind never casts this layout's
     * root to a specific type; getRoot returns it.
     */
    @NonNull
    private final View rootView;

    /**
     * Found among rootView's descendants rather than being the root itself; bind fails if it is
     * absent.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView copy;

    /**
     * bind does not check it, so it is null when the tree has no view with this id; callers must
     * test it before use.
     */
    @Nullable
    public final RelativeLayout copyLayout;

    @NonNull
    public final TextView copyText;

    @NonNull
    public final ImageView greet;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView imgfav;

    @NonNull
    public final TextView msgimg;

    @NonNull
    public final TextView personalized;

    /**
     * Null when the tree has no view with this id, since bind skips the null check for it.
     */
    @Nullable
    public final RelativeLayout personalizedLayout;

    @NonNull
    public final RelativeLayout rel2;

    @NonNull
    public final ImageView save;

    @NonNull
    public final TextView saveImage;

    @NonNull
    public final RelativeLayout saveLayout;

    @NonNull
    public final ImageView share;

    /**
     * Like copyLayout and personalizedLayout, left null if absent; every other view field is
     * non-null once bind returns.
     */
    @Nullable
    public final RelativeLayout shareLayout;

    @NonNull
    public final TextView shareimage;

    /**
     * Private so that instances come only from bind, after every required view has been found.
     */
    private Messageitem1Binding(@NonNull View rootView, @NonNull CardView cardView,
            @NonNull ImageView copy, @Nullable RelativeLayout copyLayout,
            @NonNull TextView copyText, @NonNull ImageView greet, @NonNull ImageView img1,
            @NonNull ImageView imgfav, @NonNull TextView msgimg, @NonNull TextView personalized,
            @Nullable RelativeLayout personalizedLayout, @NonNull RelativeLayout rel2,
            @NonNull ImageView save, @NonNull TextView saveImage, @NonNull RelativeLayout saveLayout,
            @NonNull ImageView share, @Nullable RelativeLayout shareLayout,
            @NonNull TextView shareimage) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.copy = copy;
        this.copyLayout = copyLayout;
        this.copyText = copyText;
        this.greet = greet;
        this.img1 = img1;
        this.imgfav = imgfav;
        this.msgimg = msgimg;
        this.personalized = personalized;
        this.personalizedLayout = personalizedLayout;
        this.rel2 = rel2;
        this.save = save;
        this.saveImage = saveImage;
        this.saveLayout = saveLayout;
        this.share = share;
        this.shareLayout = shareLayout;
        this.shareimage = shareimage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static Messageitem1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container; use
        // the three-argument form when the item goes into a list or layout.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static Messageitem1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater build layout parameters from it.
        // addView then attaches the root only when asked, and bind runs on the same root either
        // way.
        View root = inflater.inflate(R.layout.messageitem1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView's descendants for each id. Throws NullPointerException naming the first
     * missing required view, for example "Missing required view with ID:
     * com.evmerio.wifemessages:id/copy".
     */
    @NonNull
    public static Messageitem1Binding bind(@NonNull View rootView) {
        // Leaves the block at the first missing required view; id then names that view.
        int id;
        // Checks run in field order, so with copy and greet both missing the error names copy.
        missingId: {
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.copy;
            ImageView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.copyLayout;
            // No null check here, so a missing copyLayout does not stop the binding; the same
            // holds for personalizedLayout and shareLayout.
            RelativeLayout copyLayout = ViewBindings.findChildViewById(rootView, id);

            id = R.id.copy_text;
            TextView copyText = ViewBindings.findChildViewById(rootView, id);
            if (copyText == null) {
                break missingId;
            }

            id = R.id.greet;
            ImageView greet = ViewBindings.findChildViewById(rootView, id);
            if (greet == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.imgfav;
            ImageView imgfav = ViewBindings.findChildViewById(rootView, id);
            if (imgfav == null) {
                break missingId;
            }

            id = R.id.msgimg;
            TextView msgimg = ViewBindings.findChildViewById(rootView, id);
            if (msgimg == null) {
                break missingId;
            }

            id = R.id.personalized;
            TextView personalized = ViewBindings.findChildViewById(rootView, id);
            if (personalized == null) {
                break missingId;
            }

            id = R.id.personalizedLayout;
            RelativeLayout personalizedLayout = ViewBindings.findChildViewById(rootView, id);

            id = R.id.rel2;
            RelativeLayout rel2 = ViewBindings.findChildViewById(rootView, id);
            if (rel2 == null) {
                break missingId;
            }

            id = R.id.save;
            ImageView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.save_image;
            TextView saveImage = ViewBindings.findChildViewById(rootView, id);
            if (saveImage == null) {
                break missingId;
            }

            id = R.id.saveLayout;
            // Required, unlike copyLayout, personalizedLayout and shareLayout, so a tree without
            // it fails here.
            RelativeLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
            if (saveLayout == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.shareLayout;
            RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);

            id = R.id.shareimage;
            TextView shareimage = ViewBindings.findChildViewById(rootView, id);
            if (shareimage == null) {
                break missingId;
            }

            // Reached only when every checked view was found; the three unchecked layouts pass
            // through as found or null.
            return new Messageitem1Binding(rootView, cardView, copy, copyLayout, copyText, greet,
                img1, imgfav, msgimg, personalized, personalizedLayout, rel2, save, saveImage,
                saveLayout, share, shareLayout, shareimage);
        }
        // getResourceName turns the int id into its full resource name, and it throws
        // Resources.NotFoundException if the id is unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
