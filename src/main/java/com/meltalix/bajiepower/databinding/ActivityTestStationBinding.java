/*
 * Turns the activity_test_station layout into a view tree and holds seven of its child views, plus
 * the root, as typed final fields. The inflate overloads create the tree and then hand it to bind,
 * so both paths run the same lookups; bind can also be called alone on a tree already inflated
 * from this layout. Each field is set once in the constructor, so the binding keeps the views
 * found at bind time. A required id that is missing, or a root that is not a ConstraintLayout,
 * makes bind throw instead of returning a partly filled binding.
 */
package com.meltalix.bajiepower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalix.bajiebasicsdk.weight.SignalView;
import com.meltalix.bajiepower.R;

public final class ActivityTestStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEjectAll;

  @NonNull
  public final LinearLayout llOpt;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvLog;

  @NonNull
  public final SignalView signalView;

  @NonNull
  public final TextView tvDeviceVersionId;

  @NonNull
  public final TextView tvInfo;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private ActivityTestStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEjectAll, @NonNull LinearLayout llOpt,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvLog, @NonNull SignalView signalView,
      @NonNull TextView tvDeviceVersionId, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnEjectAll = btnEjectAll;
    this.llOpt = llOpt;
    this.rvContent = rvContent;
    this.rvLog = rvLog;
    this.signalView = signalView;
    this.tvDeviceVersionId = tvDeviceVersionId;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without any parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens by hand below, so the
    // parent only supplies layout params here; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestStationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookups run in a fixed order and stop at the first null. For example, if btn_eject_all
    // is found but ll_opt is not, id still holds R.id.ll_opt at the break, so the error names
    // ll_opt and the later views are never searched.
    missingId: {
      id = R.id.btn_eject_all;
      AppCompatButton btnEjectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnEjectAll == null) {
        break missingId;
      }

      id = R.id.ll_opt;
      LinearLayout llOpt = ViewBindings.findChildViewById(rootView, id);
      if (llOpt == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvLog;
      RecyclerView rvLog = ViewBindings.findChildViewById(rootView, id);
      if (rvLog == null) {
        break missingId;
      }

      id = R.id.signalView;
      SignalView signalView = ViewBindings.findChildViewById(rootView, id);
      if (signalView == null) {
        break missingId;
      }

      id = R.id.tvDeviceVersionId;
      TextView tvDeviceVersionId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceVersionId == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityTestStationBinding((ConstraintLayout) rootView, btnEjectAll, llOpt,
          rvContent, rvLog, signalView, tvDeviceVersionId, tvInfo);
    }
    // Reached only through a break; turns the last id tried into its resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
