/*
 * Shows the privacy policy page in a WebView and records whether the user accepts it. Launch
 * extras decide the mode: whether the agree bar is shown, whether the answer goes back as an
 * activity result or into the "agreePrivacy" preference, and whether the toolbar icon exits the
 * app or just closes this screen. The WebViewClient shows the progress dialog while pages load,
 * shows the no-internet panel on an error, and hides that panel only after the policy URL itself
 * loads cleanly. clearDataAndExitApp asks the push service to turn off push for connected devices
 * that have it on, then wipes the database, preferences and app files and finishes all activities.
 */
package com.dallatia.camviewplus.about;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.base.BaseWebActivity;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService;
import com.dallatia.camviewplus.utils.settings.ProductSelector;
import com.dallatia.camviewplus.utils.AppLog2;
import com.dallatia.camviewplus.utils.PreferenceHelper;
import com.dallatia.camviewplus.utils.AppFileUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.List;

public class PrivacyPolicyActivity extends BaseWebActivity implements View.OnClickListener {
    private static final String TAG = PrivacyPolicyActivity.class.getSimpleName();
    @BindView(R.id.btn_disagree) Button disagreeBtn;
    @BindView(R.id.btn_agree) Button agreeBtn;
    @BindView(R.id.no_internet_layout) LinearLayout noInternetLayout;
    @BindView(R.id.refresh_internet) Button refreshNet;
    @BindView(R.id.agree_layout)
    LinearLayout agreeLayout;
    @Nullable @BindView(R.id.tv_title) TextView titleBarTv;
    @Nullable @BindView(R.id.iv_title_menu) ImageView titleMenuImg;
    @Nullable @BindView(R.id.iv_title_next) ImageView titleNextImg;
    /**
     * Set by onReceivedError and read in onPageFinished. It is reset after every finished page so
     * the next load starts clean.
     */
    boolean receivedWebError = false;

    private String url;
    private String APP_NAME;
    private boolean isShowAgreeLayout;
    private boolean isFromUserPlanActivity;
    private boolean isFromMainActivity;
    private boolean isAgreePrivacy;

    private View custom_dialog;
    TextView customdialog_privacynoticetext;
    CheckBox customdialog_checkbox;
    TextView customdialog_tv_confirm;
    TextView customdialog_tv_cancel;
    private AlertDialog mAlertDialog;
    private Handler mHandler;

