/*
 * Wraps a layout whose root is a LinearLayout and that exposes no child views, so a binding is
 * only a typed handle to that root; callers get one from either inflate overload or from bind on a
 * view they already hold.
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

public final class ViewFireVoltPosNotWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewFireVoltPosNotWorkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFireVoltPosNotWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFireVoltPosNotWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when asked to attach, so the parent only supplies layout
    // params and the returned view is the layout root; the addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_fire_volt_pos_not_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFireVoltPosNotWorkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ViewFireVoltPosNotWorkBinding((LinearLayout) rootView);
  }
}
