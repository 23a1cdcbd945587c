/*
 * Collects the old, new and confirmation passwords from three fields and hands them to one
 * DevicePasswordModifier when the confirm button is pressed. modifyDevicePassword then works on
 * the values set just before it.
 */
package com.dallatia.camviewplus.deviceedit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;

/**
 * Changes the password of the device at "position" (DevicePasswordModifier): old, new and
 * confirmation. On success it returns the new one (result 2, "data_return") to the edit screen.
 */
public class DeviceModifyPswActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.device_modify_psw_act;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The position comes from the launching intent and is -1 when it is missing; the modifier
        // is built once for the screen's whole life.
        DevicePasswordModifier modifier = new DevicePasswordModifier(this, getIntent().getIntExtra("position", -1));
        EditText original = findViewById(R.id.et_original_psw);
        EditText newPassword = findViewById(R.id.et_new_psw);
        EditText verify = findViewById(R.id.et_verify_psw);
        // The fields are read at each click, not at creation, so the latest text is sent. All
        // three setters run before modifyDevicePassword.
        findViewById(R.id.btn_modify_psw_confirm).setOnClickListener(v -> {
            modifier.setOriginalPassword(original.getText().toString());
            modifier.setNewPassword(newPassword.getText().toString());
            modifier.setVerifyPassword(verify.getText().toString());
            modifier.modifyDevicePassword();
        });
    }
}
