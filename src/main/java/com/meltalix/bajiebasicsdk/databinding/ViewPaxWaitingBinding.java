/*
 * Binds the view_pax_waiting layout, a FrameLayout root holding a GifImageView from the
 * pl.droidsonroids.gif library, to typed fields. Both inflate methods funnel into bind, which also
 * accepts a root inflated elsewhere and refuses to build the binding unless the animated image
 * view is present.
 */
package com.meltalix.bajiebasicsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalix.bajiebasicsdk.R;

import pl.droidsonroids.gif.GifImageView;

public final class ViewPaxWaitingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView, since bind casts the single root for both.
   */
  @NonNull
  public final FrameLayout dialogLoadingView;

  @NonNull
  public final GifImageView ivLoading;

  private ViewPaxWaitingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogLoadingView, @NonNull GifImageView ivLoading) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaxWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaxWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the returned view is this layout's root; parent, when
    // non-null, only supplies layout params, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_pax_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaxWaitingBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException before any lookup.
    FrameLayout dialogLoadingView = (FrameLayout) rootView;

    int id;
    // Any failed lookup breaks out of this block, leaving id set to the missing view.
    missingId: {
      id = R.id.ivLoading;
      GifImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      return new ViewPaxWaitingBinding((FrameLayout) rootView, dialogLoadingView, ivLoading);
    }
    // Reached only when R.id.ivLoading was not found; its resource name is placed in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
