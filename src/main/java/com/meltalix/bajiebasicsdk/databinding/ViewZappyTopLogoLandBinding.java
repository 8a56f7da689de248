/*
 * Landscape counterpart of the top-logo binding. It inflates view_zappy_top_logo_land, whose root
 * must be an ImageView. With no children to resolve, bind just null-checks and casts that root,
 * and inflate feeds it the new view.
 */
package com.meltalix.bajiebasicsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltalix.bajiebasicsdk.R;

public final class ViewZappyTopLogoLandBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Shares its object with rootView, since the layout consists of this single image.
   */
  @NonNull
  public final ImageView ivLogo;

  private ViewZappyTopLogoLandBinding(@NonNull ImageView rootView, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZappyTopLogoLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZappyTopLogoLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params. addView runs only when attachToParent is true and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_zappy_top_logo_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZappyTopLogoLandBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ImageView fails with ClassCastException. There is no missing-id
    // check to fall back on.
    ImageView ivLogo = (ImageView) rootView;

    return new ViewZappyTopLogoLandBinding((ImageView) rootView, ivLogo);
  }
}
