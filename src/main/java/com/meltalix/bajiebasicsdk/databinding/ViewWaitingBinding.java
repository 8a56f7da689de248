/*
 * Binds the view_waiting layout, a LinearLayout root holding a GifImageView from the
 * pl.droidsonroids.gif library, to typed fields. Both inflate methods route through bind, which
 * can also take a root inflated elsewhere and only builds the binding when the animated image view
 * is found.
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

import pl.droidsonroids.gif.GifImageView;

public final class ViewWaitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, since bind casts the one root for both fields.
   */
  @NonNull
  public final LinearLayout dialogLoadingView;

  @NonNull
  public final GifImageView ivLoading;

  private ViewWaitingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLoadingView, @NonNull GifImageView ivLoading) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; a non-null parent only
    // lends layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaitingBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here, before the child lookup.
    LinearLayout dialogLoadingView = (LinearLayout) rootView;

    int id;
    // A failed lookup breaks out of the block with id still naming the missing view.
    missingId: {
      id = R.id.ivLoading;
      GifImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      return new ViewWaitingBinding((LinearLayout) rootView, dialogLoadingView, ivLoading);
    }
    // Reached only when R.id.ivLoading is absent; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
