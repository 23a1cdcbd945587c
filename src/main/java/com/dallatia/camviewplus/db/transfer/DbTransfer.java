/*
 * Migrates data from a previous install into the current databases, driven by transferData. The
 * migration runs when the product config names an old data folder and the equipment database file
 * exists. It then opens that database through DBOpenHelper, deletes the app-data database and
 * initialises the new and old greenDAO helpers. Next it copies devices, alarm records, images and
 * videos, in that order, and finally deletes the equipment database file. Every copied item
 * catches its own exception, so a bad record is logged and skipped while the rest continue.
 */
package com.dallatia.camviewplus.db.transfer;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.db.dao.ChannelModelDao;
import com.dallatia.camviewplus.db.dao.OldDeviceModelDao;
import com.dallatia.camviewplus.db.transfer.model.OldAlarmInfoModel;
import com.dallatia.camviewplus.db.transfer.model.OldDeviceModel;
import com.dallatia.camviewplus.db.transfer.model.OldImageModel;
import com.dallatia.camviewplus.db.transfer.model.OldVideoModel;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.utils.settings.ProductSelector;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.LogUtil;
import com.dallatia.camviewplus.utils.AppFileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class DbTransfer {
    private static final String TAG = "DbTransfer";
    /**
     * Joins the fields of migrated media file names. For example, device 3 named Cam, channel key
     * 7, old channel 2, save time 1500 and suffix jpg give 3%^%Cam%^%7%^%Channel2%^%1500.jpg.
     */
    public static final String SEPARATOR = "%^%";

    /**
     * 获取旧设备db文件中设备的Id
     *
     * @param deviceName 设备名称
     * @return 设备Id
     */
    private static Long getDevicePrimaryKey(String deviceName) {
        // unique() returns null when no old device has this name, so getId then throws a
        // NullPointerException. The per-item catch in the media loops absorbs it, and that file is
        // skipped.
        OldDeviceModel oldDeviceModel = OldGreenDaoHelper.getOldDeviceModelDao().queryBuilder()
                .where(OldDeviceModelDao.Properties.DeviceName.eq(deviceName)).unique();
        return oldDeviceModel.getId();
    }

    /**
     * 获取通道的主键
     *
     * @param deviceId
     * @param channel
     * @return 通道的主键
     */
    private static Long getChannelPrimaryKey(Long deviceId, int channel) {
        // Old channel numbers are shifted down by one to match ChannelNo, so old channel 2 looks
        // up ChannelNo 1 for the given device id.
        WhereCondition query = GreenDaoHelper.getChannelModelDao().queryBuilder()
                .and(ChannelModelDao.Properties.DeviceId.eq(deviceId), ChannelModelDao.Properties.ChannelNo.eq(channel - 1));
        ChannelModel channelModel = GreenDaoHelper.getChannelModelDao().queryBuilder().where(query).unique();
        // With no matching channel row the key falls back to 1 instead of failing, so the media
        // file is still copied under that key.
        if (channelModel == null) {
            return 1L;
        }
        return channelModel.getPrimaryKey();
    }

    /**
     * 获取新的图片名称（旧库与新库的字段拼接，用特定字符串隔开）
     *
     * @param oldImageObj 旧图片对象
     * @return 新的图片名称，以 %^% 拼接
     */
    private static String getNewImageName(OldImageModel oldImageObj, String fileSuffix) {
        // The device key comes from the old database, while the channel key comes from the new
        // channel table matched on that same device id.
        Long deviceId = getDevicePrimaryKey(oldImageObj.getDeviceName());
        Long channelId = getChannelPrimaryKey(deviceId, oldImageObj.getChannel());
        return deviceId + SEPARATOR +
                oldImageObj.getDeviceName() + SEPARATOR +
                channelId + SEPARATOR +
                "Channel" + oldImageObj.getChannel() + SEPARATOR +
                oldImageObj.getSaveTime() + "." + fileSuffix;
    }

    /**
     * 获取新视频名称（旧库与新库的字段拼接，用特定字符串隔开）
     *
     * @param oldVideoObj 旧视频对象
     * @return 新视频名称，以 %^% 拼接
     */
    private static String getNewVideoName(OldVideoModel oldVideoObj, String fileSuffix) {
        // Uses the same layout as getNewImageName. transferVideo calls it twice per video, once
        // with the video suffix and once with the thumbnail suffix, so both key lookups run twice.
        Long deviceId = getDevicePrimaryKey(oldVideoObj.getDeviceName());
        Long channelId = getChannelPrimaryKey(deviceId, oldVideoObj.getChannel());
        return deviceId + SEPARATOR +
                oldVideoObj.getDeviceName() + SEPARATOR +
                channelId + SEPARATOR +
                "Channel" + oldVideoObj.getChannel() + SEPARATOR +
                oldVideoObj.getSaveTime() + "." + fileSuffix;
    }

    /**
     * 进行数据转移
     *
     * @param context
     */
    public static void transferData(Context context) {
        if (!isNeedTransferData()) {
            return;
        }
        // Both paths are resolved before the try so that the catch block can still delete
        // newEquipmentDBPath.
        String newEquipmentDBPath = PathUtils.getInternalAppDbPath(DBOpenHelper.DB_NAME);
        String newAppDataDBPath = PathUtils.getInternalAppDbPath(GreenDaoHelper.DB_NAME);

        // The old media sits under external storage in the product's configured folder, with
        // images in /images and recordings in /record.
        String rootPath = getOldFilePath();
        String imagesPath = rootPath + "/images";
        String videoPath = rootPath + "/record";
        LogUtil.e(TAG, "transferData");
        try {
            // The run is gated on isFileExists(newEquipmentDBPath) and ends with delete on that
            // same path on both the success and the failure path. Per-item errors are caught
            // inside each loop, so only failures outside the loops reach the outer catch.
            if (FileUtils.isFileExists(newEquipmentDBPath)) {
                DBOpenHelper helper = new DBOpenHelper(context);
                // Opens, and creates or upgrades if needed, the equipment database before the
                // greenDAO helpers start; the returned handle is not kept.
                helper.getWritableDatabase();

                // Delete the app data database, initialize the new and old databases,
                // then transfer devices and alarm info. Groups are not transferred.
                FileUtils.delete(newAppDataDBPath);

                GreenDaoHelper.initGreenDao();
                OldGreenDaoHelper.initOldGreenDao();

                // Devices and alarms go in before the file copies, and the media names are built
                // from keys looked up at copy time.
                transferDevices();
                transferAlarmInfo();

                // transfer pictures and videos
                transferImage(imagesPath);
                // Videos also take imagesPath, because each video's thumbnail is read from the
                // images folder.
                transferVideo(imagesPath, videoPath);

                FileUtils.delete(newEquipmentDBPath);
            } else {
                LogUtil.e(TAG, "=============can't get old db!==========");
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "transferData error");
            FileUtils.delete(newEquipmentDBPath);
        }
    }

    private static String getOldFilePath() {
        // An empty old path would give the storage root plus a slash, but isNeedTransferData stops
        // that case before this is reached.
        return PathUtils.getExternalStoragePath() + "/" + ProductSelector.productConfig.getOldDbPath();
    }

    private static void transferImage(String imagesPath) {
        List<OldImageModel> oldImageModels = OldGreenDaoHelper.getOldImageModelDao().loadAll();
        for (int i = 0; i < oldImageModels.size(); i++) {
            try {
                OldImageModel oldImageModel = oldImageModels.get(i);
                String fullImagePath = imagesPath + "/" + oldImageModel.getImageName();
                // The suffix is everything after the last dot, so pic.jpg gives jpg; if there is
                // no dot, lastIndexOf returns -1 and the whole path becomes the suffix.
                String imageSuffix = fullImagePath.substring(fullImagePath.lastIndexOf(".") + 1);
                // Building the new name can throw, for example on an unknown device name, and the
                // catch below then skips only this image.
                String targetImageFile = AppFileUtils.imagePath + getNewImageName(oldImageModel, imageSuffix);
                FileUtils.copy(fullImagePath, targetImageFile);
            } catch (Exception e) {
                Log.e(TAG, "trans image error");
            }
        }
    }

    private static void transferVideo(String imagesPath, String videoPath) {
        List<OldVideoModel> oldVideoModels = OldGreenDaoHelper.getOldVideoModelDao().loadAll();
        for (int i = 0; i < oldVideoModels.size(); i++) {
            try {
                OldVideoModel oldVideoModel = oldVideoModels.get(i);
                String fullVideoPath = videoPath + "/" + oldVideoModel.getVideoName();
                String fullImagePath = imagesPath + "/" + oldVideoModel.getImageName();
                String videoSuffix = fullVideoPath.substring(fullVideoPath.lastIndexOf(".") + 1);
                String imageSuffix = fullImagePath.substring(fullImagePath.lastIndexOf(".") + 1);

                String targetVideoFile = AppFileUtils.videoPath + getNewVideoName(oldVideoModel, videoSuffix);
                // The thumbnail goes under videoThumbnailPath with the same name as the video,
                // differing only in suffix.
                String targetImageFile = AppFileUtils.videoThumbnailPath + getNewVideoName(oldVideoModel, imageSuffix);

                FileUtils.copy(fullVideoPath, targetVideoFile);
                // The video is copied before its thumbnail, so if the thumbnail copy throws, the
                // video has already been copied.
                FileUtils.copy(fullImagePath, targetImageFile);
            } catch (Exception e) {
                Log.e(TAG, "trans video error");
            }
        }
    }

    /**
     * 是否需要进行数据转移
     *
     * @return 是否需要进行数据转移
     */
    private static boolean isNeedTransferData() {
        // A null or empty old path means the product has no earlier data location, so the whole
        // migration is skipped.
        if (ProductSelector.productConfig.getOldDbPath() == null || "".equals(ProductSelector.productConfig.getOldDbPath())) {
            LogUtil.e(TAG, "============= not need to transferData ==========");
            return false;
        }
        return true;
    }

    private static void transferAlarmInfo() {
        List<OldAlarmInfoModel> oldAlarmInfoModels = OldGreenDaoHelper.getOldAlarmInfoModelDao().loadAll();
        for (OldAlarmInfoModel oldAlarmInfoModel : oldAlarmInfoModels) {

            try {
                AlarmInfoModel alarmInfoModel = new AlarmInfoModel();
                alarmInfoModel.setPushID(oldAlarmInfoModel.getPushID());
                alarmInfoModel.setChannelID(oldAlarmInfoModel.getChannel());

                // Each dash-separated part is parsed as a long, converted by long2Bytes and merged
                // with the bytes gathered so far, with the newest part passed first. A non-numeric
                // or empty part, including an empty channel string, throws NumberFormatException
                // and skips the whole record.
                byte[] channelBytes = new byte[0];
                if (alarmInfoModel.getChannelID() != null) {
                    String[] channelList = alarmInfoModel.getChannelID().split("-");
                    for (String item : channelList) {
                        byte[] itemBytes = AppFileUtils.long2Bytes(Long.parseLong(item));
                        channelBytes = AppFileUtils.bytesMerger(itemBytes, channelBytes);
                    }
                }
                // The merged bytes are decoded with the platform default charset; when the channel
                // is null the index stays an empty string.
                alarmInfoModel.setChannelIndex(new String(channelBytes));
                alarmInfoModel.setAlarmTypeContent(oldAlarmInfoModel.getAlarmTypeMsg());
                alarmInfoModel.setAlarmType(oldAlarmInfoModel.getAlarmType());
                alarmInfoModel.setAlarmTimeFormat(oldAlarmInfoModel.getEvent_time());
                if (oldAlarmInfoModel.getMsg() != null && oldAlarmInfoModel.getMsg().contains(":")) {
                    // The limit of -1 keeps trailing empty fields, so "Cam:" gives device name Cam
                    // and an empty channel name; "Cam:Ch1:x" gives Cam and Ch1, and the rest is
                    // dropped.
                    String[] msg = oldAlarmInfoModel.getMsg().split(":", -1);
                    alarmInfoModel.setDeviceName(msg[0]);
                    alarmInfoModel.setChannelName(msg[1]);
                }

                // The null checks leave the new model's own defaults in place when the old record
                // lacks these values.
                if (oldAlarmInfoModel.getHhDDNS() != null) {
                    alarmInfoModel.setHddsn(oldAlarmInfoModel.getHhDDNS());
                }

                if (oldAlarmInfoModel.getHhdModel() != null) {
                    alarmInfoModel.setHddmodel(oldAlarmInfoModel.getHhdModel());
                }
                alarmInfoModel.setPushType(oldAlarmInfoModel.getPushType());
                alarmInfoModel.setAlarmTime(oldAlarmInfoModel.getPlayTime());
                alarmInfoModel.setNowTime(oldAlarmInfoModel.getNowTime());
                // Only an isSelect value of 1 counts as selected; every other value maps to false.
                alarmInfoModel.setSelected(oldAlarmInfoModel.getIsSelect() == 1);
                // The generic session insert finds AlarmInfoModelDao through the entity class
                // registered in DaoSession.
                GreenDaoHelper.getDaoSession().insert(alarmInfoModel);
            } catch (Exception e) {
                Log.e(TAG, "trans alarm info error");
            }
        }
    }

    private static void transferDevices() {
        AppLog.e(TAG, "==========load old db start==========");
        List<OldDeviceModel> deviceList = OldGreenDaoHelper.getOldDeviceModelDao().loadAll();
        AppLog.e(TAG, "==========load old db end============");
        for (int i = 0; i < deviceList.size(); i++) {
            try {
                DeviceModel deviceModel = new DeviceModel();
                OldDeviceModel oldDeviceModel = deviceList.get(i);
                // 创建时DDNS连接改为PUSHID连接
                deviceModel.setAddress(oldDeviceModel.getUseddnsid() == 1 ? oldDeviceModel.getPushID()
                        : oldDeviceModel.getDeviceIP());
                deviceModel.setUserName(oldDeviceModel.getUsrName());
                deviceModel.setPassword(oldDeviceModel.getUsrPwd());
                deviceModel.setPushID(oldDeviceModel.getPushID());
                deviceModel.setPushOn(oldDeviceModel.getUsedPush());
                deviceModel.setPort(oldDeviceModel.getDevicePort());
                // Only the address, credentials, push settings and port are carried over; other
                // DeviceModel fields keep their defaults.
                GreenDaoHelper.getDaoSession().insert(deviceModel);
            } catch (Exception e) {
                Log.e(TAG, "trans device error");
            }
        }
    }

    /**
     * Copies the stream into the file in 8192-byte chunks and returns false on an IOException. The
     * finally block always closes the input stream, and closes the output only if it was opened.
     * Errors from either close are printed, not thrown.
     */
    private static boolean writeFileFromIS(File file, InputStream is) {
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte data[] = new byte[8192];
            int len;
            while ((len = is.read(data, 0, 8192)) != -1) {
                os.write(data, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (os != null)
                    os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
