/*
 * Gives typed access to the root and twelve child views of the activity_main_full layout. The
 * inflate overloads inflate that layout and always finish in bind, and bind can also be called on
 * an existing tree. bind finds each required view in turn and constructs the holder only when all
 * are present. A missing one ends the search with a NullPointerException naming its id. The public
 * fields are final and assigned once, in the private constructor.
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

public final class ActivityMainFullBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout, so this field is only valid when the layout's
   * top element is a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivPos;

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

  /**
   * Called only from bind, after every lookup has produced a view, so no field is ever null.
   */
  private ActivityMainFullBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 banner,
      @NonNull FrameLayout flRight, @NonNull FrameLayout flTop, @NonNull ImageView ivBottom,
      @NonNull ImageView ivPos, @NonNull ImageView ivQRCode, @NonNull ImageView ivRight,
      @NonNull RecyclerView rvLog, @NonNull SignalView signalView,
      @NonNull TextView tvDeviceVersionId, @NonNull TextView tvInfo,
      @NonNull VideoImagePlayer videoPlayer) {
    this.rootView = rootView;
    this.banner = banner;
    this.flRight = flRight;
    this.flTop = flTop;
    this.ivBottom = ivBottom;
    this.ivPos = ivPos;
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
   * Convenience form with no parent and no attaching, equal to inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityMainFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given; the parent only informs the root's
    // layout params, and attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.activity_main_full, parent, false);
    // When true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking a required id fails at inflation time.
    return bind(root);
  }

  @NonNull
  public static ActivityMainFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow this order, and the first null stops the search. Example: if only videoPlayer
    // is missing, eleven views are found first, and id is R.id.videoPlayer when the block is left.
    missingId: {
      id = R.id.banner;
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.flRight;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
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

      // The id iv_pos backs the field ivPos; the two names differ, so both must be kept in step
      // when either changes.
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

      id = R.id.videoPlayer;
      VideoImagePlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Runs only if no lookup broke out. The cast of the root happens here, after all children
      // are found, so a non-FrameLayout root throws ClassCastException instead.
      return new ActivityMainFullBinding((FrameLayout) rootView, banner, flRight, flTop, ivBottom,
          ivPos, ivQRCode, ivRight, rvLog, signalView, tvDeviceVersionId, tvInfo, videoPlayer);
    }
    // The resource name, in package:type/name form, replaces the numeric id so the failure message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
