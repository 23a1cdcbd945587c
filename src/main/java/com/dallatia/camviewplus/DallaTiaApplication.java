package com.dallatia.camviewplus;

import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.db.transfer.DbTransfer;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.utils.AppFileUtils;
import com.dallatia.camviewplus.utils.settings.ProductSelector;

public class DallaTiaApplication extends Application {
    private static DallaTiaApplication instance;

    public static DallaTiaApplication getInstance() {
        return instance;
    }

    public static void finishAllActivity() {
        ActivityUtils.finishAllActivities();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        ProductSelector.initProduct();
        AppFileUtils.init(this);
        GreenDaoHelper.initGreenDao();
        DbTransfer.transferData(this);
        DeviceRepostiory.INSTANCE.init();
        AlarmInfoRepostiory.INSTANCE.init();
    }
}
