/*
 * Gives typed access to the seven required views of the cm_fragment_bgblur layout under a
 * FrameLayout root. inflate builds the tree and passes it to bind, which checks each view in a set
 * order and constructs the binding only when all are present. A missing view raises a
 * NullPointerException with the name of the first ID not found. The binding sets no state on the
 * views, so their setup is left to the caller.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class CmFragmentBgblurBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bgblurRelative;

  /**
   * The binding does not connect blurSeekbar to blurText; keeping the text in step with the bar is
   * the caller's job.
   */
  @NonNull
  public final SeekBar blurSeekbar;

  @NonNull
  public final TextView blurText;

  /**
   * Nothing here sets an adapter on this RecyclerView; the binding only locates it.
   */
  @NonNull
  public final RecyclerView borderColorRecycler;

  @NonNull
  public final RelativeLayout borderRelative;

  /**
   * borderSeekbar and borderText, like the blur pair, are independent references.
   */
  @NonNull
  public final SeekBar borderSeekbar;

  @NonNull
  public final TextView borderText;

  /**
   * Private; instances come only from bind, after all seven arguments have been checked for null.
   */
  private CmFragmentBgblurBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bgblurRelative, @NonNull SeekBar blurSeekbar,
      @NonNull TextView blurText, @NonNull RecyclerView borderColorRecycler,
      @NonNull RelativeLayout borderRelative, @NonNull SeekBar borderSeekbar,
      @NonNull TextView borderText) {
    this.rootView = rootView;
    this.bgblurRelative = bgblurRelative;
    this.blurSeekbar = blurSeekbar;
    this.blurText = blurText;
    this.borderColorRecycler = borderColorRecycler;
    this.borderRelative = borderRelative;
    this.borderSeekbar = borderSeekbar;
    this.borderText = borderText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmFragmentBgblurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with parent.addView after
   * inflation.
   */
  @NonNull
  public static CmFragmentBgblurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_fragment_bgblur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmFragmentBgblurBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the ID of the first one missing.
    int id;
    missingId: {
      // Each lookup overwrites id first, so after a break id names the view that was missing, e.g.
      // the borderColorRecycler ID if the RecyclerView is absent.
      id = R.id.bgblur_relative;
      RelativeLayout bgblurRelative = ViewBindings.findChildViewById(rootView, id);
      if (bgblurRelative == null) {
        break missingId;
      }

      id = R.id.blurSeekbar;
      SeekBar blurSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (blurSeekbar == null) {
        break missingId;
      }

      id = R.id.blurText;
      TextView blurText = ViewBindings.findChildViewById(rootView, id);
      if (blurText == null) {
        break missingId;
      }

      id = R.id.borderColorRecycler;
      RecyclerView borderColorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (borderColorRecycler == null) {
        break missingId;
      }

      id = R.id.border_relative;
      RelativeLayout borderRelative = ViewBindings.findChildViewById(rootView, id);
      if (borderRelative == null) {
        break missingId;
      }

      id = R.id.borderSeekbar;
      SeekBar borderSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (borderSeekbar == null) {
        break missingId;
      }

      id = R.id.borderText;
      TextView borderText = ViewBindings.findChildViewById(rootView, id);
      if (borderText == null) {
        break missingId;
      }

      // All seven views were found; the cast requires the layout root to be a FrameLayout.
      return new CmFragmentBgblurBinding((FrameLayout) rootView, bgblurRelative, blurSeekbar,
          blurText, borderColorRecycler, borderRelative, borderSeekbar, borderText);
    }
    // The resource name gives a readable ID in the message instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
