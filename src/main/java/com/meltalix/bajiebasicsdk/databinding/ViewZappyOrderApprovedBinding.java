/*
 * Binds the view_zappy_order_approved layout, a LinearLayout root with a main text and a sub text
 * view, to typed fields. Both inflate methods end in bind, which also accepts a root inflated
 * elsewhere. bind looks up the sub text first and the main text second, stopping at the first one
 * missing, so a binding always holds both views.
 */
package com.meltalix.bajiebasicsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalix.bajiebasicsdk.R;

public final class ViewZappyOrderApprovedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the one root for both fields.
   */
  @NonNull
  public final LinearLayout dialogLoadingView;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvText;

  private ViewZappyOrderApprovedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLoadingView, @NonNull TextView tvSubText, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.tvSubText = tvSubText;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZappyOrderApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZappyOrderApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back; a non-null parent only
    // supplies layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_zappy_order_approved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZappyOrderApprovedBinding bind(@NonNull View rootView) {
    // Throws ClassCastException for a root that is not a LinearLayout, before any lookup.
    LinearLayout dialogLoadingView = (LinearLayout) rootView;

    int id;
    missingId: {
      // The sub text is checked first, so when both views are missing the error names
      // R.id.tvSubText.
      id = R.id.tvSubText;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      // Only reached once tvSubText is found; a missing tvText leaves id at R.id.tvText for the
      // message.
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewZappyOrderApprovedBinding((LinearLayout) rootView, dialogLoadingView,
          tvSubText, tvText);
    }
    // Converts the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
