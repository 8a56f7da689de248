/*
 * Binds a LinearLayout-rooted layout holding five TextViews, found by id and kept as final public
 * fields. inflate creates the view tree and hands it to bind, which either returns a binding with
 * every view present or throws naming the first id it could not find.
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

public final class ViewFireVoltReturnSuccessfulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvSubtitleEn;

  @NonNull
  public final TextView tvSubtitleEs;

  @NonNull
  public final TextView tvUrlEn;

  @NonNull
  public final TextView tvUrlEs;

  private ViewFireVoltReturnSuccessfulBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountdown, @NonNull TextView tvSubtitleEn, @NonNull TextView tvSubtitleEs,
      @NonNull TextView tvUrlEn, @NonNull TextView tvUrlEs) {
    this.rootView = rootView;
    this.tvCountdown = tvCountdown;
    this.tvSubtitleEn = tvSubtitleEn;
    this.tvSubtitleEs = tvSubtitleEs;
    this.tvUrlEn = tvUrlEn;
    this.tvUrlEs = tvUrlEs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFireVoltReturnSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFireVoltReturnSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so root is the layout itself; attaching, if asked, happens
    // by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_fire_volt_return_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFireVoltReturnSuccessfulBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in field order, tv_countdown first and tv_url_es last; a null from any of them
    // jumps past the constructor call to the error path below, leaving id at the failing resource.
    missingId: {
      id = R.id.tv_countdown;
      // findChildViewById searches the root's descendants, not the root itself, so an id placed on
      // the root layout would not be found.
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

      id = R.id.tv_url_en;
      TextView tvUrlEn = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlEn == null) {
        break missingId;
      }

      id = R.id.tv_url_es;
      TextView tvUrlEs = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlEs == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of any other type throws ClassCastException here,
      // after all five views were found.
      return new ViewFireVoltReturnSuccessfulBinding((LinearLayout) rootView, tvCountdown,
          tvSubtitleEn, tvSubtitleEs, tvUrlEn, tvUrlEs);
    }
    // If only tv_url_es is missing, the first four lookups pass, id holds R.id.tv_url_es, and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
