/*
 * Wraps the cm_fragment_bgfilter layout, a FrameLayout root with one required filterRecycler.
 * inflate produces the tree and bind looks up the RecyclerView, building the binding only if it is
 * found and otherwise throwing with its ID name.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class CmFragmentBgfilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null for any instance; no adapter is set here, so the caller supplies one.
   */
  @NonNull
  public final RecyclerView filterRecycler;

  private CmFragmentBgfilterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView filterRecycler) {
    this.rootView = rootView;
    this.filterRecycler = filterRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmFragmentBgfilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static CmFragmentBgfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_fragment_bgfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmFragmentBgfilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the ID of the first one missing.
    int id;
    missingId: {
      id = R.id.filterRecycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      // Reached only when filterRecycler was found; throws ClassCastException unless the root is a
      // FrameLayout.
      return new CmFragmentBgfilterBinding((FrameLayout) rootView, filterRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
