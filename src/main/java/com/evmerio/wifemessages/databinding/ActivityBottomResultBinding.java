/*
 * Inflates or wraps the activity_bottom_result layout and hands out eight typed child views: two
 * RelativeLayouts, a FrameLayout, two LinearLayouts and three ImageViews. An instance is only
 * built through bind, reached directly or via either inflate overload, which resolves every child
 * under the root in a fixed order before calling the private constructor. All eight views are
 * required, so a binding never holds a null field. The first absent view stops the search, and its
 * ID is reported by resource name in a NullPointerException.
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

public final class ActivityBottomResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed back by getRoot for setContentView or for adding to a
   * container.
   */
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

  private ActivityBottomResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addlayout, @NonNull RelativeLayout adslayoutq,
      @NonNull ImageView bgimg, @NonNull FrameLayout flAdplaceholder,
      @NonNull LinearLayout layoutNative, @NonNull ImageView savebtn,
      @NonNull LinearLayout savenshare, @NonNull ImageView sharebtn) {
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
  public static ActivityBottomResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and is not attached
    // anywhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added below instead, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_bottom_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in the order the fields are declared, and id is overwritten before each one, so
    // after a break it holds the first missing ID. Example: if addlayout and adslayoutq are found
    // but bgimg is not, id equals R.id.bgimg and the message names bgimg even when later views are
    // also missing.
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

      // Reached only when all eight lookups succeeded; the root cast assumes a RelativeLayout
      // root.
      return new ActivityBottomResultBinding((RelativeLayout) rootView, addlayout, adslayoutq,
          bgimg, flAdplaceholder, layoutNative, savebtn, savenshare, sharebtn);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
