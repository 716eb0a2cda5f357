/*
 * Gives typed access to the eight required child views of the cm_activity_selectgreeting layout,
 * whose root is a RelativeLayout. Both inflate overloads build the view tree and pass it to bind.
 * bind looks the children up one by one and calls the private constructor only after all eight are
 * found, so every public field of an instance is non-null. If any child is absent, bind throws a
 * NullPointerException naming the first missing ID instead of returning a partial binding.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class CmActivitySelectgreetingBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the same object that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addlayout;

  @NonNull
  public final RelativeLayout adslayoutq;

  @NonNull
  public final RelativeLayout createNew;

  @NonNull
  public final ImageView createimage;

  @NonNull
  public final TextView createtext;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final RecyclerView greetingCards;

  @NonNull
  public final LinearLayout layoutNative;

  private CmActivitySelectgreetingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addlayout, @NonNull RelativeLayout adslayoutq,
      @NonNull RelativeLayout createNew, @NonNull ImageView createimage,
      @NonNull TextView createtext, @NonNull FrameLayout flAdplaceholder,
      @NonNull RecyclerView greetingCards, @NonNull LinearLayout layoutNative) {
    this.rootView = rootView;
    this.addlayout = addlayout;
    this.adslayoutq = adslayoutq;
    this.createNew = createNew;
    this.createimage = createimage;
    this.createtext = createtext;
    this.flAdplaceholder = flAdplaceholder;
    this.greetingCards = greetingCards;
    this.layoutNative = layoutNative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static CmActivitySelectgreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false to the inflater so parent only supplies layout params, then adds the
   * root itself when asked; attachToParent true with a null parent throws from addView.
   */
  @NonNull
  public static CmActivitySelectgreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_activity_selectgreeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static CmActivitySelectgreetingBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the ID of the first one missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding exactly the ID that was not
      // found, e.g. R.id.createNew if that view is absent.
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

      id = R.id.createNew;
      RelativeLayout createNew = ViewBindings.findChildViewById(rootView, id);
      if (createNew == null) {
        break missingId;
      }

      id = R.id.createimage;
      ImageView createimage = ViewBindings.findChildViewById(rootView, id);
      if (createimage == null) {
        break missingId;
      }

      id = R.id.createtext;
      TextView createtext = ViewBindings.findChildViewById(rootView, id);
      if (createtext == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.greetingCards;
      RecyclerView greetingCards = ViewBindings.findChildViewById(rootView, id);
      if (greetingCards == null) {
        break missingId;
      }

      id = R.id.layoutNative;
      LinearLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new CmActivitySelectgreetingBinding((RelativeLayout) rootView, addlayout, adslayoutq,
          createNew, createimage, createtext, flAdplaceholder, greetingCards, layoutNative);
    }
    // Converts the numeric ID into its resource name, so the message shows something like
    // package:id/greetingCards rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
