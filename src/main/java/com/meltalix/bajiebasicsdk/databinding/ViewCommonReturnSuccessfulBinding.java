/*
 * Binds the view_common_return_successful layout to typed fields, so callers can reach its QR code
 * frame and image, amount and duration rows, invoice hint, contact and receipt text, and the
 * nested top-logo layout without repeated lookups. Either inflate overload builds the view tree
 * and passes it to bind. bind can also take a tree that was inflated elsewhere; it resolves every
 * child by id and builds an immutable binding. dialogLoadingView and the private root are the same
 * FrameLayout, which getRoot returns. If the layout lacks any required id, bind throws rather than
 * returning a partial binding.
 */
package com.meltalix.bajiebasicsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalix.bajiebasicsdk.R;

public final class ViewCommonReturnSuccessfulBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as rootView, so changing its visibility or children changes the whole root, not
   * a separate overlay.
   */
  @NonNull
  public final FrameLayout dialogLoadingView;

  @NonNull
  public final FrameLayout flQrCode;

  /**
   * A separate binding for the nested logo layout; its image is reached as includedLogo.ivLogo.
   */
  @NonNull
  public final ViewCommonTopLogoBinding includedLogo;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llAmountCharged;

  @NonNull
  public final LinearLayout llGetInvoiceHint;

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
  public final TextView tvGetInvoiceHint;

  @NonNull
  public final TextView tvReceipt;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ViewCommonReturnSuccessfulBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogLoadingView, @NonNull FrameLayout flQrCode,
      @NonNull ViewCommonTopLogoBinding includedLogo, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llAmountCharged, @NonNull LinearLayout llGetInvoiceHint,
      @NonNull TextView tvAmountCharged, @NonNull TextView tvAmountChargedTitle,
      @NonNull TextView tvContactUs, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationTitle, @NonNull TextView tvGetInvoiceHint,
      @NonNull TextView tvReceipt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.flQrCode = flQrCode;
    this.includedLogo = includedLogo;
    this.ivQrCode = ivQrCode;
    this.llAmountCharged = llAmountCharged;
    this.llGetInvoiceHint = llGetInvoiceHint;
    this.tvAmountCharged = tvAmountCharged;
    this.tvAmountChargedTitle = tvAmountChargedTitle;
    this.tvContactUs = tvContactUs;
    this.tvDuration = tvDuration;
    this.tvDurationTitle = tvDurationTitle;
    this.tvGetInvoiceHint = tvGetInvoiceHint;
    this.tvReceipt = tvReceipt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonReturnSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout params are not applied and the view stays detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonReturnSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and attaching is
    // done by addView below, so bind sees the same view either way.
    View root = inflater.inflate(R.layout.view_common_return_successful, parent, false);
    // Passing true requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonReturnSuccessfulBinding bind(@NonNull View rootView) {
    // The root itself serves as the loading view.
    FrameLayout dialogLoadingView = (FrameLayout) rootView;
    // A missing child breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order and id always holds the id being tried, so the error names the
    // first missing one; for example, with fl_qr_code present and included_logo absent, the
    // message names included_logo.
    missingId: {
      id = R.id.fl_qr_code;
      FrameLayout flQrCode = ViewBindings.findChildViewById(rootView, id);
      if (flQrCode == null) {
        break missingId;
      }

      id = R.id.included_logo;
      View includedLogo = ViewBindings.findChildViewById(rootView, id);
      if (includedLogo == null) {
        break missingId;
      }
      // Binding the nested layout at once means a missing iv_logo inside it throws from
      // ViewCommonTopLogoBinding.bind before the later ids here are checked.
      ViewCommonTopLogoBinding binding_includedLogo = ViewCommonTopLogoBinding.bind(includedLogo);

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_amount_charged;
      LinearLayout llAmountCharged = ViewBindings.findChildViewById(rootView, id);
      if (llAmountCharged == null) {
        break missingId;
      }

      id = R.id.ll_get_invoice_hint;
      LinearLayout llGetInvoiceHint = ViewBindings.findChildViewById(rootView, id);
      if (llGetInvoiceHint == null) {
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

      id = R.id.tv_get_invoice_hint;
      TextView tvGetInvoiceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGetInvoiceHint == null) {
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

      // Reached only when all thirteen lookups succeed; rootView is passed twice, as the root and
      // as dialogLoadingView, and the cast throws ClassCastException if it is not a FrameLayout.
      return new ViewCommonReturnSuccessfulBinding((FrameLayout) rootView, dialogLoadingView,
          flQrCode, binding_includedLogo, ivQrCode, llAmountCharged, llGetInvoiceHint,
          tvAmountCharged, tvAmountChargedTitle, tvContactUs, tvDuration, tvDurationTitle,
          tvGetInvoiceHint, tvReceipt, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code guarding against a layout mismatch
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
