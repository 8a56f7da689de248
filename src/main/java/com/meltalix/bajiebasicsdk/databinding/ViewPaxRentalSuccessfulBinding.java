/*
 * Binds a FrameLayout-rooted layout containing three TextViews, fetched by id in bind and held as
 * final public fields beside the root, which is also exposed as dialogLoadingView. Either inflate
 * overload builds the tree and passes it to bind, so every binding goes through the same checks.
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

public final class ViewPaxRentalSuccessfulBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a child lookup: it aliases the root FrameLayout.
   */
  @NonNull
  public final FrameLayout dialogLoadingView;

  @NonNull
  public final TextView tvMiddleText;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvText;

  private ViewPaxRentalSuccessfulBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogLoadingView, @NonNull TextView tvMiddleText,
      @NonNull TextView tvSubText, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.tvMiddleText = tvMiddleText;
    this.tvSubText = tvSubText;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaxRentalSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaxRentalSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; with attachToParent true it is
    // then added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_pax_rental_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaxRentalSuccessfulBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Three lookups in order tvMiddleText, tvSubText, tvText; the first null breaks here, so a
    // layout missing both tvSubText and tvText reports only tvSubText.
    missingId: {
      FrameLayout dialogLoadingView = (FrameLayout) rootView;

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

      // Reached only with all three views non-null, which is what backs the @NonNull on the
      // fields.
      return new ViewPaxRentalSuccessfulBinding((FrameLayout) rootView, dialogLoadingView,
          tvMiddleText, tvSubText, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
