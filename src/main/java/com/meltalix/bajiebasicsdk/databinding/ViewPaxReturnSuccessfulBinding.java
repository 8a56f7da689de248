/*
 * Binds a FrameLayout-rooted layout holding a LinearLayout and seven TextViews, all fetched by id
 * in bind and kept as final public fields, with the root itself also exposed as dialogLoadingView.
 * Both inflate overloads produce the view tree and pass it to bind, the sole caller of the private
 * constructor. bind checks views one at a time and stops at the first absent one, so an instance
 * exists only when all eight children were found.
 */
package com.meltalix.bajiebasicsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalix.bajiebasicsdk.R;

public final class ViewPaxReturnSuccessfulBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogLoadingView;

  /**
   * A LinearLayout child rather than a TextView; a view of another class under ll_amount_charged
   * throws ClassCastException when assigned in bind.
   */
  @NonNull
  public final LinearLayout llAmountCharged;

  @NonNull
  public final TextView tvAmountCharged;

  @NonNull
  public final TextView tvAmountChargedTitle;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationTitle;

  @NonNull
  public final TextView tvReceipt;

  @NonNull
  public final TextView tvTitle;

  private ViewPaxReturnSuccessfulBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogLoadingView, @NonNull LinearLayout llAmountCharged,
      @NonNull TextView tvAmountCharged, @NonNull TextView tvAmountChargedTitle,
      @NonNull TextView tvContactUs, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationTitle, @NonNull TextView tvReceipt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.llAmountCharged = llAmountCharged;
    this.tvAmountCharged = tvAmountCharged;
    this.tvAmountChargedTitle = tvAmountChargedTitle;
    this.tvContactUs = tvContactUs;
    this.tvDuration = tvDuration;
    this.tvDurationTitle = tvDurationTitle;
    this.tvReceipt = tvReceipt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaxReturnSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is inflated without a container, so its layout params from a parent
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaxReturnSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pax_return_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaxReturnSuccessfulBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is reused, not searched for; a root that is not a FrameLayout fails this cast
      // before any id check.
      FrameLayout dialogLoadingView = (FrameLayout) rootView;

      // Eight lookups follow in the order the constructor takes them; each null breaks out, so
      // with tv_duration and tv_receipt both missing, id stops at R.id.tv_duration and tv_receipt
      // is never searched.
      id = R.id.ll_amount_charged;
      LinearLayout llAmountCharged = ViewBindings.findChildViewById(rootView, id);
      if (llAmountCharged == null) {
        break missingId;
      }

      id = R.id.tv_amount_charged;
      TextView tvAmountCharged = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountCharged == null) {
        break missingId;
      }

      id = R.id.tv_amount_charged_title;
      TextView tvAmountChargedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountChargedTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_title;
      TextView tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_receipt;
      TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument here is non-null, since each lookup above broke out on null.
      return new ViewPaxReturnSuccessfulBinding((FrameLayout) rootView, dialogLoadingView,
          llAmountCharged, tvAmountCharged, tvAmountChargedTitle, tvContactUs, tvDuration,
          tvDurationTitle, tvReceipt, tvTitle);
    }
    // getResourceName resolves id to its full name for the message, e.g. the name of tv_title when
    // it alone is missing after seven successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
