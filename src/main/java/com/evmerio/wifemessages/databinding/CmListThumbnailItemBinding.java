/*
 * Holds typed references to the four named views of the cm_list_thumbnail_item layout under a
 * RelativeLayout root. The inflate overloads build the tree and hand its root to bind. bind finds
 * checkRel, filterName, imagemusic_card and thumbnail in that order, then builds the binding.
 * Unlike the FrameLayout-rooted bindings, getRoot here returns a RelativeLayout.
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

public final class CmListThumbnailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout checkRel;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final CardView imagemusicCard;

  @NonNull
  public final ImageView thumbnail;

  private CmListThumbnailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout checkRel, @NonNull TextView filterName,
      @NonNull CardView imagemusicCard, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.checkRel = checkRel;
    this.filterName = filterName;
    this.imagemusicCard = imagemusicCard;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmListThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmListThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives root layout params from the parent, and inflate
    // still returns the layout's root, which bind requires.
    View root = inflater.inflate(R.layout.cm_list_thumbnail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmListThumbnailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Each lookup overwrites id just before it runs, so after a break id names exactly the view
    // that was not found.
    missingId: {
      id = R.id.checkRel;
      RelativeLayout checkRel = ViewBindings.findChildViewById(rootView, id);
      if (checkRel == null) {
        break missingId;
      }

      id = R.id.filterName;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // The layout id is imagemusic_card while the field is imagemusicCard; a missing card is
      // reported under the layout's name.
      id = R.id.imagemusic_card;
      CardView imagemusicCard = ViewBindings.findChildViewById(rootView, id);
      if (imagemusicCard == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // All four children exist at this point; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new CmListThumbnailItemBinding((RelativeLayout) rootView, checkRel, filterName,
          imagemusicCard, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
