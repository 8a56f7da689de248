/*
 * Binds the item_battery_info layout, whose root is a FrameLayout, to three TextViews. Both
 * inflate overloads end in bind, which looks up each child by id under the root and builds the
 * binding only when all three are present. If one is missing, bind throws an exception naming that
 * id. The fields are final, so the binding keeps the views it found and does not look them up
 * again.
 */
package com.meltalix.bajiepower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalix.bajiepower.R;

public final class ItemBatteryInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNumber;

  private ItemBatteryInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBattery,
      @NonNull TextView tvInfo, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvBattery = tvBattery;
    this.tvInfo = tvInfo;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true adds the root to parent after inflation, so that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_battery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatteryInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Checked in the order tv_battery, tv_info, tv_number; if tv_battery and tv_number are both
    // missing, only tv_battery is reported, because the block breaks at the first miss.
    missingId: {
      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view passed in is not a FrameLayout.
      return new ItemBatteryInfoBinding((FrameLayout) rootView, tvBattery, tvInfo, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
