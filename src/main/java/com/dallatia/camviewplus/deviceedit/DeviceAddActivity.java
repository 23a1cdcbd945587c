/*
 * Hosts the add/edit device screen. It reads the launch extras and builds a DeviceEditViewModel
 * for a repository position, or for -1 when adding a device. It pre-fills that view model from an
 * online-search result or from decoded content, which is either a JSON object or a value taken
 * whole as the address, and then hands it to data binding. Text watchers keep the port at most
 * 65535 and, when the product config asks, cut the password to 16 characters. The view model's
 * event stream opens the internal-IP notice, and a password-change result with request 1 and
 * result 2 updates the password field.
 */
package com.dallatia.camviewplus.deviceedit;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.databinding.DeviceAddActBinding;
import com.dallatia.camviewplus.db.dao.DeviceModelDao;
import com.dallatia.camviewplus.serverlist.OnlineDeviceActivity;
import com.dallatia.camviewplus.utils.settings.ProductSelector;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DeviceAddActivity extends BaseActivity {

    /**
     * All bound fields are filled by ButterKnife.bind in onCreate, so nothing may touch them
     * before that call.
     */
    @BindView(R.id.ll_title) LinearLayout llTitle;
    @BindView(R.id.iv_title) ImageView ivTitle;
    @BindView(R.id.tv_title) TextView titleBarTv;
    @BindView(R.id.iv_title_menu) ImageView titleMenuImg;
    @BindView(R.id.iv_title_next) ImageView titleNextImg;
    @BindView(R.id.tv_save_device) TextView saveDeviceTv;
    @BindView(R.id.et_port) EditText mPortEt;
    @BindView(R.id.dev_password) PasswordView devPassword;

    DeviceModelDao deviceModelDao;

    DeviceEditViewModel mViewModel;
    DeviceAddActBinding mBinding;
    /**
     * True when the screen is launched from the online search list; it forces add mode and makes
     * onCreate read the port, ip and id extras.
     */
    boolean isFromOnline = false;
    private boolean isFromServerListEdit;

    @Override
    public int getLayoutResId() {
        return R.layout.device_add_act;
    }

    /**
     * Hides the platform title and home button so the custom title row does the work, and the -1
     * menu id hides the next icon that leads to OnlineDeviceActivity.
     */
    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setDisplayHomeAsUpEnabled(false);
        supportActionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.SERVERLIST_DEVICE_EDIT), R.drawable.ic_back, -1);
    }

    /**
     * A resource id of zero or less hides the matching icon instead of loading a drawable.
     */
    private void changeToolbar(String title, int backIconResId, int menuResId) {
        titleBarTv.setText(title);
        if (backIconResId > 0) {
            Drawable backDrawable = getResources().getDrawable(backIconResId, this.getTheme());
            titleMenuImg.setImageDrawable(backDrawable);
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (menuResId > 0) {
            Drawable onlineDeviceDrawable = getResources().getDrawable(menuResId, this.getTheme());
            titleNextImg.setImageDrawable(onlineDeviceDrawable);
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    /**
     * The back icon finishes the screen without saving, and the next icon opens the online device
     * list.
     */
    @OnClick({R.id.iv_title_menu, R.id.iv_title_next, R.id.tv_save_device}) public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_menu:
                finish();
                break;
            case R.id.iv_title_next:
                Intent intent = new Intent();
                intent.setClass(this, OnlineDeviceActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_save_device:
                break;
        }
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through DataBindingUtil first because ButterKnife.bind needs the
        // views to exist.
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        ButterKnife.bind(this);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, this.getTheme()));
        String deviceDecodeContent = "";
        int pos = -1;
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            pos = bundle.getInt("position", -1);
            isFromServerListEdit = bundle.getBoolean("fromServerListEdit");
            isFromOnline = bundle.getBoolean("isFromOnline", false);
            // An online search result always creates a new device, so any position passed with it
            // is dropped.
            if (isFromOnline) {
                pos = -1;
            }
            deviceDecodeContent = bundle.getString("decode_content", null);
        }
        // setUpToolBar writes to ButterKnife-bound views, so it has to follow the bind call.
        setUpToolBar();
        // Position -1 puts the view model in add mode; any other value is an index into the device
        // repository list.
        mViewModel = new DeviceEditViewModel(this, pos);
        if (isFromOnline) {
            // The port arrives as a string extra and is parsed here; setPort then clamps anything
            // above 65535.
            mViewModel.setPort(Integer.parseInt(bundle.getString("port")));
            if (ProductSelector.productConfig.isOnlineSearchUseIpLogin() || bundle.get("id") == null || bundle.get("id").equals("")) {
                mViewModel.setAddress(bundle.getString("ip"));
            } else {
                mViewModel.setAddress(bundle.getString("id"));
            }
        }
        if (deviceDecodeContent != null) {
            try {
                // nextValue decides the shape: an object is parsed for address, port and user
                // name, any other value leaves the whole content as the address, and text that
                // fails to parse is only logged and leaves the view model as it was.
                Object JSONObj = new JSONTokener(deviceDecodeContent).nextValue();
                if (JSONObj instanceof JSONObject) {
                    parseJSONWithJSONObject(deviceDecodeContent);
                    // All three values must have been read; parsing stops at the first missing
                    // key, so an object with Address and UserName but no Port leaves port at -1
                    // and user null, and nothing is applied.
                    if (address != null && user != null && port != -1) {
                        mViewModel.setUserName(user);
                        mViewModel.setPort(port);
                        mViewModel.setAddress(address);
                    }
                } else {
                    mViewModel.setAddress(deviceDecodeContent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Assigned after the pre-fill so the first binding pass shows the pre-filled values.
        mBinding.setViewmodel(mViewModel);
        mPortEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // A value above 65535 is replaced by 65535; the replacement fires this watcher again,
            // which then sees 65535 and stops. Example: typing 70000 leaves 65535 in the field.
            @Override public void afterTextChanged(Editable s) {
                if (s != null && !"".equals(s.toString())) {
                    int port = Integer.valueOf(s.toString());
                    if (65535 < port) {
                        mPortEt.setText("65535");
                    }
                }
            }
        });

        devPassword.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Deleting from the Editable re-enters this watcher, but the second pass sees exactly
            // 16 characters and does nothing; example: a 17th character is removed at once and the
            // length notice is shown.
            @Override public void afterTextChanged(Editable s) {
                if (ProductSelector.productConfig.isLimitPwdLength() && !TextUtils.isEmpty(s)
                    && s.length() > 16) {
                    s.delete(16, s.length());
                    ToastUtils.showShort(getResources().getString(R.string.SERVERLIST_DEVICE_PWD_LENGTH_LIMIT));
                }
            }
        });

        // Events come from onClickAlarmTip in the view model, and only the internal-IP event type
        // is acted on.
        mViewModel.getViewEvent().observe(this, new Observer<ViewEvent>() {
            @Override public void onChanged(@Nullable ViewEvent viewEvent) {
                if (DeviceEditViewModel.INTERNAL_IP_ALARM_EVENT.equals(viewEvent.getType())) {
                    showInternalIpDialog();

                }
            }
        });

    }

    /**
     * Shows a non-cancelable notice whose single button only dismisses it.
     */
    private void showInternalIpDialog() {
        CustomDialog.MessageDialogBuilder messageDialogBuilder = new CustomDialog.MessageDialogBuilder(this,1);
        messageDialogBuilder.setTitle(R.string.NOTIFICATIONS_ALERTOR_NOTICE)
                .setCancelable(false)
                .setMessage(R.string.ALERT_INTERNAL_IP)
                .addAction(0, R.string.NOTIFICATIONS_DELETE_CONFORM, 0, new CustomDialogAction.ActionListener(){

                    @Override
                    public void onClick(CustomDialog dialog, int items) {
                        dialog.dismiss();
                    }
                });

        messageDialogBuilder.show();
    }

    /**
     * Results of parseJSONWithJSONObject; port -1 and null strings mean that value was not read.
     */
    private int port = -1;
    private String address;
    private String user;

    /**
     * Reads the keys in the order Address, Port, UserName; a missing or mistyped key throws, the
     * values after it stay as they were, and the error is only logged.
     */
    private void parseJSONWithJSONObject(String jsonObjectStr) {
        try {
            // 创建json对象
            JSONObject jsonObject = new JSONObject(jsonObjectStr);
            address = jsonObject.getString("Address");
            port = jsonObject.getInt("Port");
            user = jsonObject.getString("UserName");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 1 is the one DeviceEditViewModel.modifyDevicePsw uses, and result code 2 with
     * the data_return extra is what DevicePasswordModifier sends after the device accepts a new
     * password; the returned value is written into the password field.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1 && resultCode == 2 && data != null) {
            String pw = data.getStringExtra("data_return");
            if (pw != null) {
                devPassword.setText(pw);
                ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_SUCCESS);
            }
        }
    }
}
