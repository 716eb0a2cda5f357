/*
 * Gives typed access to the six required views of the cm_bgchangeitem layout, whose root is a
 * LinearLayout. inflate builds the tree and defers to bind, which checks the children in a fixed
 * order and creates an instance only when every one is found. Otherwise it throws with the first
 * missing ID, so callers never see a binding with null fields.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class CmBgchangeitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the capitalised spelling of its view ID, unlike the camel-case fields that
   * come from underscore IDs.
   */
  @NonNull
  public final RelativeLayout OpenImgRelate;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final RelativeLayout checkRel;

  /**
   * Comes from the ID imagemusic_card; the underscore is dropped and the next letter capitalised
   * to form the field name.
   */
  @NonNull
  public final CardView imagemusicCard;

  @NonNull
  public final ImageView plusImage;

  @NonNull
  public final TextView sampleText;

  private CmBgchangeitemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout OpenImgRelate, @NonNull ImageView bgImage,
      @NonNull RelativeLayout checkRel, @NonNull CardView imagemusicCard,
      @NonNull ImageView plusImage, @NonNull TextView sampleText) {
    this.rootView = rootView;
    this.OpenImgRelate = OpenImgRelate;
    this.bgImage = bgImage;
    this.checkRel = checkRel;
    this.imagemusicCard = imagemusicCard;
    this.plusImage = plusImage;
    this.sampleText = sampleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmBgchangeitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; attachment happens here only when attachToParent
   * is true, and then parent must not be null.
   */
  @NonNull
  public static CmBgchangeitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_bgchangeitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmBgchangeitemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the ID of the first one missing.
    int id;
    missingId: {
      id = R.id.OpenImgRelate;
      RelativeLayout OpenImgRelate = ViewBindings.findChildViewById(rootView, id);
      if (OpenImgRelate == null) {
        break missingId;
      }

      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.checkRel;
      RelativeLayout checkRel = ViewBindings.findChildViewById(rootView, id);
      if (checkRel == null) {
        break missingId;
      }

      // The border colour item binding looks up an ID with this same name; each bind searches only
      // under the root it is given, so the two do not interfere.
      id = R.id.imagemusic_card;
      CardView imagemusicCard = ViewBindings.findChildViewById(rootView, id);
      if (imagemusicCard == null) {
        break missingId;
      }

      id = R.id.plusImage;
      ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.sampleText;
      TextView sampleText = ViewBindings.findChildViewById(rootView, id);
      if (sampleText == null) {
        break missingId;
      }

      // All six lookups succeeded to get here; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new CmBgchangeitemBinding((LinearLayout) rootView, OpenImgRelate, bgImage, checkRel,
          imagemusicCard, plusImage, sampleText);
    }
    // The resource name replaces the raw integer so the failure message points at the view ID in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
