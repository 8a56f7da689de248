/*
 * Binds the view_zappy_order_processing layout, a LinearLayout root with a card image, an animated
 * GifImageView from the pl.droidsonroids.gif library, and main and sub text views, to typed
 * fields. Both inflate methods end in bind, which can also take a root inflated elsewhere. bind
 * looks the four children up in a fixed order, card, loading image, sub text, main text, and stops
 * at the first missing one, so every built binding holds all four views.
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

public final class ViewZappyOrderProcessingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the one root for both fields.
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

  private ViewZappyOrderProcessingBinding(@NonNull LinearLayout rootView,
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
  public static ViewZappyOrderProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container provides layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZappyOrderProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; a non-null parent only supplies
    // layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_zappy_order_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZappyOrderProcessingBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout, before any of the four lookups.
    LinearLayout dialogLoadingView = (LinearLayout) rootView;

    int id;
    // Each failed lookup breaks out of this block with id left on the view that was not found.
    missingId: {
      // The card image is checked first, so a root missing every child is reported as missing
      // R.id.ivCard.
      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      // Reached only once ivCard is found; if the loading image is absent, id is R.id.ivLoading
      // when the block exits.
      id = R.id.ivLoading;
      GifImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // Both image views have been found by this point; a missing sub text leaves id as
      // R.id.tvSubText.
      id = R.id.tvSubText;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      // Last check; if only tvText is missing, the three views already found are dropped and the
      // error names R.id.tvText.
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewZappyOrderProcessingBinding((LinearLayout) rootView, dialogLoadingView, ivCard,
          ivLoading, tvSubText, tvText);
    }
    // Turns the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
