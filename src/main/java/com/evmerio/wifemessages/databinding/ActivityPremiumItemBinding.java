/*
 * Binds the view tree of R.layout.activity_premium_item to fourteen typed, non-null fields: a
 * CardView, several ImageViews and TextViews, and two RelativeLayouts. The root is held as a plain
 * View, so bind accepts any view without a cast and getRoot returns View. The inflate overloads
 * build the tree and pass its root to bind. bind resolves every child by id in a fixed order and
 * either returns a complete instance or throws on the first one it cannot find.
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

public final class ActivityPremiumItemBinding implements ViewBinding {
    /**
     * Typed as View, so the root's class is never checked; only the views beneath it must match
     * the ids looked up in bind.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView copy;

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
    public final RelativeLayout myImageLock;

    @NonNull
    public final TextView personalized;

    @NonNull
    public final RelativeLayout rel2;

    @NonNull
    public final ImageView save;

    @NonNull
    public final TextView saveImage;

    @NonNull
    public final ImageView share;

    @NonNull
    public final TextView shareimage;

    /**
     * Private; bind is the caller and passes only references it has already checked for null.
     */
    private ActivityPremiumItemBinding(@NonNull View rootView, @NonNull CardView cardView,
            @NonNull ImageView copy, @NonNull TextView copyText, @NonNull ImageView greet,
            @NonNull ImageView img1, @NonNull ImageView imgfav, @NonNull TextView msgimg,
            @NonNull RelativeLayout myImageLock, @NonNull TextView personalized,
            @NonNull RelativeLayout rel2, @NonNull ImageView save, @NonNull TextView saveImage,
            @NonNull ImageView share, @NonNull TextView shareimage) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.copy = copy;
        this.copyText = copyText;
        this.greet = greet;
        this.img1 = img1;
        this.imgfav = imgfav;
        this.msgimg = msgimg;
        this.myImageLock = myImageLock;
        this.personalized = personalized;
        this.rel2 = rel2;
        this.save = save;
        this.saveImage = saveImage;
        this.share = share;
        this.shareimage = shareimage;
    }

    /**
     * Returns exactly the view that was passed to bind.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPremiumItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root comes back free-standing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false whatever attachToParent is; a non-null parent still
        // gives the root layout params of the parent's type, and attaching happens below.
        View root = inflater.inflate(R.layout.activity_premium_item, parent, false);
        if (attachToParent) {
            // Precondition: parent is non-null when attachToParent is true, because addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPremiumItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A break exits this labeled block without reaching its return, so the resource-name
        // lookup after the block runs only after a null result.
        missingId: {
            id = R.id.card_view;
            // findChildViewById searches the views below the root, so the root itself never
            // satisfies a lookup, and a view given to bind that is not a ViewGroup fails this
            // first lookup, with the error naming card_view.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.copy;
            ImageView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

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

            id = R.id.myImage_lock;
            RelativeLayout myImageLock = ViewBindings.findChildViewById(rootView, id);
            if (myImageLock == null) {
                break missingId;
            }

            id = R.id.personalized;
            TextView personalized = ViewBindings.findChildViewById(rootView, id);
            if (personalized == null) {
                break missingId;
            }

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

            id = R.id.share;
            ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.shareimage;
            TextView shareimage = ViewBindings.findChildViewById(rootView, id);
            if (shareimage == null) {
                break missingId;
            }

            // No cast is needed because the root field is a View, and all fourteen lookups have
            // succeeded by this point.
            return new ActivityPremiumItemBinding(rootView, cardView, copy, copyText, greet, img1,
                    imgfav, msgimg, myImageLock, personalized, rel2, save, saveImage, share,
                    shareimage);
        }
        // Example: if share is absent, the twelve lookups before it pass and id stays at
        // R.id.share. The message then ends in id/share, and shareimage is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is a NullPointerException thrown from bind, not a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
