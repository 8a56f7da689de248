/*
 * Binds the item_image_or_video layout to an ImageView and a VideoPlayer that both sit under a
 * ConstraintLayout root. inflate creates the tree and calls bind; bind finds both children by id
 * and returns a binding only if both exist. If either is missing, bind throws with that id's name.
 * Callers get both views at once through this binding.
 */
package com.meltalix.bajiepower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalix.bajiepower.R;
import com.meltalix.bajiepower.player.VideoPlayer;

public final class ItemImageOrVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final VideoPlayer videoPlayer;

  private ItemImageOrVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBanner,
      @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageOrVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageOrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; it is added to explicitly when
    // attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_or_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageOrVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // iv_banner is checked before videoPlayer, so when both are missing the error names iv_banner.
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      // The lookup result is assigned to the VideoPlayer type, so a view with this id of another
      // class would fail the assignment.
      VideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemImageOrVideoBinding((ConstraintLayout) rootView, ivBanner, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
