/*
 * Binds the view_common_tips layout, a FrameLayout holding the shared top-logo layout and one tips
 * TextView. The inflate overloads create the tree and delegate to bind, which looks up the logo
 * first and then tv_tips. It throws naming the first id it cannot find. dialogLoadingView is the
 * root itself, and getRoot returns the same object.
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

public final class ViewCommonTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogLoadingView;

  /**
   * Nested binding built by ViewCommonTopLogoBinding.bind, so its ivLogo is already resolved.
   */
  @NonNull
  public final ViewCommonTopLogoBinding includedLogo;

  @NonNull
  public final TextView tvTips;

  private ViewCommonTipsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogLoadingView, @NonNull ViewCommonTopLogoBinding includedLogo,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.includedLogo = includedLogo;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.view_common_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonTipsBinding bind(@NonNull View rootView) {
    // The root itself serves as the loading view.
    FrameLayout dialogLoadingView = (FrameLayout) rootView;
    // A missing child breaks out with its id for the error message.
    int id;
    // If included_logo is missing, the message names it and tv_tips is never looked up; a missing
    // logo image throws from the nested bind instead.
    missingId: {
      id = R.id.included_logo;
      View includedLogo = ViewBindings.findChildViewById(rootView, id);
      if (includedLogo == null) {
        break missingId;
      }
      ViewCommonTopLogoBinding binding_includedLogo = ViewCommonTopLogoBinding.bind(includedLogo);

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView fills both the root and dialogLoadingView, and the cast fails with
      // ClassCastException for a non-FrameLayout root.
      return new ViewCommonTipsBinding((FrameLayout) rootView, dialogLoadingView,
          binding_includedLogo, tvTips);
    }
    // id still holds the failed lookup, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