    private WebViewClient client = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            // The check compares against the URL field, which may already hold the rewritten
            // viewer address for PDFs. Redirects or followed links never hide the no-internet
            // panel.
            if(!receivedWebError && PrivacyPolicyActivity.this.url.equals(url)){
                noInternetLayout.setVisibility(View.GONE);
            }
            dismissProgressDialog();
            receivedWebError = false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgressDialog();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            dismissProgressDialog();
            receivedWebError = true;
            AppLog2.e(TAG, "load web error"+errorCode);
            noInternetLayout.setVisibility(View.VISIBLE);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Routes the request-based callback on newer API levels into the string version so
            // both follow one set of rules.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            // Returning true for every URL stops the WebView from handling navigation itself. A
            // URL with no scheme is simply dropped.
            if (scheme == null) {
                return true;
            }
            switch (scheme) {
                case "http":
                case "https":
                    // Web links load in this same view. A tel link opens the dialer with the
                    // number filled in. Any other scheme is ignored.
                    view.loadUrl(url);
                    break;
                case "tel":
                    startActivity(new Intent(Intent.ACTION_DIAL, uri));
                    break;
            }
            return true;
        }
    };
    DeviceRepostiory devRepostiory = DeviceRepostiory.INSTANCE;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                // When opened from the user-plan screen, the answer goes back as the activity
                // result. Otherwise it is saved in the "agreePrivacy" preference.
                if(isFromUserPlanActivity){
                    setResult(Activity.RESULT_OK);
                }else{
                    PreferenceHelper.setBoolean(this, "agreePrivacy", true);
                }
                super.finish();
                break;
            case R.id.btn_disagree:
                if(isFromUserPlanActivity){
                    setResult(Activity.RESULT_CANCELED);
                    super.finish();
                }else{
                    PreferenceHelper.setBoolean(this, "agreePrivacy", false);
                    // Disagreeing outside the user-plan flow stores false and closes every
                    // activity, leaving the app.
                    ActivityUtils.finishAllActivities();
                }
                break;
            case R.id.iv_title_menu:
                // This matches the exit or back icon chosen in setUpToolBar for the same flag.
                if(isFromMainActivity){
                    ActivityUtils.finishAllActivities();
                }else{
                    super.finish();
                }
                break;
            case R.id.refresh_internet:
                noInternetLayout.setVisibility(View.GONE);
                // Uses the same cache rule as initWebView: load normally when online, prefer the
                // cache when offline. After that it reloads the current page.
                if (AppFileUtils.isNetworkAvailable(this)) {
                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                } else {
                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
                mWebView.reload();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        // All three launch flags default to false, so a plain launch shows no agree bar and uses
        // the back icon.
        isShowAgreeLayout = getIntent().getBooleanExtra("isShowAgreeLayout",false);
        isFromUserPlanActivity = getIntent().getBooleanExtra("isFromUserPlanActivity",false);
        isFromMainActivity = getIntent().getBooleanExtra("isFromMainActivity",false);
        isAgreePrivacy = PreferenceHelper.getBoolean(this, "agreePrivacy",false);

        setUpToolBar();
        mHandler = new Handler();
        noInternetLayout.setVisibility(View.GONE);
        if (isShowAgreeLayout) {
            agreeLayout.setVisibility(View.VISIBLE);
        }
        APP_NAME = this.getResources().getString(R.string.app_name);
        url = ProductSelector.productConfig.getPrivacyPolicyUrl();
        // An empty policy URL returns before the WebView is set up and before the agree, disagree
        // and refresh buttons get their click listener.
        if(TextUtils.isEmpty(url)) return;
        initWebView();
        disagreeBtn.setOnClickListener(this);
        agreeBtn.setOnClickListener(this);
        refreshNet.setOnClickListener(this);
    }

    private void setUpToolBar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        // From the main screen, the menu icon is an exit icon and its click goes to
        // ActivityUtils.finishAllActivities(); otherwise it is a back icon that finishes this screen.
        if(isFromMainActivity){
            changeToolbar(getString(R.string.ABOUT_PRIVACY_TITLE),R.drawable.ic_exit,0);
        }else{
            changeToolbar(getString(R.string.ABOUT_PRIVACY_TITLE),R.drawable.ic_back,0);
        }
    }
    /**
     * An id of 0 or less hides that image. A positive id shows it and sends its clicks to onClick.
     * setUpToolBar always passes 0 for the next image, so it stays hidden.
     */
    private void changeToolbar(String titleStr,int menuImgId,int nextImgId) {

        titleBarTv.setText(titleStr);
        if(menuImgId>0){
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuImgId));
            titleMenuImg.setVisibility(View.VISIBLE);
            titleMenuImg.setOnClickListener(this);
        }else{
            titleMenuImg.setVisibility(View.GONE);
        }
        if(nextImgId>0){
            titleNextImg.setImageDrawable(getResources().getDrawable(nextImgId));
            titleNextImg.setVisibility(View.VISIBLE);
            titleNextImg.setOnClickListener(this);
        }else{
            titleNextImg.setVisibility(View.GONE);
        }
    }

    /**
     * The layout is inflated and the notice text built only once; later calls reuse them. Each
     * call resets the state: checkbox cleared, cancel selected, and confirm unselected and not
     * clickable.
     */
    private void showDialog() {
        if (custom_dialog == null) {
            custom_dialog = LayoutInflater.from(this).inflate(R.layout.privacy_custom_dialog, null);
            customdialog_privacynoticetext = custom_dialog.findViewById(R.id.customdialog_privacynoticetext);
            customdialog_checkbox = custom_dialog.findViewById(R.id.customdialog_checkbox);
            customdialog_tv_confirm = custom_dialog.findViewById(R.id.customdialog_tv_confirm);
            customdialog_tv_cancel = custom_dialog.findViewById(R.id.customdialog_tv_cancel);
            String noticeText = getString(R.string.ABOUT_PRIVACY_NOTICETEXT_START) + " " + APP_NAME + " "
                    + getString(R.string.ABOUT_PRIVACY_NOTICETEXT_END);
            customdialog_privacynoticetext.setText(noticeText.trim());
        }
        customdialog_checkbox.setChecked(false);
        customdialog_tv_cancel.setSelected(true);
        customdialog_tv_confirm.setSelected(false);
        customdialog_tv_confirm.setClickable(false);
        if (mAlertDialog == null) {
            // Built once around the shared view and not cancellable, so it can only be closed by
            // controls in that view.
            mAlertDialog = new AlertDialog.Builder(this).setCancelable(false).setView(custom_dialog).create();
        }
        mAlertDialog.show();
    }

    private void skipNextAcitivity() {
        startActivity(new Intent(this, MainActivity.class));
    }

    private void initWebView() {

        mWebView = findViewById(R.id.privacy_webview);
        if (AppFileUtils.isNetworkAvailable(this)) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Allows content over http inside https pages, which the platform blocks by default from
        // this API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        if("com.client.smartguardian".equals("com.client.rxcamview")){
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        mWebView.setWebViewClient(client);
        // A PDF address is wrapped in an online document viewer URL with embedded=true, since the
        // WebView does not render PDFs itself.
        if(url.endsWith(".pdf")){
            url = "http://drive.google.com/viewerng/viewer?embedded=true&url=" + url;
        }
        mWebView.loadUrl(url);
    }

    private void registPushAndLogoutAllDev2ExitApp(){
        // clearData2exitAPP runs exactly once on either path. An empty or null list goes straight
        // to it; otherwise it runs after every device has been processed.
        final List<RSDevice> list = devRepostiory.getList();
        if(list== null ||list.size() == 0){
            clearData2exitAPP();
        }else{
            for (int i=0; i<list.size();i++) {
                RSDevice item = list.get(i);
                registPushOrLogoutDevAndExitApp(item);
            }
        }
        if(list != null && list.size() != 0) clearData2exitAPP();
    }

    private void registPushOrLogoutDevAndExitApp(RSDevice rsDevice) {
        // Only devices that are connected and have push switched on get a push-off request; the
        // rest are skipped.
        if (rsDevice != null && rsDevice.isConnected.get() && rsDevice.pushOnObservable.get()) {
            closePushServerAction(rsDevice);
        }
    }

    /**
     * Order matters: the database, preferences and app files are cleared before the activities
     * finish.
     */
    public void clearData2exitAPP(){
        GreenDaoHelper.clearDb();
        PreferenceHelper.clearAll(this);
        AppFileUtils.deleteFileDir();
        DallaTiaApplication.finishAllActivity();
    }

    protected void clearDataAndExitApp(){
        registPushAndLogoutAllDev2ExitApp();
    }

    public void closePushServerAction(RSDevice rsDevice) {
        Intent pushIntent = null;
        Bundle bundle = new Bundle();
        DeviceModel deviceModel;
        int pushType;
        if ((deviceModel = rsDevice.getModel()) != null) {
            // For BaiDuPush, a blank stored "baiduToken" cancels the request. For GCMPush, an
            // empty device push ID cancels it. Any other push type or a null model sends nothing.
            if (deviceModel.getPushType() == RSDefine.RSPushType.BaiDuPush.getValue()) {
                if (TextUtils.isEmpty( PreferenceHelper.getString(this, "baiduToken", "").trim())) {
                    return;
                }
                pushType = RSDefine.RSPushType.BaiDuPush.getValue();

            } else if (deviceModel.getPushType() == RSDefine.RSPushType.GCMPush.getValue()) {
                if (TextUtils.isEmpty(deviceModel.getPushID())){
                    return;
                }
                pushType = RSDefine.RSPushType.GCMPush.getValue();
            } else {
                return;
            }
            bundle.putInt("PushType", pushType);
            bundle.putString("pushID", deviceModel.getPushID());
            bundle.putLong("PrimaryKey", deviceModel.getPrimaryKey());
            // The "open" value of 0 asks PushRegisterIntentService to turn push off for this
            // device under the ProcessDevicePush action.
            bundle.putInt("open", 0);
            pushIntent = new Intent(this, PushRegisterIntentService.class);
            pushIntent.putExtras(bundle);

            pushIntent.setAction(RSDefine.ActionEventType.ProcessDevicePush.getValue());
            this.startService(pushIntent);
        }
    }

    @Override
    protected long setDialogShowDelay(){
        // Supplies 20000 to the base web activity as its dialog-show delay.
        return 20000;
    }

}
