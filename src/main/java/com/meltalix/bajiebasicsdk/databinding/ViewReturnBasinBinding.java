/*
 * Wraps the view_return_basin layout, a FrameLayout with no child views exposed, so it can be
 * inflated and handled like the other layout bindings. Both inflate methods end in bind, which
 * only checks the root for null and casts it.
 */
package com.meltalix.bajiebasicsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltalix.bajiebasicsdk.R;

public final class ViewReturnBasinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewReturnBasinBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReturnBasinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReturnBasinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout's own root is returned; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_return_basin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReturnBasinBinding bind(@NonNull View rootView) {
    // No child lookups exist here, so this null check is the only validation of the input.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a FrameLayout.
    return new ViewReturnBasinBinding((FrameLayout) rootView);
  }
}
