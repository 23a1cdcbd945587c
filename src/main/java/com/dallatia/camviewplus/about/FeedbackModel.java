/*
 * Collects a feedback form through data-bound fields, packs the app's log and data files into one
 * zip, and hands both to an email app. initData must run first: it fills the required-field hints
 * and registers one shared callback on name, email, details and deviceInfo, which keeps isEnabled
 * current. sendEmail builds the message body and passes it to feedBackApp. That method zips the
 * files on an I/O thread, shows a progress dialog, and on the main thread opens the mail composer
 * with the archive attached. onDestroy removes the callbacks and disposes any zip job still
 * running.
 */
package com.dallatia.camviewplus.about;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.Observable.OnPropertyChangedCallback;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.about.feedbackbean.FeedbackDeviceBean;
import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.utils.settings.ProductSelector;
import com.dallatia.camviewplus.utils.AppLog2;
import com.dallatia.camviewplus.utils.DateUtils;
import com.dallatia.camviewplus.utils.AppFileUtils;
import com.dallatia.camviewplus.utils.FileShareUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FeedbackModel extends LifecycleViewModel {

    private static final String PLATFORM = "Android";
    /**
     * Holds the subscription of the running zip job so onDestroy can cancel it.
     */
    private Disposable mDisposable;
    private List<FeedbackDeviceBean> mDeviceList;
    /**
     * Created on first show and reused. It is nulled only when dismissed while showing.
     */
    private ProgressDialog mCompressDialog;

    public final ObservableField<String> deviceInfo = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> email = new ObservableField<>();
    public final ObservableField<String> number = new ObservableField<>();
    public final ObservableField<String> placeOfPurchase = new ObservableField<>();
    public final ObservableField<String> details = new ObservableField<>();
    public final ObservableField<String> mobileCarrier = new ObservableField<>(); //手机型号
    public final ObservableField<String> fullNameHint = new ObservableField<>();
    public final ObservableField<String> emailHint = new ObservableField<>();
    public final ObservableField<String> detailsHint = new ObservableField<>();
    public final ObservableField<String> deviceInfoHint = new ObservableField<>();

    public final ObservableField<Integer> showFeedbackList = new ObservableField<>(View.VISIBLE);
    public final ObservableField<Integer> showFeedbackMsg = new ObservableField<>(View.GONE);

    public final ObservableBoolean isEnabled = new ObservableBoolean(false);

    private Activity mActivity;

    /**
     * Shared by the four required fields. isEnabled becomes true only when every one of them is
     * non-null and has at least one character; whitespace counts. For example, name "A", email
     * "a@b", details "x" and a null deviceInfo give false.
     */
    OnPropertyChangedCallback textChangedCallback = new OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(android.databinding.Observable observable, int propertyId) {
            isEnabled.set(!isEmpty(FeedbackModel.this.name.get()) &&
                    !isEmpty(FeedbackModel.this.email.get()) &&
                    !isEmpty(FeedbackModel.this.details.get()) &&
                    !isEmpty(FeedbackModel.this.deviceInfo.get()));
        }
    };

    private boolean isEmpty(String text){
        return text == null || text.length() == 0;
    }


    public FeedbackModel(Activity activity) {
        this.mActivity = activity;
    }

    public void btnDone(){
        if(mActivity != null) mActivity.finish();
    }

    public void initData(List<FeedbackDeviceBean> deviceList){
        mDeviceList = deviceList;
        // The trailing asterisk marks each of these four fields as required.
        deviceInfoHint.set(mActivity.getString(R.string.ABOUT_FEEDBACK_HINT_SELECT_DEVICES) + "*");
        fullNameHint.set(mActivity.getString(R.string.ABOUT_FEEDBACK_HINT_FULL_NAME) + "*");
        emailHint.set(mActivity.getString(R.string.ABOUT_FEEDBACK_HINT_EMAIL_ADDRESS) + "*");
        detailsHint.set(mActivity.getString(R.string.ABOUT_FEEDBACK_HINT_DETAILS) + "*");

        // The callbacks are added before deviceInfo is filled below, so that set also recomputes
        // isEnabled.
        deviceInfo.addOnPropertyChangedCallback(textChangedCallback);
        name.addOnPropertyChangedCallback(textChangedCallback);
        email.addOnPropertyChangedCallback(textChangedCallback);
        details.addOnPropertyChangedCallback(textChangedCallback);

        // Each device adds one line of the form "name : id". A null or empty list leaves
        // deviceInfo as it was, so the form stays disabled until a device is chosen.
        if(deviceList != null && deviceList.size() > 0){
            StringBuffer sb = new StringBuffer();
            for (FeedbackDeviceBean dev : deviceList){
                sb.append(dev.getName()).
                        append(" : ").
                        append(dev.getId()).
                        append("\n");
            }

            deviceInfo.set(sb.toString());
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
        deviceInfo.removeOnPropertyChangedCallback(textChangedCallback);
        name.removeOnPropertyChangedCallback(textChangedCallback);
        email.removeOnPropertyChangedCallback(textChangedCallback);
        details.removeOnPropertyChangedCallback(textChangedCallback);

        // Stops the zip job if the screen closes while it is still working.
        if(mDisposable != null) mDisposable.dispose();
    }

    public void onItemClick() {
        Intent intent = new Intent(mActivity, FeedbackDeviceActivity.class);
        // Opens the device picker with request code 1.
        ActivityUtils.startActivityForResult(mActivity, intent,1);
    }

    public void sendEmail() {

        showCompressDialog();
        // Contact, devices, feedback and name are joined as they are, so a null one would appear
        // as the text "null". The three optional fields fall back to an empty string instead.
        String content = new StringBuffer().append("Contact : " + email.get() + "\n")
                .append("Devices: \n" + deviceInfo.get() + "\n")
                .append("Feedback : " + details.get() + "\n").append("\n")
                .append("Full name : " + name.get() + "\n")
                .append("Phone number : " + (null == number.get() ? "" : number.get()) + "\n")
                .append("Place purchase : " + (null == placeOfPurchase.get() ? "" : placeOfPurchase.get()) + "\n")
                .append("Phone model : " + (null == mobileCarrier.get() ? "" : mobileCarrier.get()) + "\n")
                .toString();

        feedBackApp(content);
    }

    private void dismissCompressDialog() {
        // A dialog that exists but is not showing keeps its reference, so the next show reuses it.
        if(mCompressDialog ==null)return;
        if(mCompressDialog.isShowing()){
            mCompressDialog.dismiss();
            mCompressDialog = null;
        }
    }
    private void showCompressDialog(){
        if(mCompressDialog == null) {
            mCompressDialog = new ProgressDialog(mActivity);
            // The dialog cannot be cancelled, so it stays up until the zip job ends in success or
            // error.
            mCompressDialog.setCancelable(false);
        }
        mCompressDialog.show();
    }

    private void feedBackApp(String content) {
        String appName  = AppUtils.getAppName();

        final File logFile = new File(AppFileUtils.LOG_FILE_PATH);
        final File dataFile = new File(AppFileUtils.DATA_FILE_PATH);
        final String zipDir = AppFileUtils.ZIP_DIR_PATH;
        // The name is the app name, "_Android_" and today's day string with its dashes removed,
        // plus ".zip". Because it starts with the app name, zipFileFilter matches it.
        final String zipPath  = zipDir + appName+"_"+PLATFORM+
                "_" + DateUtils.getNowDay().replace("-","") + ".zip".trim();

        // Matches every archive this feature writes. The same filter deletes old archives, cleans
        // up after a failure and lists the file to attach.
        final FileFilter zipFileFilter = new FileFilter() {
            public boolean accept(File file) {
                return file.getName().endsWith(".zip")&&file.getName().startsWith(AppUtils.getAppName());
            }
        };
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                // Old archives are removed first, so the listing in onComplete should find only
                // the new one.
                FileUtils.deleteFilesInDirWithFilter(zipDir,zipFileFilter);
                // Flushes buffered log output to disk so the zipped log file holds the latest
                // entries.
                AppLog2.appenderFlush();
                try {
                    List<File> files = new ArrayList<>();
                    // A missing log or data file is skipped rather than failing the job.
                    if(logFile.exists())
                        files.add(logFile);
                    if(dataFile.exists())
                        files.add(dataFile);
                    ZipUtils.zipFiles(files, new File(zipPath));
                    e.onComplete();
                } catch (IOException e1) {
                    // A zip failure reaches onError on the main thread, which removes partial
                    // archives and tells the user.
                    e.onError(e1);
                    e1.printStackTrace();
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        // Shows the dialog again (sendEmail already did), on the dialog object
                        // that is already shown.
                        FeedbackModel.this.showCompressDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        FileUtils.deleteFilesInDirWithFilter(zipDir,zipFileFilter);
                        ToastUtils.showShort(R.string.ABOUT_FEEDBACK_COMPRESSED_FAILED);
                        FeedbackModel.this.dismissCompressDialog();
                    }

                    @Override
                    public void onComplete() {
                        FeedbackModel.this.dismissCompressDialog();
                        List<File> attachFiles = FileUtils.listFilesInDirWithFilter(zipDir,
                                zipFileFilter);

                        // The ACTION_SENDTO selector with a bare mailto: URI narrows the targets
                        // for the ACTION_SEND intent to email apps, while ACTION_SEND still
                        // carries the attachment.
                        Intent specialIntent = new Intent(
                                Intent.ACTION_SENDTO);
                        specialIntent.setData(Uri.parse("mailto:"));
                        Intent testIntent = new Intent(
                                Intent.ACTION_SEND);
                        testIntent.putExtra(Intent.EXTRA_EMAIL, ProductSelector.productConfig.getFeedbackEmail());
                        // The platform and app name are joined with no space, followed by the
                        // fixed version and build labels in parentheses.
                        String subject = String.format("%s%s Version: %s(%s)", PLATFORM,
                                appName, "2.1.20", "build003");
                        testIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        testIntent.putExtra(Intent.EXTRA_TEXT,
                                mActivity.getResources().getString(R.string.ABOUT_FEEDBACK_EXT_ISSUE));
                        // Adds the built feedback text under the localized issue header that was
                        // just stored.
                        testIntent.putExtra(Intent.EXTRA_TEXT, testIntent.getStringExtra(Intent.EXTRA_TEXT) + "\n" + content);
                        testIntent.setSelector(specialIntent);
                        if (attachFiles != null) {
                            // Only the first matching archive is attached, shared through a
                            // content URI from FileShareUtils.
                            testIntent.putExtra(Intent.EXTRA_STREAM,
                                    FileShareUtils.getShareFileUri(
                                            mActivity,attachFiles.get(0)));
                        }
                        // Lets the mail app that receives the intent read the attached content
                        // URI.
                        testIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // From Android 11 on, resolveActivity can return null because of
                        // package-visibility rules, so the intent is started directly and a
                        // missing mail app is caught and logged. Earlier versions check first and
                        // do nothing when no app resolves.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            try {
                                mActivity.startActivityForResult(testIntent, 2);
                            } catch (ActivityNotFoundException e) {
                                AppLog2.e("TAG", "no email app to feed back");
                            }
                        } else {
                            if(testIntent.resolveActivity(mActivity.getPackageManager()) != null){
                                ActivityUtils.startActivityForResult(mActivity, testIntent, 2);
                            }
                        }
                    }
                });
    }
}
