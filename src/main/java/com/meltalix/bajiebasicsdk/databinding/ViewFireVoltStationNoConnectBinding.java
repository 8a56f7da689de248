/*
 * Provides a typed handle to a layout whose root is a LinearLayout with no exposed child views;
 * inflate creates the tree and bind wraps an existing root.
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

public final class ViewFireVoltStationNoConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewFireVoltStationNoConnectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFireVoltStationNoConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFireVoltStationNoConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_fire_volt_station_no_connect, parent, false);
    // Adding by hand, rather than letting inflate attach, keeps root as the returned view; a null
    // parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFireVoltStationNoConnectBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the LinearLayout cast below are the only
    // validation; the cast throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewFireVoltStationNoConnectBinding((LinearLayout) rootView);
  }
}
