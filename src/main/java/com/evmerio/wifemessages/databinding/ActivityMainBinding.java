/*
 * Inflates or wraps the activity_main layout and binds ten required children as public final
 * fields, including a Button beginBtn, a RecyclerView gridview, two TextViews and several
 * container layouts. Both inflate overloads end in bind, which searches below the root for each ID
 * in declaration order. It constructs the binding only after all ten are found. The first absent
 * ID stops the search and is reported by resource name in a NullPointerException, while a root
 * that is not a RelativeLayout fails the cast instead.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are descendants of it found by bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addlayout;

  @NonNull
  public final RelativeLayout adslayoutq;

  @NonNull
  public final Button beginBtn;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final RelativeLayout gridparent;

  @NonNull
  public final RecyclerView gridview;

  @NonNull
  public final LinearLayout layoutNative;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout valentineLayout;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout addlayout,
      @NonNull RelativeLayout adslayoutq, @NonNull Button beginBtn,
      @NonNull FrameLayout flAdplaceholder, @NonNull RelativeLayout gridparent,
      @NonNull RecyclerView gridview, @NonNull LinearLayout layoutNative,
      @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull FrameLayout valentineLayout) {
    this.rootView = rootView;
    this.addlayout = addlayout;
    this.adslayoutq = adslayoutq;
    this.beginBtn = beginBtn;
    this.flAdplaceholder = flAdplaceholder;
    this.gridparent = gridparent;
    this.gridview = gridview;
    this.layoutNative = layoutNative;
    this.subTitle = subTitle;
    this.title = title;
    this.valentineLayout = valentineLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; the addView below performs the attach and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Ten lookups run in sequence, and each reassigns id first. Worked case: with addlayout and
    // adslayoutq present but beginBtn missing, the third check breaks out, id holds R.id.beginBtn,
    // and the seven later views are never searched.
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

      id = R.id.beginBtn;
      Button beginBtn = ViewBindings.findChildViewById(rootView, id);
      if (beginBtn == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.gridparent;
      RelativeLayout gridparent = ViewBindings.findChildViewById(rootView, id);
      if (gridparent == null) {
        break missingId;
      }

      id = R.id.gridview;
      RecyclerView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.layoutNative;
      LinearLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Last required check; success here leads straight to the constructor with every argument
      // non-null.
      id = R.id.valentineLayout;
      FrameLayout valentineLayout = ViewBindings.findChildViewById(rootView, id);
      if (valentineLayout == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, addlayout, adslayoutq, beginBtn,
          flAdplaceholder, gridparent, gridview, layoutNative, subTitle, title, valentineLayout);
    }
    // getResourceName resolves id through the root's Resources to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
