/*
 * Wraps the views of the activity_main_wizarpos layout in typed, non-null fields. A caller either
 * uses one of the inflate overloads, which builds the tree and hands its root to bind, or calls
 * bind on a tree it already has. bind looks up eleven child views by id and builds the object only
 * when all are found. Otherwise it throws, naming the first id that is missing.
 */
package com.meltalix.bajiepower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.meltalix.bajiebasicsdk.weight.SignalView;
import com.meltalix.bajiepower.R;
import com.meltalix.bajiepower.player.VideoImagePlayer;

public final class ActivityMainWizarposBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the incoming view to ConstraintLayout, so
   * a layout with a different root class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivPos;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final RecyclerView rvLog;

  @NonNull
  public final SignalView signalView;

  @NonNull
  public final TextView tvDeviceVersionId;

  @NonNull
  public final TextView tvInfo;

  /**
   * Typed as Button even though its name starts with tv. The view under this id must be a Button
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button tvRent;

  @NonNull
  public final VideoImagePlayer videoPlayer;

  /**
   * Private, so every instance comes from bind, and every argument has been checked non-null
   * there. The parameter order must match the argument list in bind.
   */
  private ActivityMainWizarposBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 banner, @NonNull FrameLayout flBottom, @NonNull FrameLayout flTop,
      @NonNull ImageView ivPos, @NonNull ImageView ivQRCode, @NonNull RecyclerView rvLog,
      @NonNull SignalView signalView, @NonNull TextView tvDeviceVersionId,
      @NonNull TextView tvInfo, @NonNull Button tvRent, @NonNull VideoImagePlayer videoPlayer) {
    this.rootView = rootView;
    this.banner = banner;
    this.flBottom = flBottom;
    this.flTop = flTop;
    this.ivPos = ivPos;
    this.ivQRCode = ivQRCode;
    this.rvLog = rvLog;
    this.signalView = signalView;
    this.tvDeviceVersionId = tvDeviceVersionId;
    this.tvInfo = tvInfo;
    this.tvRent = tvRent;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainWizarposBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into params for any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainWizarposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand, so the returned root is the
    // layout's own top view and never the parent. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main_wizarpos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainWizarposBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      // The generic result is cast on assignment, so a view of another class under this id throws
      // ClassCastException instead of taking the missing-id path.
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

      id = R.id.tvRent;
      Button tvRent = ViewBindings.findChildViewById(rootView, id);
      if (tvRent == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoImagePlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ActivityMainWizarposBinding((ConstraintLayout) rootView, banner, flBottom, flTop,
          ivPos, ivQRCode, rvLog, signalView, tvDeviceVersionId, tvInfo, tvRent, videoPlayer);
    }
    // Reached only through a break. For example, if flTop is absent, id still holds R.id.flTop,
    // and the message ends with its package:id/flTop name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
