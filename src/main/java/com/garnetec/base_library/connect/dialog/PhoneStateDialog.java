/*
 * Centered popup that lists the prerequisites for scanning: Bluetooth on, location services on and
 * the fine location permission. When created, it turns the text of each unmet item red. When
 * dismissed, it handles the first unmet item in order: it requests the permission, otherwise
 * offers the location settings, otherwise asks to turn Bluetooth on. Only one prompt is raised per
 * dismissal, so any remaining item waits until the dialog is shown and closed again.
 */
package com.garnetec.base_library.connect.dialog;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.tools.system.BluetoothTools;
import com.garnetec.base_library.databinding.ConnectDialogHintBinding;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.views.CusXPopupCallback;

public class PhoneStateDialog extends CenterPopupView {

    private ConnectDialogHintBinding binding;

    public PhoneStateDialog(Context context) {
        super(context);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The cast requires the dialog to be built with an Activity context. The permission
            // result arrives with REQUEST_LOCATION_PERMISSION.
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, BleManager.REQUEST_LOCATION_PERMISSION);
        } else {
            // With the permission granted, GPS is checked before Bluetooth on every Android
            // version, and the early return means Bluetooth is not prompted while GPS is off.
            if (!BluetoothTools.isGpsEnable(getContext())) {
                showGPSDialog();
                return;
            }
            if (!BluetoothTools.isBluetoothOn(getContext())) {
                // If the enable request throws SecurityException, the Bluetooth settings screen is
                // tried instead, and any failure there is swallowed.
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                try {
                    getContext().startActivity(intent);
                } catch (SecurityException ex) {
                    try {
                        Intent settingBluetooth = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                        getContext().startActivity(settingBluetooth);
                    } catch (Exception e) {
                    }
                }
                return;
            }
        }
    }

    /**
     * Labels come from StringUtils rather than the context; the confirm button opens location
     * settings and cancel does nothing.
     */
    public void showGPSDialog() {
        new XPopup.Builder(getContext()).isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true).setPopupCallback(new CusXPopupCallback())
                .asConfirm("", StringUtils.getString(R.string.wzxx),
                        StringUtils.getString(R.string.qx), StringUtils.getString(R.string.qr),
                        () -> {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            getContext().startActivity(intent);
                        }, null, false)
                .show();
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    @Override
    protected void addInnerContent() {
        binding = ConnectDialogHintBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        LayoutParams layoutParams = (LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), layoutParams);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Each item is checked once at creation; met items keep the layout's color, and nothing is
        // updated if the state changes while the dialog is open.
        if (!BluetoothTools.isBluetoothOn(getContext())) {
            binding.hintBleTxt.setTextColor(Color.parseColor("#dc0000"));
        }
        if (!BluetoothTools.isGpsEnable(getContext())) {
            binding.hintLocalTxt.setTextColor(Color.parseColor("#dc0000"));
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {
            binding.hintPermissionTxt.setTextColor(Color.parseColor("#dc0000"));
        }
        // Closing runs onDismiss, which starts the prompt sequence for the first unmet item.
        binding.hintCloseImg.setOnClickListener(v ->dismiss());
    }
}
