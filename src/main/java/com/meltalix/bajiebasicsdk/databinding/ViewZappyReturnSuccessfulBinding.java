/*
 * Binds the return-success layout: a LinearLayout root and seven text views for title, duration,
 * amount charged, receipt and contact. inflate turns the layout resource into views and then
 * defers to bind, which resolves every child by id and builds the binding only when all seven are
 * found. A missing child ends the lookup early, and the error names that child's resource. The ids
 * in this layout mix camelCase and underscore spellings, while the Java fields are all camelCase.
 * So a field name does not always equal its id.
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

public final class ViewZappyReturnSuccessfulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root rather than found among its children.
   */
  @NonNull
  public final LinearLayout dialogLoadingView;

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

  private ViewZappyReturnSuccessfulBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLoadingView, @NonNull TextView tvAmountCharged,
      @NonNull TextView tvAmountChargedTitle, @NonNull TextView tvContactUs,
      @NonNull TextView tvDuration, @NonNull TextView tvDurationTitle, @NonNull TextView tvReceipt,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZappyReturnSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent-derived layout params. Callers add getRoot() to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZappyReturnSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even when attachToParent is false. Attaching
    // with a null parent throws at addView, so parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_zappy_return_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZappyReturnSuccessfulBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view leaves this block with its id still set for the error below.
    missingId: {
      // The cast fails with ClassCastException if the inflated or supplied root is not a
      // LinearLayout.
      LinearLayout dialogLoadingView = (LinearLayout) rootView;

      // This layout uses the camelCase id tvAmountCharged, while the title beside it uses
      // tv_amount_charged_title. Renaming either id in the layout means changing the matching
      // constant here.
      id = R.id.tvAmountCharged;
      TextView tvAmountCharged = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountCharged == null) {
        break missingId;
      }

      id = R.id.tv_amount_charged_title;
      TextView tvAmountChargedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountChargedTitle == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      // As with the amount, the duration value uses camelCase tvDuration while its title uses
      // tv_duration_title.
      id = R.id.tvDuration;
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

      // Reached only when all seven lookups succeed. The constructor takes them in the same order
      // as the fields are declared.
      return new ViewZappyReturnSuccessfulBinding((LinearLayout) rootView, dialogLoadingView,
          tvAmountCharged, tvAmountChargedTitle, tvContactUs, tvDuration, tvDurationTitle, tvReceipt,
          tvTitle);
    }
    // id holds the last id assigned before the break. For example, a layout lacking tv_receipt but
    // having every earlier view reports tv_receipt's full resource name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
