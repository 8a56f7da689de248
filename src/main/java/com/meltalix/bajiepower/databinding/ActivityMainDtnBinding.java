/*
 * Holds direct references to the root and thirteen child views of the activity_main_dtn layout, so
 * callers reach them without their own id lookups. An instance comes either from inflate, which
 * inflates the layout and passes the root to bind, or from bind on a view tree the caller already
 * has. bind looks up each required view once and builds the holder only if every lookup succeeds.
 * Otherwise it throws, naming the first id it could not find. All fields are final and set only
 * through the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.meltalix.bajiebasicsdk.weight.SignalView;
import com.meltalix.bajiepower.R;
import com.meltalix.bajiepower.player.VideoImagePlayer;

public final class ActivityMainDtnBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to FrameLayout, so the layout's top
   * element must be one.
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
  public final Button tvRent;

  @NonNull
  public final VideoImagePlayer videoPlayer;

  private ActivityMainDtnBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 banner,
      @NonNull FrameLayout flRight, @NonNull FrameLayout flTop, @NonNull ImageView ivBottom,
      @NonNull ImageView ivPos, @NonNull ImageView ivQRCode, @NonNull ImageView ivRight,
      @NonNull RecyclerView rvLog, @NonNull SignalView signalView,
      @NonNull TextView tvDeviceVersionId, @NonNull TextView tvInfo, @NonNull Button tvRent,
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
    this.tvRent = tvRent;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater does not resolve the root's layout parameters against any
   * container.
   */
  @NonNull
  public static ActivityMainDtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build the root's layout
    // params from the parent, and leaves adding the root to the check below.
    View root = inflater.inflate(R.layout.activity_main_dtn, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDtnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Views are searched in this fixed order. If banner through iv_pos are found but ivQRCode is
    // not, id holds R.id.ivQRCode at the break, and the later views are never looked up.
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

      // The field ivPos reads the view whose id is iv_pos, so renaming either side means changing
      // this lookup.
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

      id = R.id.tvRent;
      // This view is typed as Button, unlike the other text fields, so the element with this id
      // must be a Button or a subclass.
      Button tvRent = ViewBindings.findChildViewById(rootView, id);
      if (tvRent == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoImagePlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The FrameLayout cast comes last, so a root
      // of another type fails with a ClassCastException, not the missing-view message.
      return new ActivityMainDtnBinding((FrameLayout) rootView, banner, flRight, flTop, ivBottom,
          ivPos, ivQRCode, ivRight, rvLog, signalView, tvDeviceVersionId, tvInfo, tvRent,
          videoPlayer);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
