/*
 * Binds the view_pax_admin_password layout to an EditText and a TextView under a LinearLayout
 * root. It uses the same ids, edPassword and tvConfirm, as ViewAdminPasswordBinding, so bind here
 * accepts any LinearLayout tree that contains both ids. inflate creates the tree and calls bind,
 * and a missing id makes bind throw.
 */
package com.meltalix.bajiepower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalix.bajiepower.R;

public final class ViewPaxAdminPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final TextView tvConfirm;

  private ViewPaxAdminPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText edPassword,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edPassword = edPassword;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaxAdminPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaxAdminPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pax_admin_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaxAdminPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // edPassword is looked up before tvConfirm, so it is the one named when both are absent.
    missingId: {
      id = R.id.edPassword;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewPaxAdminPasswordBinding((LinearLayout) rootView, edPassword, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
