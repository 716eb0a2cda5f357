/*
 * Holds typed references to the seven named views of the cm_fragment_bgimages layout, whose root
 * is a FrameLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by id and calls the private constructor only after every lookup succeeds.
 * Code that already has an inflated view can call bind directly. Once built, the binding does no
 * further lookups and returns the root through getRoot.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class CmFragmentBgimagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout SizeSelectRelative;

  @NonNull
  public final RecyclerView bgImgsReycler;

  @NonNull
  public final ScrollView bgScrollview;

  @NonNull
  public final RadioGroup bgSizeGroup;

  @NonNull
  public final RadioButton radioLandscape;

  @NonNull
  public final RadioButton radioPortrait;

  @NonNull
  public final RadioButton radioSquare;

  private CmFragmentBgimagesBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout SizeSelectRelative, @NonNull RecyclerView bgImgsReycler,
      @NonNull ScrollView bgScrollview, @NonNull RadioGroup bgSizeGroup,
      @NonNull RadioButton radioLandscape, @NonNull RadioButton radioPortrait,
      @NonNull RadioButton radioSquare) {
    this.rootView = rootView;
    this.SizeSelectRelative = SizeSelectRelative;
    this.bgImgsReycler = bgImgsReycler;
    this.bgScrollview = bgScrollview;
    this.bgSizeGroup = bgSizeGroup;
    this.radioLandscape = radioLandscape;
    this.radioPortrait = radioPortrait;
    this.radioSquare = radioSquare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmFragmentBgimagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmFragmentBgimagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and inflate returns the layout's own root rather than the parent, which is the view bind
    // needs. Attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.cm_fragment_bgimages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmFragmentBgimagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // The lookups run in the order below and the first null breaks out, so only the first missing
    // view is reported and later ones are never checked. For example, if bg_Scrollview is absent,
    // id still holds R.id.bg_Scrollview when control leaves the block.
    missingId: {
      id = R.id.SizeSelectRelative;
      RelativeLayout SizeSelectRelative = ViewBindings.findChildViewById(rootView, id);
      if (SizeSelectRelative == null) {
        break missingId;
      }

      id = R.id.bgImgsReycler;
      RecyclerView bgImgsReycler = ViewBindings.findChildViewById(rootView, id);
      if (bgImgsReycler == null) {
        break missingId;
      }

      id = R.id.bg_Scrollview;
      ScrollView bgScrollview = ViewBindings.findChildViewById(rootView, id);
      if (bgScrollview == null) {
        break missingId;
      }

      id = R.id.bgSize_Group;
      RadioGroup bgSizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (bgSizeGroup == null) {
        break missingId;
      }

      id = R.id.radioLandscape;
      RadioButton radioLandscape = ViewBindings.findChildViewById(rootView, id);
      if (radioLandscape == null) {
        break missingId;
      }

      id = R.id.radioPortrait;
      RadioButton radioPortrait = ViewBindings.findChildViewById(rootView, id);
      if (radioPortrait == null) {
        break missingId;
      }

      id = R.id.radioSquare;
      RadioButton radioSquare = ViewBindings.findChildViewById(rootView, id);
      if (radioSquare == null) {
        break missingId;
      }

      // This line is reached only when all seven views were found; the cast throws
      // ClassCastException if rootView is not a FrameLayout.
      return new CmFragmentBgimagesBinding((FrameLayout) rootView, SizeSelectRelative, bgImgsReycler,
          bgScrollview, bgSizeGroup, radioLandscape, radioPortrait, radioSquare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
