/*
 * Binds the view_admin_password layout to an EditText and a TextView under a LinearLayout root.
 * inflate creates the view tree and passes it to bind. bind finds both children by id and returns
 * a binding only if both are present; otherwise it throws with the missing id's name. The fields
 * are final, so the views found at bind time are the ones kept.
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

public final class ViewAdminPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final TextView tvConfirm;

  private ViewAdminPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText edPassword,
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
  public static ViewAdminPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdminPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_admin_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdminPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // edPassword is checked first; if it is missing, the error names it even when tvConfirm is
    // missing too.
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
      return new ViewAdminPasswordBinding((LinearLayout) rootView, edPassword, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
