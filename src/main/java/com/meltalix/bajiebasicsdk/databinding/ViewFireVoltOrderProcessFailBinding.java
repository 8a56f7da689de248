/*
 * Binds the view_fire_volt_order_process_fail layout, exposing its LinearLayout root and one
 * tv_countdown TextView. The inflate overloads build the tree and call bind, which looks up
 * tv_countdown. If it is missing, bind throws with its resource name; otherwise it returns the
 * binding.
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

public final class ViewFireVoltOrderProcessFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved once in bind, so callers can update the text repeatedly without searching the tree
   * again.
   */
  @NonNull
  public final TextView tvCountdown;

  private ViewFireVoltOrderProcessFailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFireVoltOrderProcessFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFireVoltOrderProcessFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does, and it throws NullPointerException if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.view_fire_volt_order_process_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFireVoltOrderProcessFailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Only tv_countdown is required, so a failure message can only name that id.
    missingId: {
      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ViewFireVoltOrderProcessFailBinding((LinearLayout) rootView, tvCountdown);
    }
    // Reached only through the break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
