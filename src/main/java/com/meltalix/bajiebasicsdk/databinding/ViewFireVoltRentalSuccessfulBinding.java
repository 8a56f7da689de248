/*
 * Binds a LinearLayout-rooted layout and looks up three TextViews inside it, exposing them as
 * final public fields. Both inflate overloads funnel into bind, which is the only caller of the
 * private constructor, so a binding exists only when all three views were found.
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

public final class ViewFireVoltRentalSuccessfulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvSubtitleEn;

  @NonNull
  public final TextView tvSubtitleEs;

  private ViewFireVoltRentalSuccessfulBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountdown, @NonNull TextView tvSubtitleEn,
      @NonNull TextView tvSubtitleEs) {
    this.rootView = rootView;
    this.tvCountdown = tvCountdown;
    this.tvSubtitleEn = tvSubtitleEn;
    this.tvSubtitleEs = tvSubtitleEs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFireVoltRentalSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container's layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFireVoltRentalSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the view is added to parent by hand
    // below, which throws if parent is null.
    View root = inflater.inflate(R.layout.view_fire_volt_rental_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFireVoltRentalSuccessfulBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup breaks out of this block on a miss and skips the rest, so the order decides
    // which missing view is reported: with tv_countdown present and tv_subtitle_en absent, id ends
    // as R.id.tv_subtitle_en and that name goes into the message.
    missingId: {
      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_en;
      TextView tvSubtitleEn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleEn == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_es;
      TextView tvSubtitleEs = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleEs == null) {
        break missingId;
      }

      return new ViewFireVoltRentalSuccessfulBinding((LinearLayout) rootView, tvCountdown,
          tvSubtitleEn, tvSubtitleEs);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
