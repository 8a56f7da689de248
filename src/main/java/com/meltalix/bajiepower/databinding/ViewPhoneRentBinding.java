/*
 * Binds the view_phone_rent layout to two Buttons and an EditText under a ConstraintLayout root.
 * Both inflate overloads end in bind, which looks up each child by id in turn and builds the
 * binding only when all three are present. A missing id makes bind throw an exception naming that
 * id. The three views are exposed as final fields set once by the private constructor.
 */
package com.meltalix.bajiepower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalix.bajiepower.R;

public final class ViewPhoneRentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etPhoneNumber;

  private ViewPhoneRentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCancel,
      @NonNull Button btConfirm, @NonNull EditText etPhoneNumber) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.etPhoneNumber = etPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneRentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below, so passing true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.view_phone_rent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneRentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Order is btCancel, btConfirm, etPhoneNumber. For example, if only etPhoneNumber is missing,
    // both Buttons are found first, id then holds R.id.etPhoneNumber, and the error names it.
    missingId: {
      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btConfirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ViewPhoneRentBinding((ConstraintLayout) rootView, btCancel, btConfirm,
          etPhoneNumber);
    }
    // Reached only by a break; the id left in place is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
