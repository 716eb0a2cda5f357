/*
 * Gives typed access to the three required views of the cm_bordercoloritem layout under a
 * LinearLayout root. inflate creates the tree and calls bind, which finds borderImage, checkRel
 * and imagemusic_card in that order and builds an instance only when all three exist. A missing
 * view ends in a NullPointerException carrying its ID name.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class CmBordercoloritemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final RelativeLayout checkRel;

  @NonNull
  public final CardView imagemusicCard;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private CmBordercoloritemBinding(@NonNull LinearLayout rootView, @NonNull ImageView borderImage,
      @NonNull RelativeLayout checkRel, @NonNull CardView imagemusicCard) {
    this.rootView = rootView;
    this.borderImage = borderImage;
    this.checkRel = checkRel;
    this.imagemusicCard = imagemusicCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmBordercoloritemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view manually when attachToParent is true, which
   * needs a non-null parent.
   */
  @NonNull
  public static CmBordercoloritemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_bordercoloritem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmBordercoloritemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the ID of the first one missing.
    int id;
    missingId: {
      // borderImage is checked first, so if it and checkRel are both absent the exception names
      // borderImage.
      id = R.id.borderImage;
      ImageView borderImage = ViewBindings.findChildViewById(rootView, id);
      if (borderImage == null) {
        break missingId;
      }

      id = R.id.checkRel;
      RelativeLayout checkRel = ViewBindings.findChildViewById(rootView, id);
      if (checkRel == null) {
        break missingId;
      }

      id = R.id.imagemusic_card;
      CardView imagemusicCard = ViewBindings.findChildViewById(rootView, id);
      if (imagemusicCard == null) {
        break missingId;
      }

      // Reached only after all three views were found; the cast requires a LinearLayout root.
      return new CmBordercoloritemBinding((LinearLayout) rootView, borderImage, checkRel,
          imagemusicCard);
    }
    // The ID reported is whichever lookup failed last, since id is overwritten before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
