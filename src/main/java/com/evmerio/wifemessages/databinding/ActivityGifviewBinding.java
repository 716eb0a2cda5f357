/*
 * Inflates or wraps the activity_gifview layout and binds four required views plus one optional
 * heading TextView. bind resolves the required views in order and throws a NullPointerException
 * naming the first missing ID. The heading is looked up last and stored as found, so
 * subcategoryHeadingtextview may be null on a valid binding and readers must check it. Both
 * inflate overloads create the tree and then go through bind.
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

public final class ActivityGifviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ads;

  @NonNull
  public final RelativeLayout adsLayout;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final RecyclerView gifviewRecyclerview;

  /**
   * The only field marked Nullable; it is null when the inflated layout has no view with this ID.
   */
  @Nullable
  public final TextView subcategoryHeadingtextview;

  private ActivityGifviewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ads,
      @NonNull RelativeLayout adsLayout, @NonNull FrameLayout flAdplaceholder,
      @NonNull RecyclerView gifviewRecyclerview, @Nullable TextView subcategoryHeadingtextview) {
    this.rootView = rootView;
    this.ads = ads;
    this.adsLayout = adsLayout;
    this.flAdplaceholder = flAdplaceholder;
    this.gifviewRecyclerview = gifviewRecyclerview;
    this.subcategoryHeadingtextview = subcategoryHeadingtextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGifviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGifviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachment is done by addView below, which requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gifview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGifviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // id is set only for required views; the optional lookup below leaves it untouched because its
    // absence never reaches the throw.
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

      id = R.id.gifview_recyclerview;
      RecyclerView gifviewRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gifviewRecyclerview == null) {
        break missingId;
      }

      // Optional view; may be null.
      TextView subcategoryHeadingtextview = ViewBindings.findChildViewById(rootView,
          R.id.subcategory_headingtextview);

      // Reached whenever the four required views exist, whether or not the heading was found.
      return new ActivityGifviewBinding((RelativeLayout) rootView, ads, adsLayout, flAdplaceholder,
          gifviewRecyclerview, subcategoryHeadingtextview);
    }
    // Names the missing required view by resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
