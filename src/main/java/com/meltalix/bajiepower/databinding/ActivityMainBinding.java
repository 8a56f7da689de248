/*
 * Binds the sixteen required views of the activity_main layout, from the banner ViewPager2 and the
 * side and top FrameLayouts to the rent Button and the VideoImagePlayer, into final fields of one
 * object. The static inflate overloads create the view tree and feed its root to bind, which looks
 * up every child under that root in a fixed sequence. The first lookup that finds nothing ends the
 * sequence and becomes a NullPointerException carrying the missing view's resource name. Otherwise
 * the constructor stores all sixteen references plus the FrameLayout root.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivBorder1;

  @NonNull
  public final ImageView ivBorder2;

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
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceVersionId;

  @NonNull
  public final TextView tvInfo;

  /**
   * Typed Button, not TextView; bind reads R.id.tvRent into a Button variable, so the layout must
   * declare a Button or a subclass there.
   */
  @NonNull
  public final Button tvRent;

  @NonNull
  public final VideoImagePlayer videoPlayer;

  /**
   * Reached only from bind once all sixteen children are found, which is why each parameter can be
   * marked NonNull.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 banner,
      @NonNull FrameLayout flRight, @NonNull FrameLayout flTop, @NonNull ImageView ivBorder1,
      @NonNull ImageView ivBorder2, @NonNull ImageView ivBottom, @NonNull ImageView ivPos,
      @NonNull ImageView ivQRCode, @NonNull ImageView ivRight, @NonNull RecyclerView rvLog,
      @NonNull SignalView signalView, @NonNull TextView tvDeviceId,
      @NonNull TextView tvDeviceVersionId, @NonNull TextView tvInfo, @NonNull Button tvRent,
      @NonNull VideoImagePlayer videoPlayer) {
    this.rootView = rootView;
    this.banner = banner;
    this.flRight = flRight;
    this.flTop = flTop;
    this.ivBorder1 = ivBorder1;
    this.ivBorder2 = ivBorder2;
    this.ivBottom = ivBottom;
    this.ivPos = ivPos;
    this.ivQRCode = ivQRCode;
    this.ivRight = ivRight;
    this.rvLog = rvLog;
    this.signalView = signalView;
    this.tvDeviceId = tvDeviceId;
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

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, which bind needs.
    // Adding it to the parent happens next, and only when requested.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search and read only after a break, so the error always names
    // the view that failed. A layout missing both flRight and ivRight reports flRight, the earlier
    // of the two.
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

      // These two resources use underscore names, iv_border1 and iv_border2, and that is how they
      // appear in a failure message even though the fields are ivBorder1 and ivBorder2.
      id = R.id.iv_border1;
      ImageView ivBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder1 == null) {
        break missingId;
      }

      id = R.id.iv_border2;
      ImageView ivBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder2 == null) {
        break missingId;
      }

      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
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

      // The root cast requires a FrameLayout root element; the arguments follow constructor order,
      // so reordering fields means changing both lists.
      return new ActivityMainBinding((FrameLayout) rootView, banner, flRight, flTop, ivBorder1,
          ivBorder2, ivBottom, ivPos, ivQRCode, ivRight, rvLog, signalView, tvDeviceId,
          tvDeviceVersionId, tvInfo, tvRent, videoPlayer);
    }
    // Converts the numeric ID left by the failed check into its package:type/name string before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
