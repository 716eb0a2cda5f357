/*
 * Holds typed references to the views of the consent_iagree layout, one Button and two TextViews
 * under a LinearLayout root. Either inflate overload creates the tree and hands its root to bind,
 * which finds btn_agree, displayads_text and displayads_text2 in that order. The binding is
 * constructed only when all three are present.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class ConsentIagreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final TextView displayadsText;

  @NonNull
  public final TextView displayadsText2;

  /**
   * Private; instances come only from bind, so all three fields are always non-null.
   */
  private ConsentIagreeBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull TextView displayadsText, @NonNull TextView displayadsText2) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.displayadsText = displayadsText;
    this.displayadsText2 = displayadsText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentIagreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentIagreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consent_iagree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentIagreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      // displayads_text and displayads_text2 are separate ids, and both must be present for bind
      // to succeed.
      id = R.id.displayads_text;
      TextView displayadsText = ViewBindings.findChildViewById(rootView, id);
      if (displayadsText == null) {
        break missingId;
      }

      id = R.id.displayads_text2;
      TextView displayadsText2 = ViewBindings.findChildViewById(rootView, id);
      if (displayadsText2 == null) {
        break missingId;
      }

      return new ConsentIagreeBinding((LinearLayout) rootView, btnAgree, displayadsText,
          displayadsText2);
    }
    // getResourceName turns the stored id into package:id/entry form, so a missing second text
    // view is reported by a name ending in id/displayads_text2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
