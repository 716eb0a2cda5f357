/*
 * Holds typed references to the views of the cm_moreappitem layout, whose root is a CardView. The
 * root itself serves as moreappsCard, so that field and getRoot return one object. The other five
 * views are found by id below it. The inflate overloads create the tree and pass its root to bind,
 * which assembles the binding once every lookup succeeds.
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

public final class CmMoreappitemBinding implements ViewBinding {
  /**
   * This is the same object as moreappsCard, because bind passes rootView for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgMoreapp;

  @NonNull
  public final CardView moreappsCard;

  @NonNull
  public final RelativeLayout moreappsRel;

  @NonNull
  public final CardView moreiconCard;

  @NonNull
  public final TextView textMoreappdesc;

  @NonNull
  public final TextView textMoreappname;

  @NonNull
  public final RelativeLayout textRelative;

  private CmMoreappitemBinding(@NonNull CardView rootView, @NonNull ImageView imgMoreapp,
      @NonNull CardView moreappsCard, @NonNull RelativeLayout moreappsRel,
      @NonNull CardView moreiconCard, @NonNull TextView textMoreappdesc,
      @NonNull TextView textMoreappname, @NonNull RelativeLayout textRelative) {
    this.rootView = rootView;
    this.imgMoreapp = imgMoreapp;
    this.moreappsCard = moreappsCard;
    this.moreappsRel = moreappsRel;
    this.moreiconCard = moreiconCard;
    this.textMoreappdesc = textMoreappdesc;
    this.textMoreappname = textMoreappname;
    this.textRelative = textRelative;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CmMoreappitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmMoreappitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_moreappitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmMoreappitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.img_moreapp;
      ImageView imgMoreapp = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreapp == null) {
        break missingId;
      }

      // moreappsCard is rootView itself, so it needs no lookup and id is left unchanged. The cast
      // runs only after img_moreapp is found, so a root that is not a CardView throws
      // ClassCastException before the remaining four lookups.
      CardView moreappsCard = (CardView) rootView;

      // If moreapps_rel is missing, id moves from img_moreapp to moreapps_rel just before the
      // lookup, so the message names moreapps_rel.
      id = R.id.moreapps_rel;
      RelativeLayout moreappsRel = ViewBindings.findChildViewById(rootView, id);
      if (moreappsRel == null) {
        break missingId;
      }

      // findChildViewById skips rootView, so moreiconCard is a CardView nested inside the root and
      // never the root itself.
      id = R.id.moreicon_card;
      CardView moreiconCard = ViewBindings.findChildViewById(rootView, id);
      if (moreiconCard == null) {
        break missingId;
      }

      id = R.id.text_moreappdesc;
      TextView textMoreappdesc = ViewBindings.findChildViewById(rootView, id);
      if (textMoreappdesc == null) {
        break missingId;
      }

      id = R.id.text_moreappname;
      TextView textMoreappname = ViewBindings.findChildViewById(rootView, id);
      if (textMoreappname == null) {
        break missingId;
      }

      id = R.id.text_relative;
      RelativeLayout textRelative = ViewBindings.findChildViewById(rootView, id);
      if (textRelative == null) {
        break missingId;
      }

      // With all six distinct views in hand, rootView is cast again and passed both as the root
      // and as moreappsCard.
      return new CmMoreappitemBinding((CardView) rootView, imgMoreapp, moreappsCard, moreappsRel,
          moreiconCard, textMoreappdesc, textMoreappname, textRelative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
