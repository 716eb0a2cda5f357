/*
 * Wraps the cm_fontitem layout, a RelativeLayout root holding one required sampleText view, which
 * inflate creates and bind looks up before any instance exists.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class CmFontitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sampleText;

  /**
   * Private; bind is the only caller and guarantees sampleText is non-null.
   */
  private CmFontitemBinding(@NonNull RelativeLayout rootView, @NonNull TextView sampleText) {
    this.rootView = rootView;
    this.sampleText = sampleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmFontitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent after inflation, so parent must not be
   * null in that case.
   */
  @NonNull
  public static CmFontitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_fontitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmFontitemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the ID of the first one missing.
    int id;
    // With a single required child the block either returns at once or breaks with id still
    // holding the sampleText ID.
    missingId: {
      id = R.id.sampleText;
      TextView sampleText = ViewBindings.findChildViewById(rootView, id);
      if (sampleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is anything other than a RelativeLayout.
      return new CmFontitemBinding((RelativeLayout) rootView, sampleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
