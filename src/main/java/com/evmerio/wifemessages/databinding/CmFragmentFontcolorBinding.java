/*
 * Holds typed references to the two named views of the cm_fragment_fontcolor layout, a
 * RecyclerView and a ScrollView under a FrameLayout root. Either inflate overload creates the tree
 * and passes its root to bind, which finds both views and builds the binding, or throws if one is
 * missing.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class CmFragmentFontcolorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView fontColorReycler;

  @NonNull
  public final ScrollView scrollView;

  private CmFragmentFontcolorBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fontColorReycler, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.fontColorReycler = fontColorReycler;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmFragmentFontcolorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmFragmentFontcolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_fragment_fontcolor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmFragmentFontcolorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, and the block
      // stops at the first lookup that returns null.
      id = R.id.fontColorReycler;
      RecyclerView fontColorReycler = ViewBindings.findChildViewById(rootView, id);
      if (fontColorReycler == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new CmFragmentFontcolorBinding((FrameLayout) rootView, fontColorReycler, scrollView);
    }
    // getResourceName returns the full name in the form package:id/entry, so a missing scroll view
    // is reported by a name ending in id/scrollView rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
