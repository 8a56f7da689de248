/*
 * Binds a layout rooted at a FrameLayout that contains a GifImageView and a TextView. The root is
 * exposed twice, through getRoot and the public dialogLoadingView field, while bind fetches the
 * two children by id and fails with the missing id's name if either is absent.
 */
package com.meltalix.bajiebasicsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalix.bajiebasicsdk.R;

import pl.droidsonroids.gif.GifImageView;

public final class ViewPaxOrderProcessingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogLoadingView;

  /**
   * Typed as GifImageView, so the view under R.id.ivLoading must be of that class; any other class
   * throws ClassCastException when assigned in bind.
   */
  @NonNull
  public final GifImageView ivLoading;

  @NonNull
  public final TextView tvText;

  private ViewPaxOrderProcessingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogLoadingView, @NonNull GifImageView ivLoading,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.ivLoading = ivLoading;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaxOrderProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaxOrderProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pax_order_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaxOrderProcessingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // Same object as rootView; cast first, so a wrong root type fails before either child
      // lookup.
      FrameLayout dialogLoadingView = (FrameLayout) rootView;

      // ivLoading is looked up before tvText, so when both are missing the error names
      // R.id.ivLoading.
      id = R.id.ivLoading;
      GifImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewPaxOrderProcessingBinding((FrameLayout) rootView, dialogLoadingView, ivLoading,
          tvText);
    }
    // id holds whichever lookup failed, e.g. R.id.tvText when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
