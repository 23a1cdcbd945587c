/*
 * Carries out the device list's row actions on a given RSDevice: renaming it on the recorder,
 * showing an IP notice, showing a QR code of its address, deleting, editing, pinning and opening
 * live view. Every action that changes the repository or a device model then calls
 * ServerListFragment.refresh, so the list redraws from DeviceRepostiory. Renaming and pinning call
 * sortDevices before refreshing, so the list is reordered after the change.
 */
package com.dallatia.camviewplus.serverlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.functions.DeviceFunctions;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.AppFileUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The row actions of the device list (DeviceListItemBinding's clicks).
 */
public class ServerListViewModel {
    /**
     * Side in pixels of the QR bitmap, and of the matrix requested from the writer, so the pixel
     * loop reads one matrix bit per pixel.
     */
    private static final int QR_SIZE = 360;
    private final ServerListFragment fragment;
    private final DeviceRepostiory repository = DeviceRepostiory.INSTANCE;

    public ServerListViewModel(ServerListFragment fragment) {
        this.fragment = fragment;
    }

    /** Asks for a new name and gives it to the recorder, which reports it back (MsgDevNameChange) to be saved. */
    public void editDevName(View view, RSDevice device) {
        CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(view.getContext());
        builder.setTitle(R.string.SERVERLIST_DEVICE_NAME)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.SERVERLIST_OK, 0, (dialog, index) -> {
                    String name = builder.getEditText().getText().toString().trim();
                    dialog.dismiss();
                    // A name of only spaces trims to empty and is dropped silently, after the
                    // dialog has already closed.
                    if (TextUtils.isEmpty(name)) return;
                    // The name is sent as UTF-8 in Base64. The local model and the row's
                    // observable change only when the recorder reports success, so on failure the
                    // old name stays everywhere.
                    if (DeviceFunctions.changeDeviceName(device, AppFileUtils.Base64Encode(name)) == RSDefine.RSErrorCode.rs_success) {
                        device.getModel().setDevName(name);
                        device.deviceNameObservable.set(name);
                        // The list is resorted before refresh, so it shows the repository's order
                        // after the rename.
                        repository.sortDevices();
                        fragment.refresh();
                        ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_SUCCESS);
                    } else {
                        ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_FAILED);
                    }
                })
                .setLeftAction(R.string.SERVERLIST_CANCEL, 2, (dialog, index) -> dialog.dismiss());
        // The field starts with the name shown now, so the user edits it instead of retyping it.
        builder.getEditText().setText(device.deviceNameObservable.get());
        builder.show();
    }

    /** Says what an internal IP address means for reaching the device. */
    public void onClickAlarmTip(View view, RSDevice device) {
        new CustomDialog.MessageDialogBuilder(view.getContext(), 1)
                .setTitle(R.string.NOTIFICATIONS_ALERTOR_NOTICE)
                .setMessage(R.string.ALERT_INTERNAL_IP)
                .addAction(0, R.string.SERVERLIST_OK, 0, (dialog, index) -> dialog.dismiss())
                .show();
    }

    /** Shows the device's QR code: the JSON DeviceAddActivity reads from "decode_content" (Address, Port, UserName). */
    public void qrCodeClicked(View view, RSDevice device) {
        DeviceModel model = device.getModel();
        try {
            // Only the address, port and user name go into the code.
            String content = new JSONObject().put("Address", model.getAddress()).put("Port", model.getPort())
                    .put("UserName", model.getUserName()).toString();
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            Bitmap bitmap = Bitmap.createBitmap(QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    // Each set matrix bit becomes a black pixel and each clear bit a white one; at
                    // 360 by 360 that is 129,600 setPixel calls.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            Context context = view.getContext();
            ImageView image = new ImageView(context);
            image.setImageBitmap(bitmap);
            CustomDialog dialog = new CustomDialog(context);
            dialog.setContentView(image);
            dialog.show();
        } catch (JSONException | WriterException e) {
            e.printStackTrace();
        }
    }

    /** Asks, then logs the device out and removes it. */
    public void deleteDevice(View view, RSDevice device) {
        new CustomDialog.MessageDialogBuilder(view.getContext())
                .setTitle(R.string.SERVERLIST_DELETE_DEVICE)
                .setMessage(R.string.SERVERLIST_DELETE_DEVICE_CONTENT)
                .addAction(0, R.string.SERVERLIST_OK, 0, (dialog, index) -> {
                    dialog.dismiss();
                    // Runs only on the OK button; the cancel button keeps the device.
                    repository.deleteDevice(device);
                    fragment.refresh();
                })
                .setLeftAction(R.string.SERVERLIST_CANCEL, 2, (dialog, index) -> dialog.dismiss())
                .show();
    }

    /** Opens the device's edit screen. */
    public void editDevice(View view, RSDevice device) {
        Intent intent = new Intent(view.getContext(), DeviceAddActivity.class);
        // The edit screen finds the device by its index in the repository's list. A device that is
        // no longer in the list gives -1.
        intent.putExtra("position", repository.getList().indexOf(device));
        intent.putExtra("fromServerListEdit", true);
        fragment.startActivity(intent);
    }

    /** Pins the device to the top of the list, or unpins it. */
    public void stickyDevice(View view, RSDevice device) {
        // Flips the pinned flag and writes the model to the database before resorting, so the
        // change is both kept and shown in the new order.
        device.getModel().setTop(!device.getModel().getTop());
        GreenDaoHelper.getDeviceModelDao().update(device.getModel());
        repository.sortDevices();
        fragment.refresh();
    }

    /** Switches to the live screen for the device (its primary key as "devprimaryKey"). */
    public void playVideoDevice(View view, RSDevice device) {
        Bundle bundle = new Bundle();
        bundle.putLong("devprimaryKey", device.getModel().getPrimaryKey());
        ((FragmentCallback) fragment.getActivity()).changeFragmentCallback("Live", bundle);
    }

    /** The smart-home icon shows only where the product enables smart home, which this one does not. */
    public void gotoSmartHomeOption(RSDevice device) {
    }
}
