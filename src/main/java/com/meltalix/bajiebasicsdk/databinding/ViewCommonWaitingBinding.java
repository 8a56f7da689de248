/*
 * Binds the view_common_waiting layout, a FrameLayout with the shared top-logo layout and an
 * animated GifImageView. The inflate overloads build the tree and call bind, which resolves the
 * logo and then ivLoading, throwing on the first one missing. dialogLoadingView and getRoot both
 * refer to the root FrameLayout.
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

public final class ViewCommonWaitingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogLoadingView;

  @NonNull
  public final ViewCommonTopLogoBinding includedLogo;

  /**
   * A GifImageView from the pl.droidsonroids.gif library, so the layout must declare that view
   * type for the lookup to return it.
   */
  @NonNull
  public final GifImageView ivLoading;

  private ViewCommonWaitingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogLoadingView, @NonNull ViewCommonTopLogoBinding includedLogo,
      @NonNull GifImageView ivLoading) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.includedLogo = includedLogo;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_common_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonWaitingBinding bind(@NonNull View rootView) {
    // The root itself serves as the loading view.
    FrameLayout dialogLoadingView = (FrameLayout) rootView;
    // A missing child breaks out with its id for the error message.
    int id;
    // The logo is resolved and bound before ivLoading, so a layout missing both reports
    // included_logo.
    missingId: {
      id = R.id.included_logo;
      View includedLogo = ViewBindings.findChildViewById(rootView, id);
      if (includedLogo == null) {
        break missingId;
      }
      ViewCommonTopLogoBinding binding_includedLogo = ViewCommonTopLogoBinding.bind(includedLogo);

      id = R.id.ivLoading;
      GifImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the root cast requires a FrameLayout.
      return new ViewCommonWaitingBinding((FrameLayout) rootView, dialogLoadingView,
          binding_includedLogo, ivLoading);
    }
    // Converts the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
