/*
 * Gives typed access to the ten required views of the cm_fragment_alignment layout, whose root is
 * a FrameLayout. The inflate overloads produce the view tree and call bind, which walks the ten
 * IDs in a fixed sequence. The constructor runs only when every lookup returned a view, so each
 * public field is non-null. The binding only hands out references; it sets no values, listeners or
 * links between the views.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class CmFragmentAlignmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout alignRelative;

  @NonNull
  public final ImageView centeralignImage;

  @NonNull
  public final ImageView leftalignImage;

  @NonNull
  public final ImageView rightalignImage;

  /**
   * shadowSeekbar and shadowText are separate fields with nothing here tying them together; any
   * syncing of the label to the seek bar position is up to the caller.
   */
  @NonNull
  public final SeekBar shadowSeekbar;

  @NonNull
  public final TextView shadowText;

  /**
   * Like the shadow pair, sizeSeekbar and sizeText are independent references.
   */
  @NonNull
  public final SeekBar sizeSeekbar;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final RelativeLayout textshadowRelative;

  @NonNull
  public final RelativeLayout textsizeRelative;

  /**
   * Receives the root plus the ten children in the same order bind finds them.
   */
  private CmFragmentAlignmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout alignRelative, @NonNull ImageView centeralignImage,
      @NonNull ImageView leftalignImage, @NonNull ImageView rightalignImage,
      @NonNull SeekBar shadowSeekbar, @NonNull TextView shadowText, @NonNull SeekBar sizeSeekbar,
      @NonNull TextView sizeText, @NonNull RelativeLayout textshadowRelative,
      @NonNull RelativeLayout textsizeRelative) {
    this.rootView = rootView;
    this.alignRelative = alignRelative;
    this.centeralignImage = centeralignImage;
    this.leftalignImage = leftalignImage;
    this.rightalignImage = rightalignImage;
    this.shadowSeekbar = shadowSeekbar;
    this.shadowText = shadowText;
    this.sizeSeekbar = sizeSeekbar;
    this.sizeText = sizeText;
    this.textshadowRelative = textshadowRelative;
    this.textsizeRelative = textsizeRelative;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument overload with a null parent and no attachment.
   */
  @NonNull
  public static CmFragmentAlignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root to parent only on request; requesting it
   * with a null parent throws from addView.
   */
  @NonNull
  public static CmFragmentAlignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_fragment_alignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmFragmentAlignmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the ID of the first one missing.
    int id;
    missingId: {
      // Lookups run from align_relative through textsize_relative; if sizeText and
      // textsize_relative are both absent, sizeText is reported because it is checked first.
      id = R.id.align_relative;
      LinearLayout alignRelative = ViewBindings.findChildViewById(rootView, id);
      if (alignRelative == null) {
        break missingId;
      }

      id = R.id.centeralign_image;
      ImageView centeralignImage = ViewBindings.findChildViewById(rootView, id);
      if (centeralignImage == null) {
        break missingId;
      }

      id = R.id.leftalign_image;
      ImageView leftalignImage = ViewBindings.findChildViewById(rootView, id);
      if (leftalignImage == null) {
        break missingId;
      }

      id = R.id.rightalign_image;
      ImageView rightalignImage = ViewBindings.findChildViewById(rootView, id);
      if (rightalignImage == null) {
        break missingId;
      }

      id = R.id.shadowSeekbar;
      SeekBar shadowSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (shadowSeekbar == null) {
        break missingId;
      }

      id = R.id.shadowText;
      TextView shadowText = ViewBindings.findChildViewById(rootView, id);
      if (shadowText == null) {
        break missingId;
      }

      id = R.id.sizeSeekbar;
      SeekBar sizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekbar == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.textshadow_relative;
      RelativeLayout textshadowRelative = ViewBindings.findChildViewById(rootView, id);
      if (textshadowRelative == null) {
        break missingId;
      }

      id = R.id.textsize_relative;
      RelativeLayout textsizeRelative = ViewBindings.findChildViewById(rootView, id);
      if (textsizeRelative == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new CmFragmentAlignmentBinding((FrameLayout) rootView, alignRelative, centeralignImage,
          leftalignImage, rightalignImage, shadowSeekbar, shadowText, sizeSeekbar, sizeText,
          textshadowRelative, textsizeRelative);
    }
    // Turns the failing integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
