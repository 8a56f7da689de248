/*
 * Binds the view_fire_volt_card_declined layout, which exposes no child views, so the binding
 * holds only its LinearLayout root. The inflate overloads create the view and pass it to bind, and
 * getRoot returns it.
 */
package com.meltalix.bajiebasicsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltalix.bajiebasicsdk.R;

public final class ViewFireVoltCardDeclinedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewFireVoltCardDeclinedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFireVoltCardDeclinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFireVoltCardDeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below, so true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_fire_volt_card_declined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFireVoltCardDeclinedBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure bind checks explicitly, and it
    // reports it by the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ViewFireVoltCardDeclinedBinding((LinearLayout) rootView);
  }
}
