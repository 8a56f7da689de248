/*
 * Keeps final references to the root and eleven child views of the activity_main_three layout.
 * Both inflate overloads inflate that layout and then call bind, which can also take an
 * already-built view tree. bind checks every required id before constructing the holder. If any id
 * is absent, no holder is made, and a NullPointerException reports the first absent id in search
 * order.
 */
package com.meltalix.bajiepower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ActivityMainThreeBinding implements ViewBinding {
  /**
   * The root must be a FrameLayout, because bind casts it to one before constructing the holder.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView rvLog;

  @NonNull
  public final SignalView signalView;

  @NonNull
  public final TextView tvDeviceVersionId;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final VideoImagePlayer videoPlayer;

  private ActivityMainThreeBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 banner,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout flTop, @NonNull ImageView ivBottom,
      @NonNull ImageView ivQRCode, @NonNull ImageView ivRight, @NonNull RecyclerView rvLog,
      @NonNull SignalView signalView, @NonNull TextView tvDeviceVersionId,
      @NonNull TextView tvInfo, @NonNull VideoImagePlayer videoPlayer) {
    this.rootView = rootView;
    this.banner = banner;
    this.flBottom = flBottom;
    this.flTop = flTop;
    this.ivBottom = ivBottom;
    this.ivQRCode = ivQRCode;
    this.ivRight = ivRight;
    this.rvLog = rvLog;
    this.signalView = signalView;
    this.tvDeviceVersionId = tvDeviceVersionId;
    this.tvInfo = tvInfo;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static ActivityMainThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag; parent only shapes the root's layout
    // params, and the add happens below if requested.
    View root = inflater.inflate(R.layout.activity_main_three, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The search runs top to bottom and stops at the first null. For example, if flBottom is
    // absent, only banner has been found, id is R.id.flBottom, and flTop onward is skipped.
    missingId: {
      id = R.id.banner;
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.flTop;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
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

      // Last lookup; if it succeeds, every required view exists and the holder is built below.
      id = R.id.videoPlayer;
      VideoImagePlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only here, so a wrongly typed root fails after
      // all children were found, with a ClassCastException.
      return new ActivityMainThreeBinding((FrameLayout) rootView, banner, flBottom, flTop, ivBottom,
          ivQRCode, ivRight, rvLog, signalView, tvDeviceVersionId, tvInfo, videoPlayer);
    }
    // getResourceName gives the package:type/name form of the id, which makes the exception
    // message name the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
