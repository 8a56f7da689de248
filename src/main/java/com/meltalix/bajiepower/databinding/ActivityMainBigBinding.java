/*
 * Binds the activity_main_big layout's twelve required views, including a ViewPager2 banner, a
 * RecyclerView log list, a SignalView and a VideoImagePlayer, to final fields. Callers go through
 * inflate, which passes the new root to bind. bind checks each child in declaration order and
 * stops at the first absent one, turning its numeric ID into a resource name for a
 * NullPointerException message. On success every field is non-null and getRoot returns the
 * FrameLayout root.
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

public final class ActivityMainBigBinding implements ViewBinding {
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
  public final ImageView ivPos;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final RecyclerView rvLog;

  @NonNull
  public final SignalView signalView;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceVersionId;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final VideoImagePlayer videoPlayer;

  /**
   * Only bind calls this, after all twelve lookups have returned non-null views.
   */
  private ActivityMainBigBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 banner,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout flTop, @NonNull ImageView ivBottom,
      @NonNull ImageView ivPos, @NonNull ImageView ivQRCode, @NonNull RecyclerView rvLog,
      @NonNull SignalView signalView, @NonNull TextView tvDeviceId,
      @NonNull TextView tvDeviceVersionId, @NonNull TextView tvInfo,
      @NonNull VideoImagePlayer videoPlayer) {
    this.rootView = rootView;
    this.banner = banner;
    this.flBottom = flBottom;
    this.flTop = flTop;
    this.ivBottom = ivBottom;
    this.ivPos = ivPos;
    this.ivQRCode = ivQRCode;
    this.rvLog = rvLog;
    this.signalView = signalView;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceVersionId = tvDeviceVersionId;
    this.tvInfo = tvInfo;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and attachment is done by hand afterwards,
    // so bind always receives the layout root itself rather than the parent. A true flag with a
    // null parent throws when addView is reached.
    View root = inflater.inflate(R.layout.activity_main_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBigBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures: any null lookup breaks out with id still
    // set to the missing view, and only a full pass reaches the return inside.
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

      // The resource is named iv_pos while the field is ivPos, so a failure message for this view
      // reads iv_pos.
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

      id = R.id.rvLog;
      RecyclerView rvLog = ViewBindings.findChildViewById(rootView, id);
      if (rvLog == null) {
        break missingId;
      }

      id = R.id.signalView;
      // SignalView comes from a separate library package; the generic lookup takes its target type
      // from the variable, so a view of another class under this ID would fail with
      // ClassCastException.
      SignalView signalView = ViewBindings.findChildViewById(rootView, id);
      if (signalView == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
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

      // Casting to FrameLayout requires the layout's root element to be one.
      return new ActivityMainBigBinding((FrameLayout) rootView, banner, flBottom, flTop, ivBottom,
          ivPos, ivQRCode, rvLog, signalView, tvDeviceId, tvDeviceVersionId, tvInfo, videoPlayer);
    }
    // getResourceName yields the full package:type/name form, such as
    // com.meltalix.bajiepower:id/videoPlayer when that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
