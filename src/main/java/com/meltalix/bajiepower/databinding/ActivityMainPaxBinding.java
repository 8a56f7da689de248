/*
 * Binds the root and eleven child views of the activity_main_pax layout, including the
 * rent-related image, container and text views, to final fields. inflate inflates that layout and
 * then calls bind, which callers may also use on an already-built tree. bind checks each required
 * id in turn and only builds the holder when every view exists. On the first absent id it throws
 * with that id's resource name.
 */
package com.meltalix.bajiepower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.meltalix.bajiebasicsdk.weight.SignalView;
import com.meltalix.bajiepower.R;
import com.meltalix.bajiepower.player.VideoImagePlayer;

public final class ActivityMainPaxBinding implements ViewBinding {
  /**
   * Must be a FrameLayout, since bind casts the given root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final ImageView ivPos;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final ImageView ivRent;

  @NonNull
  public final LinearLayout llRent;

  @NonNull
  public final RecyclerView rvLog;

  @NonNull
  public final SignalView signalView;

  @NonNull
  public final TextView tvDeviceVersionId;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvRentPower;

  @NonNull
  public final VideoImagePlayer videoPlayer;

  /**
   * Only bind calls this, and only once all eleven children were found, so each field is non-null.
   */
  private ActivityMainPaxBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 banner,
      @NonNull ImageView ivPos, @NonNull ImageView ivQRCode, @NonNull ImageView ivRent,
      @NonNull LinearLayout llRent, @NonNull RecyclerView rvLog, @NonNull SignalView signalView,
      @NonNull TextView tvDeviceVersionId, @NonNull TextView tvInfo, @NonNull TextView tvRentPower,
      @NonNull VideoImagePlayer videoPlayer) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivPos = ivPos;
    this.ivQRCode = ivQRCode;
    this.ivRent = ivRent;
    this.llRent = llRent;
    this.rvLog = rvLog;
    this.signalView = signalView;
    this.tvDeviceVersionId = tvDeviceVersionId;
    this.tvInfo = tvInfo;
    this.tvRentPower = tvRentPower;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainPaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attachToRoot is false, so the
    // root is not added to the parent at this point.
    View root = inflater.inflate(R.layout.activity_main_pax, parent, false);
    // A true flag with a null parent would fail on addView, so callers asking to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainPaxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup sets id before searching, so on a break id names the view that was absent.
    // Example: with banner, iv_pos and ivQRCode present but iv_rent absent, the search stops
    // there, and ll_rent and the rest are never checked.
    missingId: {
      id = R.id.banner;
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_pos;
      ImageView ivPos = ViewBindings.findChildViewById(rootView, id);
      if (ivPos == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      // Several ids here use underscores (iv_rent, ll_rent, tv_rent_power), while their fields are
      // camel case; a rename in the layout must be matched in these lookups.
      id = R.id.iv_rent;
      ImageView ivRent = ViewBindings.findChildViewById(rootView, id);
      if (ivRent == null) {
        break missingId;
      }

      id = R.id.ll_rent;
      LinearLayout llRent = ViewBindings.findChildViewById(rootView, id);
      if (llRent == null) {
        break missingId;
      }

      id = R.id.rvLog;
      RecyclerView rvLog = ViewBindings.findChildViewById(rootView, id);
      if (rvLog == null) {
        break missingId;
      }

      id = R.id.signalView;
      SignalView signalView = ViewBindings.findChildViewById(rootView, id);
      if (signalView == null) {
        break missingId;
      }

      id = R.id.tvDeviceVersionId;
      TextView tvDeviceVersionId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceVersionId == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_rent_power;
      TextView tvRentPower = ViewBindings.findChildViewById(rootView, id);
      if (tvRentPower == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoImagePlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root cast happens after all children are found,
      // so a wrong root type throws ClassCastException rather than the missing-view message.
      return new ActivityMainPaxBinding((FrameLayout) rootView, banner, ivPos, ivQRCode, ivRent,
          llRent, rvLog, signalView, tvDeviceVersionId, tvInfo, tvRentPower, videoPlayer);
    }
    // Converts the id into its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
