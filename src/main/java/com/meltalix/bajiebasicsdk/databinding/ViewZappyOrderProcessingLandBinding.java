/*
 * Binds view_zappy_order_processing_land, a separate LinearLayout with the same four child ids as
 * the processing layout, a card image, an animated GifImageView from the pl.droidsonroids.gif
 * library, and main and sub text views, to identically shaped fields. Both inflate methods end in
 * bind, which can also take a root inflated elsewhere. bind checks the children in the order card,
 * loading image, sub text, main text and stops at the first missing one, so a built binding always
 * holds all four.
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

import pl.droidsonroids.gif.GifImageView;

public final class ViewZappyOrderProcessingLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, since bind casts the single root for both fields.
   */
  @NonNull
  public final LinearLayout dialogLoadingView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final GifImageView ivLoading;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvText;

  private ViewZappyOrderProcessingLandBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLoadingView, @NonNull ImageView ivCard,
      @NonNull GifImageView ivLoading, @NonNull TextView tvSubText, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.ivCard = ivCard;
    this.ivLoading = ivLoading;
    this.tvSubText = tvSubText;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZappyOrderProcessingLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZappyOrderProcessingLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so this layout's root comes back; a non-null parent only lends
    // layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_zappy_order_processing_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZappyOrderProcessingLandBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here, before any child lookup.
    LinearLayout dialogLoadingView = (LinearLayout) rootView;

    int id;
    // The labelled block sends every failed lookup to one error path, with id naming the missing
    // view.
    missingId: {
      // Checked first, so a root lacking all four children is reported as missing R.id.ivCard.
      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      // Only reached once ivCard is found; a missing loading image leaves id as R.id.ivLoading.
      id = R.id.ivLoading;
      GifImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // Both image views exist by now; if the sub text is missing, the error names R.id.tvSubText.
      id = R.id.tvSubText;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      // Final check; when only tvText is absent, the three views already found are discarded and
      // the message names R.id.tvText.
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewZappyOrderProcessingLandBinding((LinearLayout) rootView, dialogLoadingView,
          ivCard, ivLoading, tvSubText, tvText);
    }
    // Reached only through a break; the failing id's resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
