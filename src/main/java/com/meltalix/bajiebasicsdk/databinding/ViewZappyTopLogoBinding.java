/*
 * Binds a layout whose root is itself the logo ImageView, so there are no children to look up.
 * bind only checks for null and casts, and inflate creates the view before calling it.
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

public final class ViewZappyTopLogoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, because the whole layout is this one image.
   */
  @NonNull
  public final ImageView ivLogo;

  private ViewZappyTopLogoBinding(@NonNull ImageView rootView, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZappyTopLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZappyTopLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. Adding to it happens only when requested and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_zappy_top_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZappyTopLogoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an ImageView. No id lookup is done, so the
    // missing-view error never applies here.
    ImageView ivLogo = (ImageView) rootView;

    return new ViewZappyTopLogoBinding((ImageView) rootView, ivLogo);
  }
}
