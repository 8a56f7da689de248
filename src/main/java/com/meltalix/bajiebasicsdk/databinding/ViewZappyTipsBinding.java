/*
 * Binds the tips layout: a LinearLayout root, exposed again as dialogLoadingView, holding a logo
 * image and a tips text view. inflate creates the view tree and hands it to bind. bind finds
 * ivLogo and then tv_tips by id, building the binding only if both exist and otherwise throwing
 * with the missing id's resource name.
 */
package com.meltalix.bajiebasicsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalix.bajiebasicsdk.R;

public final class ViewZappyTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind uses the root directly.
   */
  @NonNull
  public final LinearLayout dialogLoadingView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvTips;

  private ViewZappyTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLoadingView, @NonNull ImageView ivLogo,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.ivLogo = ivLogo;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZappyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZappyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. It is added to the parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_zappy_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZappyTipsBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view leaves this block with its id still set for the error below.
    missingId: {
      // Fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout dialogLoadingView = (LinearLayout) rootView;

      // ivLogo is checked first, so a layout missing both children reports ivLogo.
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ViewZappyTipsBinding((LinearLayout) rootView, dialogLoadingView, ivLogo, tvTips);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
