/*
 * Binds the activity_setting layout, a LinearLayout root with forty-one required child views, to
 * typed public fields. These are two EditText, six FrameLayout, two nested LinearLayout, one
 * RecyclerView, five Spinner, six Switch, two TimePicker and seventeen TextView. The inflate
 * overloads build the tree from the layout and route it to bind, and bind can also be called on an
 * existing tree. bind looks the views up in a fixed order and constructs the object only after the
 * last lookup succeeds, so a returned instance never holds a null field. A missing id ends in a
 * NullPointerException that names it.
 */
package com.meltalix.bajiepower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalix.bajiepower.R;

/**
 * Final, with a private constructor, so instances come only from bind. Each public field is final
 * and set exactly once.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so a layout with another
   * root class throws ClassCastException once the children have been found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First view looked up in bind. If it is absent, the error names it before any other view is
   * checked.
   */
  @NonNull
  public final EditText etRegServer;

  @NonNull
  public final EditText etTransfer;

  @NonNull
  public final FrameLayout flHideQRCode;

  @NonNull
  public final FrameLayout flNoScreen;

  @NonNull
  public final FrameLayout flOpenLog;

  @NonNull
  public final FrameLayout flPOSEnable;

  @NonNull
  public final FrameLayout flSoftDecoding;

  @NonNull
  public final FrameLayout flSumUpOpenLogin;

  /**
   * A nested LinearLayout, separate from the root, found by searching under the root like every
   * other field.
   */
  @NonNull
  public final LinearLayout llBoardSum;

  @NonNull
  public final LinearLayout llPosSerialPort;

  /**
   * The field name differs from its layout id, rv_serial. Renaming either side means changing the
   * lookup in bind as well.
   */
  @NonNull
  public final RecyclerView rvSerial;

  @NonNull
  public final Spinner spinnerBoardSum;

  @NonNull
  public final Spinner spinnerLampTheme;

  @NonNull
  public final Spinner spinnerPosSerialPort;

  @NonNull
  public final Spinner spinnerStationColor;

  @NonNull
  public final Spinner spinnerTransfer;

  /**
   * Each of the six Switch fields shares a name suffix with one FrameLayout field, for example
   * flHideQRCode. The binding keeps them as separate references and links them in no way.
   */
  @NonNull
  public final Switch swHideQRCode;

  @NonNull
  public final Switch swNoScreen;

  @NonNull
  public final Switch swOpenLog;

  @NonNull
  public final Switch swPOSEnable;

  @NonNull
  public final Switch swSoftDecoding;

  @NonNull
  public final Switch swSumUpOpenLogin;

  /**
   * The two TimePicker fields are only stored here. Reading or setting hours and minutes is left
   * to whoever holds the binding.
   */
  @NonNull
  public final TimePicker tpPowerOff;

  @NonNull
  public final TimePicker tpPowerOn;

  /**
   * Bound from the id tv_board_sum, while llBoardSum and spinnerBoardSum use camel-case ids.
   */
  @NonNull
  public final TextView tvBoardSum;

  @NonNull
  public final TextView tvCheckPosNetwork;

  @NonNull
  public final TextView tvClearData;

  @NonNull
  public final TextView tvClearLog;

  @NonNull
  public final TextView tvCopyRemoteSoftwareLink;

  /**
   * Bound from the id tv_device_id. The three snake-case ids in this layout are rv_serial,
   * tv_board_sum and this one.
   */
  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvExitApp;

  @NonNull
  public final TextView tvLampTheme;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPosSerialPort;

  @NonNull
  public final TextView tvPosType;

  @NonNull
  public final TextView tvRebootApp;

  @NonNull
  public final TextView tvSaveConfig;

  @NonNull
  public final TextView tvStationColor;

  @NonNull
  public final TextView tvToBrowser;

  @NonNull
  public final TextView tvToSetting;

  /**
   * Last field and last lookup. It is checked only after all forty other children resolve.
   */
  @NonNull
  public final TextView tvUploadLog;

  /**
   * Takes the root plus forty-one views, in the same order as the lookups in bind. The parameters
   * come in long runs of one type, so swapping two neighbours, such as two Spinners, would still
   * compile but store each view in the other's field.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etRegServer,
      @NonNull EditText etTransfer, @NonNull FrameLayout flHideQRCode,
      @NonNull FrameLayout flNoScreen, @NonNull FrameLayout flOpenLog,
      @NonNull FrameLayout flPOSEnable, @NonNull FrameLayout flSoftDecoding,
      @NonNull FrameLayout flSumUpOpenLogin, @NonNull LinearLayout llBoardSum,
      @NonNull LinearLayout llPosSerialPort, @NonNull RecyclerView rvSerial,
      @NonNull Spinner spinnerBoardSum, @NonNull Spinner spinnerLampTheme,
      @NonNull Spinner spinnerPosSerialPort, @NonNull Spinner spinnerStationColor,
      @NonNull Spinner spinnerTransfer, @NonNull Switch swHideQRCode, @NonNull Switch swNoScreen,
      @NonNull Switch swOpenLog, @NonNull Switch swPOSEnable, @NonNull Switch swSoftDecoding,
      @NonNull Switch swSumUpOpenLogin, @NonNull TimePicker tpPowerOff,
      @NonNull TimePicker tpPowerOn, @NonNull TextView tvBoardSum,
      @NonNull TextView tvCheckPosNetwork, @NonNull TextView tvClearData,
      @NonNull TextView tvClearLog, @NonNull TextView tvCopyRemoteSoftwareLink,
      @NonNull TextView tvDeviceId, @NonNull TextView tvExitApp, @NonNull TextView tvLampTheme,
      @NonNull TextView tvPackageName, @NonNull TextView tvPosSerialPort,
      @NonNull TextView tvPosType, @NonNull TextView tvRebootApp, @NonNull TextView tvSaveConfig,
      @NonNull TextView tvStationColor, @NonNull TextView tvToBrowser, @NonNull TextView tvToSetting,
      @NonNull TextView tvUploadLog) {
    this.rootView = rootView;
    this.etRegServer = etRegServer;
    this.etTransfer = etTransfer;
    this.flHideQRCode = flHideQRCode;
    this.flNoScreen = flNoScreen;
    this.flOpenLog = flOpenLog;
    this.flPOSEnable = flPOSEnable;
    this.flSoftDecoding = flSoftDecoding;
    this.flSumUpOpenLogin = flSumUpOpenLogin;
    this.llBoardSum = llBoardSum;
    this.llPosSerialPort = llPosSerialPort;
    this.rvSerial = rvSerial;
    this.spinnerBoardSum = spinnerBoardSum;
    this.spinnerLampTheme = spinnerLampTheme;
    this.spinnerPosSerialPort = spinnerPosSerialPort;
    this.spinnerStationColor = spinnerStationColor;
    this.spinnerTransfer = spinnerTransfer;
    this.swHideQRCode = swHideQRCode;
    this.swNoScreen = swNoScreen;
    this.swOpenLog = swOpenLog;
    this.swPOSEnable = swPOSEnable;
    this.swSoftDecoding = swSoftDecoding;
    this.swSumUpOpenLogin = swSumUpOpenLogin;
    this.tpPowerOff = tpPowerOff;
    this.tpPowerOn = tpPowerOn;
    this.tvBoardSum = tvBoardSum;
    this.tvCheckPosNetwork = tvCheckPosNetwork;
    this.tvClearData = tvClearData;
    this.tvClearLog = tvClearLog;
    this.tvCopyRemoteSoftwareLink = tvCopyRemoteSoftwareLink;
    this.tvDeviceId = tvDeviceId;
    this.tvExitApp = tvExitApp;
    this.tvLampTheme = tvLampTheme;
    this.tvPackageName = tvPackageName;
    this.tvPosSerialPort = tvPosSerialPort;
    this.tvPosType = tvPosType;
    this.tvRebootApp = tvRebootApp;
    this.tvSaveConfig = tvSaveConfig;
    this.tvStationColor = tvStationColor;
    this.tvToBrowser = tvToBrowser;
    this.tvToSetting = tvToSetting;
    this.tvUploadLog = tvUploadLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params are built for a container and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only supplies
    // layout params, and attaching is done by hand below, so the returned root is always the
    // layout's top view.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true flag needs a non-null parent, since a null one throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child still throws even though the root is already
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so after a break, id holds the one that failed.
      // When several views are absent, the order below decides which one is reported.
      id = R.id.etRegServer;
      // findChildViewById is generic, and its result is cast to EditText on assignment. A view of
      // another class under this id therefore throws ClassCastException instead of taking the
      // missing-id path.
      EditText etRegServer = ViewBindings.findChildViewById(rootView, id);
      if (etRegServer == null) {
        break missingId;
      }

      id = R.id.etTransfer;
      EditText etTransfer = ViewBindings.findChildViewById(rootView, id);
      if (etTransfer == null) {
        break missingId;
      }

      id = R.id.flHideQRCode;
      FrameLayout flHideQRCode = ViewBindings.findChildViewById(rootView, id);
      if (flHideQRCode == null) {
        break missingId;
      }

      id = R.id.flNoScreen;
      FrameLayout flNoScreen = ViewBindings.findChildViewById(rootView, id);
      if (flNoScreen == null) {
        break missingId;
      }

      id = R.id.flOpenLog;
      FrameLayout flOpenLog = ViewBindings.findChildViewById(rootView, id);
      if (flOpenLog == null) {
        break missingId;
      }

      id = R.id.flPOSEnable;
      FrameLayout flPOSEnable = ViewBindings.findChildViewById(rootView, id);
      if (flPOSEnable == null) {
        break missingId;
      }

      id = R.id.flSoftDecoding;
      FrameLayout flSoftDecoding = ViewBindings.findChildViewById(rootView, id);
      if (flSoftDecoding == null) {
        break missingId;
      }

      id = R.id.flSumUpOpenLogin;
      FrameLayout flSumUpOpenLogin = ViewBindings.findChildViewById(rootView, id);
      if (flSumUpOpenLogin == null) {
        break missingId;
      }

      id = R.id.llBoardSum;
      LinearLayout llBoardSum = ViewBindings.findChildViewById(rootView, id);
      if (llBoardSum == null) {
        break missingId;
      }

      id = R.id.llPosSerialPort;
      LinearLayout llPosSerialPort = ViewBindings.findChildViewById(rootView, id);
      if (llPosSerialPort == null) {
        break missingId;
      }

      // Layout id rv_serial, bound to the field rvSerial.
      id = R.id.rv_serial;
      RecyclerView rvSerial = ViewBindings.findChildViewById(rootView, id);
      if (rvSerial == null) {
        break missingId;
      }

      id = R.id.spinnerBoardSum;
      Spinner spinnerBoardSum = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBoardSum == null) {
        break missingId;
      }

      id = R.id.spinnerLampTheme;
      Spinner spinnerLampTheme = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLampTheme == null) {
        break missingId;
      }

      id = R.id.spinnerPosSerialPort;
      Spinner spinnerPosSerialPort = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPosSerialPort == null) {
        break missingId;
      }

      id = R.id.spinnerStationColor;
      Spinner spinnerStationColor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStationColor == null) {
        break missingId;
      }

      id = R.id.spinnerTransfer;
      Spinner spinnerTransfer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTransfer == null) {
        break missingId;
      }

      // This is android.widget.Switch, so the element under this id must be that class or a
      // subclass.
      id = R.id.swHideQRCode;
      Switch swHideQRCode = ViewBindings.findChildViewById(rootView, id);
      if (swHideQRCode == null) {
        break missingId;
      }

      id = R.id.swNoScreen;
      Switch swNoScreen = ViewBindings.findChildViewById(rootView, id);
      if (swNoScreen == null) {
        break missingId;
      }

      id = R.id.swOpenLog;
      Switch swOpenLog = ViewBindings.findChildViewById(rootView, id);
      if (swOpenLog == null) {
        break missingId;
      }

      id = R.id.swPOSEnable;
      Switch swPOSEnable = ViewBindings.findChildViewById(rootView, id);
      if (swPOSEnable == null) {
        break missingId;
      }

      id = R.id.swSoftDecoding;
      Switch swSoftDecoding = ViewBindings.findChildViewById(rootView, id);
      if (swSoftDecoding == null) {
        break missingId;
      }

      id = R.id.swSumUpOpenLogin;
      Switch swSumUpOpenLogin = ViewBindings.findChildViewById(rootView, id);
      if (swSumUpOpenLogin == null) {
        break missingId;
      }

      // The TimePicker lookups come after all the switches. If both are absent, only tpPowerOff is
      // named.
      id = R.id.tpPowerOff;
      TimePicker tpPowerOff = ViewBindings.findChildViewById(rootView, id);
      if (tpPowerOff == null) {
        break missingId;
      }

      id = R.id.tpPowerOn;
      TimePicker tpPowerOn = ViewBindings.findChildViewById(rootView, id);
      if (tpPowerOn == null) {
        break missingId;
      }

      id = R.id.tv_board_sum;
      TextView tvBoardSum = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardSum == null) {
        break missingId;
      }

      id = R.id.tvCheckPosNetwork;
      TextView tvCheckPosNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPosNetwork == null) {
        break missingId;
      }

      id = R.id.tvClearData;
      TextView tvClearData = ViewBindings.findChildViewById(rootView, id);
      if (tvClearData == null) {
        break missingId;
      }

      id = R.id.tvClearLog;
      TextView tvClearLog = ViewBindings.findChildViewById(rootView, id);
      if (tvClearLog == null) {
        break missingId;
      }

      id = R.id.tvCopyRemoteSoftwareLink;
      TextView tvCopyRemoteSoftwareLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRemoteSoftwareLink == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tvExitApp;
      TextView tvExitApp = ViewBindings.findChildViewById(rootView, id);
      if (tvExitApp == null) {
        break missingId;
      }

      id = R.id.tvLampTheme;
      TextView tvLampTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvLampTheme == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvPosSerialPort;
      TextView tvPosSerialPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPosSerialPort == null) {
        break missingId;
      }

      id = R.id.tvPosType;
      TextView tvPosType = ViewBindings.findChildViewById(rootView, id);
      if (tvPosType == null) {
        break missingId;
      }

      id = R.id.tvRebootApp;
      TextView tvRebootApp = ViewBindings.findChildViewById(rootView, id);
      if (tvRebootApp == null) {
        break missingId;
      }

      id = R.id.tvSaveConfig;
      TextView tvSaveConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveConfig == null) {
        break missingId;
      }

      id = R.id.tvStationColor;
      TextView tvStationColor = ViewBindings.findChildViewById(rootView, id);
      if (tvStationColor == null) {
        break missingId;
      }

      id = R.id.tvToBrowser;
      TextView tvToBrowser = ViewBindings.findChildViewById(rootView, id);
      if (tvToBrowser == null) {
        break missingId;
      }

      id = R.id.tvToSetting;
      TextView tvToSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvToSetting == null) {
        break missingId;
      }

      // Last required child. Reaching the return below means all forty-one lookups returned
      // non-null.
      id = R.id.tvUploadLog;
      TextView tvUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadLog == null) {
        break missingId;
      }

      // The root cast happens only here, after every child lookup, so a missing child is reported
      // before a wrong root class would be.
      return new ActivitySettingBinding((LinearLayout) rootView, etRegServer, etTransfer,
          flHideQRCode, flNoScreen, flOpenLog, flPOSEnable, flSoftDecoding, flSumUpOpenLogin,
          llBoardSum, llPosSerialPort, rvSerial, spinnerBoardSum, spinnerLampTheme,
          spinnerPosSerialPort, spinnerStationColor, spinnerTransfer, swHideQRCode, swNoScreen,
          swOpenLog, swPOSEnable, swSoftDecoding, swSumUpOpenLogin, tpPowerOff, tpPowerOn,
          tvBoardSum, tvCheckPosNetwork, tvClearData, tvClearLog, tvCopyRemoteSoftwareLink,
          tvDeviceId, tvExitApp, tvLampTheme, tvPackageName, tvPosSerialPort, tvPosType,
          tvRebootApp, tvSaveConfig, tvStationColor, tvToBrowser, tvToSetting, tvUploadLog);
    }
    // Reached only through a break. For example, if the layout lacks tvClearLog but has the
    // twenty-seven views looked up before it, id holds R.id.tvClearLog, and the message ends with
    // its package:id/tvClearLog name.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException signals a layout that does not match the binding, not a null
    // argument. The id name is resolved from the resources of rootView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
