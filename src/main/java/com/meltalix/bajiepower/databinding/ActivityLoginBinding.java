/*
 * Binds the views of the activity_login layout to typed fields so callers avoid repeated
 * findViewById calls. inflate builds the layout, optionally adds it to a parent, then hands the
 * root to bind. bind resolves ten required children in a fixed order and either returns a binding
 * holding them all or throws, naming the first one it could not find. Fields are final and set
 * once, so a binding reflects the view tree as it was at bind time.
 */
package com.meltalix.bajiepower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalix.bajiepower.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to LinearLayout
   * to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etServerAddress;

  @NonNull
  public final ImageView ivCaptcha;

  @NonNull
  public final RadioButton rbDebug;

  @NonNull
  public final RadioButton rbFactoryDebug;

  @NonNull
  public final RadioButton rbRelease;

  @NonNull
  public final RadioGroup rgCheck;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etAccount, @NonNull EditText etCaptcha, @NonNull EditText etPassword,
      @NonNull EditText etServerAddress, @NonNull ImageView ivCaptcha,
      @NonNull RadioButton rbDebug, @NonNull RadioButton rbFactoryDebug,
      @NonNull RadioButton rbRelease, @NonNull RadioGroup rgCheck) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.etCaptcha = etCaptcha;
    this.etPassword = etPassword;
    this.etServerAddress = etServerAddress;
    this.ivCaptcha = ivCaptcha;
    this.rbDebug = rbDebug;
    this.rbFactoryDebug = rbFactoryDebug;
    this.rbRelease = rbRelease;
    this.rgCheck = rgCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout parameters, and the view is
    // added below when asked. With attachToParent true and a null parent, parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its resource ID into id before searching, so a break out of this labeled
    // block leaves id pointing at the view that was missing. For example, if both etCaptcha and
    // ivCaptcha are absent, the message names etCaptcha because it is checked first.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etCaptcha;
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etServerAddress;
      EditText etServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (etServerAddress == null) {
        break missingId;
      }

      id = R.id.ivCaptcha;
      ImageView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptcha == null) {
        break missingId;
      }

      id = R.id.rbDebug;
      RadioButton rbDebug = ViewBindings.findChildViewById(rootView, id);
      if (rbDebug == null) {
        break missingId;
      }

      id = R.id.rbFactoryDebug;
      RadioButton rbFactoryDebug = ViewBindings.findChildViewById(rootView, id);
      if (rbFactoryDebug == null) {
        break missingId;
      }

      id = R.id.rbRelease;
      RadioButton rbRelease = ViewBindings.findChildViewById(rootView, id);
      if (rbRelease == null) {
        break missingId;
      }

      id = R.id.rgCheck;
      RadioGroup rgCheck = ViewBindings.findChildViewById(rootView, id);
      if (rgCheck == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, etAccount, etCaptcha,
          etPassword, etServerAddress, ivCaptcha, rbDebug, rbFactoryDebug, rbRelease, rgCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
