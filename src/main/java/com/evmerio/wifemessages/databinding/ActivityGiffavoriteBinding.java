/*
 * Inflates or wraps the activity_giffavorite layout and binds five required children to public
 * final fields: two RelativeLayouts, a FrameLayout, a heading TextView and a RecyclerView. Either
 * inflate overload ends in bind, which looks them up beneath the root one at a time. The instance
 * is built only after all five are found; otherwise bind throws a NullPointerException carrying
 * the missing view's resource name.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class ActivityGiffavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ads;

  @NonNull
  public final RelativeLayout adsLayout;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final TextView giffavoriteHeadingtextview;

  @NonNull
  public final RecyclerView gifviewRecyclerview;

  private ActivityGiffavoriteBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ads,
      @NonNull RelativeLayout adsLayout, @NonNull FrameLayout flAdplaceholder,
      @NonNull TextView giffavoriteHeadingtextview, @NonNull RecyclerView gifviewRecyclerview) {
    this.rootView = rootView;
    this.ads = ads;
    this.adsLayout = adsLayout;
    this.flAdplaceholder = flAdplaceholder;
    this.giffavoriteHeadingtextview = giffavoriteHeadingtextview;
    this.gifviewRecyclerview = gifviewRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiffavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiffavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which dereferences parent, so callers passing
    // attachToParent true must also pass a parent.
    View root = inflater.inflate(R.layout.activity_giffavorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiffavoriteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so the throw after the block always reports the lookup
    // that failed, not an earlier one.
    missingId: {
      id = R.id.ads;
      RelativeLayout ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.adsLayout;
      RelativeLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.giffavorite_headingtextview;
      TextView giffavoriteHeadingtextview = ViewBindings.findChildViewById(rootView, id);
      if (giffavoriteHeadingtextview == null) {
        break missingId;
      }

      // If only this lookup fails, the first four views were found but are discarded, and the
      // message names gifview_recyclerview.
      id = R.id.gifview_recyclerview;
      RecyclerView gifviewRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gifviewRecyclerview == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout at the top of the layout.
      return new ActivityGiffavoriteBinding((RelativeLayout) rootView, ads, adsLayout,
          flAdplaceholder, giffavoriteHeadingtextview, gifviewRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
