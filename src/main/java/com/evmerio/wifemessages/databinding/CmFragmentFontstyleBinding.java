/*
 * Holds typed references to the two named views of the cm_fragment_fontstyle layout, a
 * RecyclerView and a ScrollView under a FrameLayout root. The inflate overloads create the tree
 * and hand its root to bind, which finds both views in a fixed order and only then builds the
 * binding.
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

public final class CmFragmentFontstyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView fontStyleReycler;

  @NonNull
  public final ScrollView scrollView;

  private CmFragmentFontstyleBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fontStyleReycler, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.fontStyleReycler = fontStyleReycler;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmFragmentFontstyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmFragmentFontstyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_fragment_fontstyle, parent, false);
    // The inflate call above used attachToRoot false, so root is still the layout's own top view
    // when it is added here; callers must pass a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmFragmentFontstyleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // If fontStyleReycler is missing, the block exits before scrollView is searched, so only
    // fontStyleReycler is named in the exception even when both are absent.
    missingId: {
      id = R.id.fontStyleReycler;
      RecyclerView fontStyleReycler = ViewBindings.findChildViewById(rootView, id);
      if (fontStyleReycler == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This line runs only after both lookups succeed; a root that is not a FrameLayout fails
      // here with ClassCastException.
      return new CmFragmentFontstyleBinding((FrameLayout) rootView, fontStyleReycler, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
