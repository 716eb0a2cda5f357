/*
 * Holds typed references to the four named views of the consent_dialog layout, three Buttons and a
 * TextView under a LinearLayout root. The inflate overloads build the view tree and pass its root
 * to bind. bind finds btn_lmore, btn_np, btn_p and displayads_text in that order. It builds the
 * binding only when all four exist and otherwise throws, naming the first one that is missing.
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

public final class ConsentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLmore;

  @NonNull
  public final Button btnNp;

  @NonNull
  public final Button btnP;

  @NonNull
  public final TextView displayadsText;

  private ConsentDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnLmore,
      @NonNull Button btnNp, @NonNull Button btnP, @NonNull TextView displayadsText) {
    this.rootView = rootView;
    this.btnLmore = btnLmore;
    this.btnNp = btnNp;
    this.btnP = btnP;
    this.displayadsText = displayadsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here with attachToRoot false lets the parent supply layout params while
    // inflate still returns the layout's root for bind.
    View root = inflater.inflate(R.layout.consent_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // If btn_p is missing but both buttons before it exist, id holds R.id.btn_p when the block is
    // left, so the message ends in id/btn_p and displayads_text is never searched.
    missingId: {
      id = R.id.btn_lmore;
      Button btnLmore = ViewBindings.findChildViewById(rootView, id);
      if (btnLmore == null) {
        break missingId;
      }

      id = R.id.btn_np;
      Button btnNp = ViewBindings.findChildViewById(rootView, id);
      if (btnNp == null) {
        break missingId;
      }

      id = R.id.btn_p;
      Button btnP = ViewBindings.findChildViewById(rootView, id);
      if (btnP == null) {
        break missingId;
      }

      id = R.id.displayads_text;
      TextView displayadsText = ViewBindings.findChildViewById(rootView, id);
      if (displayadsText == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ConsentDialogBinding((LinearLayout) rootView, btnLmore, btnNp, btnP,
          displayadsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
