/*
 * Holds typed references to the three named views of the cm_greetcatitem layout, two ImageViews
 * and a RelativeLayout under a FrameLayout root. The inflate overloads create the tree and pass
 * its root to bind, which looks up add1, categoryimage and locklayout in that order. The binding
 * is built only when all three are found.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class CmGreetcatitemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView add1;

  @NonNull
  public final ImageView categoryimage;

  @NonNull
  public final RelativeLayout locklayout;

  /**
   * Private; the only caller is bind, after all three lookups have returned non-null views.
   */
  private CmGreetcatitemBinding(@NonNull FrameLayout rootView, @NonNull ImageView add1,
      @NonNull ImageView categoryimage, @NonNull RelativeLayout locklayout) {
    this.rootView = rootView;
    this.add1 = add1;
    this.categoryimage = categoryimage;
    this.locklayout = locklayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmGreetcatitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmGreetcatitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_greetcatitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmGreetcatitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // If both add1 and locklayout are missing, add1's id is the one reported, because the first
    // break ends the block before locklayout is searched.
    missingId: {
      id = R.id.add1;
      ImageView add1 = ViewBindings.findChildViewById(rootView, id);
      if (add1 == null) {
        break missingId;
      }

      id = R.id.categoryimage;
      ImageView categoryimage = ViewBindings.findChildViewById(rootView, id);
      if (categoryimage == null) {
        break missingId;
      }

      id = R.id.locklayout;
      RelativeLayout locklayout = ViewBindings.findChildViewById(rootView, id);
      if (locklayout == null) {
        break missingId;
      }

      return new CmGreetcatitemBinding((FrameLayout) rootView, add1, categoryimage, locklayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind signals a missing view with a NullPointerException instead of returning null, so it
    // never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
