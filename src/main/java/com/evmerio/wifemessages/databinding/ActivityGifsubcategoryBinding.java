/*
 * Inflates or wraps the activity_gifsubcategory layout and exposes four required children: two
 * RelativeLayouts, a FrameLayout and a RecyclerView. The inflate overloads create the tree and
 * defer to bind, which resolves each child under the root in order. bind either returns a fully
 * populated binding or throws a NullPointerException naming the first child it could not find.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class ActivityGifsubcategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ads;

  @NonNull
  public final RelativeLayout adsLayout;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final RecyclerView subcategoryRecyclerview;

  private ActivityGifsubcategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ads, @NonNull RelativeLayout adsLayout,
      @NonNull FrameLayout flAdplaceholder, @NonNull RecyclerView subcategoryRecyclerview) {
    this.rootView = rootView;
    this.ads = ads;
    this.adsLayout = adsLayout;
    this.flAdplaceholder = flAdplaceholder;
    this.subcategoryRecyclerview = subcategoryRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGifsubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without parent layout params; the caller adds getRoot() wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGifsubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the optional addView below does, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_gifsubcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGifsubcategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Found views live only inside this block; a break discards them, and the code after the block
    // sees only id.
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

      id = R.id.subcategory_recyclerview;
      RecyclerView subcategoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryRecyclerview == null) {
        break missingId;
      }

      // All four lookups succeeded, so every argument passed here is non-null; the root must be a
      // RelativeLayout for the cast.
      return new ActivityGifsubcategoryBinding((RelativeLayout) rootView, ads, adsLayout,
          flAdplaceholder, subcategoryRecyclerview);
    }
    // The resource name of the first missing ID forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
