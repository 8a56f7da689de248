/*
 * Binds the item_serial layout, whose root is a LinearLayout, to a Spinner and two TextViews. Both
 * inflate overloads run through bind, which finds each child by id and constructs the binding only
 * when every one is present. The Spinner and the two TextViews are exposed as final fields. A
 * missing id makes bind throw an exception that names the resource, and it never returns a binding
 * with null fields.
 */
package com.meltalix.bajiepower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalix.bajiepower.R;

public final class ItemSerialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinnerSerialPort;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvSerialPort;

  private ItemSerialBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinnerSerialPort,
      @NonNull TextView tvSerialNumber, @NonNull TextView tvSerialPort) {
    this.rootView = rootView;
    this.spinnerSerialPort = spinnerSerialPort;
    this.tvSerialNumber = tvSerialNumber;
    this.tvSerialPort = tvSerialPort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is built without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation with addView, so passing true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.item_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Order is spinnerSerialPort, tv_serial_number, tv_serial_port; if spinnerSerialPort is found
    // and tv_serial_number is missing, id holds R.id.tv_serial_number at the break, and that is
    // the name in the error.
    missingId: {
      id = R.id.spinnerSerialPort;
      Spinner spinnerSerialPort = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSerialPort == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_serial_port;
      TextView tvSerialPort = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialPort == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemSerialBinding((LinearLayout) rootView, spinnerSerialPort, tvSerialNumber,
          tvSerialPort);
    }
    // Runs only after a break; the id left in place is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
