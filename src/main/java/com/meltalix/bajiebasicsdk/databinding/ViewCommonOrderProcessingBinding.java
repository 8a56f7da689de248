/*
 * Holds typed references to the view_common_order_processing layout: the FrameLayout root, the
 * included logo binding, a card image, an animated GIF view and two TextViews. The inflate
 * overloads create the layout and delegate to bind. bind finds the children one after another in
 * the order included_logo, ivCard, ivLoading, tvSubText, tvText. The first absent child aborts
 * with a NullPointerException naming its ID.
 */
package com.meltalix.bajiebasicsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalix.bajiebasicsdk.R;

import pl.droidsonroids.gif.GifImageView;

public final class ViewCommonOrderProcessingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogLoadingView;

  @NonNull
  public final ViewCommonTopLogoBinding includedLogo;

  @NonNull
  public final ImageView ivCard;

  /**
   * A GifImageView from the pl.droidsonroids.gif library, so the layout entry for ivLoading must
   * be of that type, or of a subclass.
   */
  @NonNull
  public final GifImageView ivLoading;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvText;

  private ViewCommonOrderProcessingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogLoadingView, @NonNull ViewCommonTopLogoBinding includedLogo,
      @NonNull ImageView ivCard, @NonNull GifImageView ivLoading, @NonNull TextView tvSubText,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.includedLogo = includedLogo;
    this.ivCard = ivCard;
    this.ivLoading = ivLoading;
    this.tvSubText = tvSubText;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonOrderProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonOrderProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent only for its layout parameters. It is attached by
    // addView afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_common_order_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonOrderProcessingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as dialogLoadingView, so a root that is not a FrameLayout fails with
      // ClassCastException before any child lookup.
      FrameLayout dialogLoadingView = (FrameLayout) rootView;

      id = R.id.included_logo;
      View includedLogo = ViewBindings.findChildViewById(rootView, id);
      if (includedLogo == null) {
        break missingId;
      }
      // Wraps the included view in its own binding right after it is found. If a later child such
      // as ivCard is missing, this nested binding is discarded along with the rest.
      ViewCommonTopLogoBinding binding_includedLogo = ViewCommonTopLogoBinding.bind(includedLogo);

      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      // The found view is assigned as GifImageView; a different view type under R.id.ivLoading
      // fails with ClassCastException rather than the missing-view exception.
      GifImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvSubText;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewCommonOrderProcessingBinding((FrameLayout) rootView, dialogLoadingView,
          binding_includedLogo, ivCard, ivLoading, tvSubText, tvText);
    }
    // Reached only through a break, when id still holds the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
