/*
 * Binds the view_common_top_logo layout, a LinearLayout with one CircleImageView. The other
 * bindings here use it for their included_logo child. They can bind an already inflated child, or
 * it can be inflated on its own. bind throws if iv_logo is absent, and the root must be a
 * LinearLayout.
 */
package com.meltalix.bajiebasicsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalix.bajiebasicsdk.R;
import com.meltalix.bajiebasicsdk.view.CircleImageView;

public final class ViewCommonTopLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivLogo;

  private ViewCommonTopLogoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivLogo) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonTopLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonTopLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below; passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_common_top_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonTopLogoBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the error message can only name iv_logo.
    missingId: {
      id = R.id.iv_logo;
      CircleImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind, such as an included child,
      // is not a LinearLayout.
      return new ViewCommonTopLogoBinding((LinearLayout) rootView, ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
