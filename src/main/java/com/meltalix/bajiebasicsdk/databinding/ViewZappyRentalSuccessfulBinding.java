/*
 * Gives typed access to the rental-success layout: its root plus three text views. Callers either
 * call inflate, which builds the layout and passes it to bind, or call bind on a view they already
 * hold. bind checks each required child in turn and throws, naming the first missing id, before
 * any field is set. The root LinearLayout is also exposed as dialogLoadingView, so both fields
 * hold one object.
 */
package com.meltalix.bajiebasicsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalix.bajiebasicsdk.R;

public final class ViewZappyRentalSuccessfulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes the root itself rather than looking up a
   * child.
   */
  @NonNull
  public final LinearLayout dialogLoadingView;

  @NonNull
  public final TextView tvMiddleText;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvText;

  private ViewZappyRentalSuccessfulBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLoadingView, @NonNull TextView tvMiddleText,
      @NonNull TextView tvSubText, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.tvMiddleText = tvMiddleText;
    this.tvSubText = tvSubText;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZappyRentalSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the result is detached and gets no layout params from a
    // parent, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZappyRentalSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can derive the root's layout
    // params from it. Attaching is done afterwards, so both paths reach bind the same way. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_zappy_rental_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZappyRentalSuccessfulBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view leaves this block with its id still set for the error below.
    missingId: {
      // If the root is not a LinearLayout, this cast throws ClassCastException before any child
      // lookup.
      LinearLayout dialogLoadingView = (LinearLayout) rootView;

      // Lookups run in this order. If both tvSubText and tvText are absent, id stops at tvSubText
      // and only that name appears in the error.
      id = R.id.tvMiddleText;
      TextView tvMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleText == null) {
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

      return new ViewZappyRentalSuccessfulBinding((LinearLayout) rootView, dialogLoadingView,
          tvMiddleText, tvSubText, tvText);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
