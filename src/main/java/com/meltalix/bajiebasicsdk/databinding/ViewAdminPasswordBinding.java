/*
 * Holds typed references to the view_admin_password layout: an EditText, a TextView and the
 * LinearLayout root. Both inflate overloads end in bind, which checks that both required children
 * exist before constructing the instance.
 */
package com.meltalix.bajiebasicsdk.databinding;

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

import com.meltalix.bajiebasicsdk.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdminPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is set, the root is added with addView
    // afterwards. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_admin_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdminPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a missing edPassword is reported before tvConfirm
    // is searched. The message then carries that ID's resource name.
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

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ViewAdminPasswordBinding((LinearLayout) rootView, edPassword, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
