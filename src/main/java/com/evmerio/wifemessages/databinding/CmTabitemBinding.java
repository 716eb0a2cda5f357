/*
 * Holds typed references for the cm_tabitem layout, a RelativeLayout root with one ImageView found
 * by id. The root also serves as tabRelative. The inflate overloads create the tree and pass its
 * root to bind, which finds tab_icon and builds the binding.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class CmTabitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final RelativeLayout tabRelative;

  private CmTabitemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tabIcon,
      @NonNull RelativeLayout tabRelative) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabRelative = tabRelative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmTabitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmTabitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own RelativeLayout, which bind casts;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.cm_tabitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmTabitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      // tabRelative is taken by a cast, not a lookup, so only tab_icon can trigger the
      // missing-view exception; a root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout tabRelative = (RelativeLayout) rootView;

      // rootView is passed twice, so getRoot and tabRelative return the same view.
      return new CmTabitemBinding((RelativeLayout) rootView, tabIcon, tabRelative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
