/*
 * Holds typed references to the view_common_rental_successful layout: the FrameLayout root, a QR
 * code container and image, an invoice row with a hint text, the included logo binding, and three
 * text lines. inflate creates the view and hands it to bind. bind checks eight children in a fixed
 * order and either returns a fully populated instance or throws. Every public field is non-null
 * once construction succeeds.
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

public final class ViewCommonRentalSuccessfulBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogLoadingView;

  @NonNull
  public final FrameLayout flQrCode;

  @NonNull
  public final ViewCommonTopLogoBinding includedLogo;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final TextView tvGetInvoiceHint;

  @NonNull
  public final TextView tvMiddleText;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvText;

  private ViewCommonRentalSuccessfulBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogLoadingView, @NonNull FrameLayout flQrCode,
      @NonNull ViewCommonTopLogoBinding includedLogo, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llInvoice, @NonNull TextView tvGetInvoiceHint,
      @NonNull TextView tvMiddleText, @NonNull TextView tvSubText, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.flQrCode = flQrCode;
    this.includedLogo = includedLogo;
    this.ivQrCode = ivQrCode;
    this.llInvoice = llInvoice;
    this.tvGetInvoiceHint = tvGetInvoiceHint;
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
  public static ViewCommonRentalSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonRentalSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. addView below attaches only when
    // asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.view_common_rental_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonRentalSuccessfulBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id keeps the
    // failing ID. For example, if only tv_get_invoice_hint is absent, fl_qr_code, included_logo,
    // iv_qr_code and ll_invoice are found first. The break then leaves id equal to
    // R.id.tv_get_invoice_hint, and the message ends in ":id/tv_get_invoice_hint".
    missingId: {
      // dialogLoadingView and rootView are the same FrameLayout. The cast throws
      // ClassCastException for any other root type.
      FrameLayout dialogLoadingView = (FrameLayout) rootView;

      id = R.id.fl_qr_code;
      // findChildViewById searches only below the root, not the root itself, so these IDs must
      // belong to descendants.
      FrameLayout flQrCode = ViewBindings.findChildViewById(rootView, id);
      if (flQrCode == null) {
        break missingId;
      }

      id = R.id.included_logo;
      View includedLogo = ViewBindings.findChildViewById(rootView, id);
      if (includedLogo == null) {
        break missingId;
      }
      // The include is bound to its own binding as soon as it is found. Fields of the logo are
      // reached through includedLogo rather than directly here.
      ViewCommonTopLogoBinding binding_includedLogo = ViewCommonTopLogoBinding.bind(includedLogo);

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_invoice;
      // Typed as LinearLayout, so the layout entry for ll_invoice must be one; any other type
      // causes ClassCastException instead of a missing-view report.
      LinearLayout llInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llInvoice == null) {
        break missingId;
      }

      id = R.id.tv_get_invoice_hint;
      TextView tvGetInvoiceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGetInvoiceHint == null) {
        break missingId;
      }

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

      // All eight lookups succeeded. The root is cast again for the rootView field and passed
      // alongside the same object as dialogLoadingView.
      return new ViewCommonRentalSuccessfulBinding((FrameLayout) rootView, dialogLoadingView,
          flQrCode, binding_includedLogo, ivQrCode, llInvoice, tvGetInvoiceHint, tvMiddleText,
          tvSubText, tvText);
    }
    // getResourceName returns the full "package:type/entry" form of the stored ID, which is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
