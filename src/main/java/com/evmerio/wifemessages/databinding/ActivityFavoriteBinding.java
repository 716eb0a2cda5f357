/*
 * Inflates or wraps the activity_favorite layout and exposes seven required child views, among
 * them a RecyclerView favlist and a TextView noFavoriteText, through public final fields. inflate
 * builds the tree and passes its root to bind. bind finds each child below the root in declaration
 * order and only then calls the private constructor, so every field is non-null once an instance
 * exists. A missing child ends bind with a NullPointerException naming that child's resource ID.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class ActivityFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addlayout;

  @NonNull
  public final RelativeLayout adslayoutq;

  @NonNull
  public final RecyclerView favlist;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final LinearLayout layoutNative;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView noFavoriteText;

  private ActivityFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addlayout, @NonNull RelativeLayout adslayoutq,
      @NonNull RecyclerView favlist, @NonNull FrameLayout flAdplaceholder,
      @NonNull LinearLayout layoutNative, @NonNull LinearLayout linear,
      @NonNull TextView noFavoriteText) {
    this.rootView = rootView;
    this.addlayout = addlayout;
    this.adslayoutq = adslayoutq;
    this.favlist = favlist;
    this.flAdplaceholder = flAdplaceholder;
    this.layoutNative = layoutNative;
    this.linear = linear;
    this.noFavoriteText = noFavoriteText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; addView below does the attaching, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break out of this block skips the constructor and falls through to the throw, with id
    // still set to the view that was not found. For example, a layout lacking favlist leaves id
    // equal to R.id.favlist after addlayout and adslayoutq were found.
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

      id = R.id.favlist;
      RecyclerView favlist = ViewBindings.findChildViewById(rootView, id);
      if (favlist == null) {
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

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // Last required lookup; if it succeeds, control reaches the constructor below.
      id = R.id.no_favorite_text;
      TextView noFavoriteText = ViewBindings.findChildViewById(rootView, id);
      if (noFavoriteText == null) {
        break missingId;
      }

      return new ActivityFavoriteBinding((RelativeLayout) rootView, addlayout, adslayoutq, favlist,
          flAdplaceholder, layoutNative, linear, noFavoriteText);
    }
    // Builds the exception message from the resource name of id rather than its raw integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
