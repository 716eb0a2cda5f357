/*
 * Holds a typed reference to the single TextView of the copytext layout under a LinearLayout root.
 * inflate creates the tree and bind finds copytxt before it builds the binding.
 */
package com.evmerio.wifemessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.wifemessages.R;

public final class CopytextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copytxt;

  private CopytextBinding(@NonNull LinearLayout rootView, @NonNull TextView copytxt) {
    this.rootView = rootView;
    this.copytxt = copytxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopytextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopytextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.copytext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopytextBinding bind(@NonNull View rootView) {
    // With only one view to find, bind checks it and throws at once, without the labeled block the
    // other bindings use.
    int id = R.id.copytxt;
    TextView copytxt = ViewBindings.findChildViewById(rootView, id);
    if (copytxt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast to LinearLayout happens only after copytxt is found; any other root type throws
    // ClassCastException.
    return new CopytextBinding((LinearLayout) rootView, copytxt);
  }
}
