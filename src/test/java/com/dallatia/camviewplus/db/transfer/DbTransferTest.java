/*
 * Builds the old product's database with DBOpenHelper and lays its media under "SmartGuardian" on
 * external storage. It then reruns Application.onCreate, which copies both into the current
 * database and folders. Checks cover how the old fields map: address, port, user, push flag, the
 * alarm channel parsing, and the new media file names. The old media files stay in place, and the
 * old database file is deleted.
 */
package com.dallatia.camviewplus.db.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.db.dao.DaoMaster;
import com.dallatia.camviewplus.db.dao.DaoSession;
import com.dallatia.camviewplus.db.transfer.model.OldAlarmInfoModel;
import com.dallatia.camviewplus.db.transfer.model.OldDeviceModel;
import com.dallatia.camviewplus.db.transfer.model.OldImageModel;
import com.dallatia.camviewplus.db.transfer.model.OldVideoModel;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.utils.AppFileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

/** The old product's database and media, placed where it kept them, are copied at the next start. */
@RunWith(RobolectricTestRunner.class)
public class DbTransferTest {
    @Test
    public void nextStartMovesOldRowsAndMedia() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // External storage must read as mounted for the media paths to be used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Opens the old database file named DBOpenHelper.DB_NAME, with DAOs for the old models.
        DaoSession old = new DaoMaster(new DBOpenHelper(app).getWritableDatabase()).newSession();
        old.insert(oldDevice(5L, "Cam", 1, "PUSH5", "10.0.0.5"));
        // Device 6 has ddns 0, so its address comes from the IP; device 5 has ddns 1, so its
        // address comes from the push id.
        old.insert(oldDevice(6L, "Door", 0, "PUSH6", "10.0.0.6"));
        old.insert(oldAlarm("1-3", "Cam:Ch1"));
        // Channel "x" is not a number range like "1-3", and this alarm is the one that does not
        // come across.
        old.insert(oldAlarm("x", "Door:Ch2"));
        OldImageModel image = new OldImageModel();
        image.setDeviceName("Cam");
        image.setChannel(2);
        image.setImageName("a.jpg");
        image.setSaveTime(12345);
        old.insert(image);
        OldVideoModel video = new OldVideoModel();
        video.setDeviceName("Door");
        video.setChannel(1);
        video.setVideoName("v.mp4");
        video.setImageName("v.png");
        video.setSaveTime(777);
        old.insert(video);
        // Closed so the transfer can open the file and then delete it.
        old.getDatabase().close();
        File root = new File(Environment.getExternalStorageDirectory(), "SmartGuardian");
        File oldImage = touch(new File(root, "images/a.jpg"));
        File oldVideo = touch(new File(root, "record/v.mp4"));
        File oldThumb = touch(new File(root, "images/v.png"));

        // A second onCreate is the "next start" that runs the transfer.
        app.onCreate();

        List<DeviceModel> devices = GreenDaoHelper.getDeviceModelDao().loadAll();
        assertEquals(2, devices.size());
        assertEquals("PUSH5", devices.get(0).getAddress());
        assertEquals("10.0.0.6", devices.get(1).getAddress());
        assertEquals("admin", devices.get(1).getUserName());
        assertEquals(9000, devices.get(1).getPort());
        // usedPush 1 becomes pushOn 1.
        assertEquals(1, devices.get(1).getPushOn());
        List<AlarmInfoModel> alarms = GreenDaoHelper.getDaoSession().getAlarmInfoModelDao().loadAll();
        assertEquals(1, alarms.size());
        assertEquals("Cam", alarms.get(0).getDeviceName());
        // The msg "Cam:Ch1" splits at the colon into device name "Cam" and channel name "Ch1".
        assertEquals("Ch1", alarms.get(0).getChannelName());
        // playTime 111 becomes alarmTime 111, and isSelect 1 becomes selected true.
        assertEquals(Long.valueOf(111), alarms.get(0).getAlarmTime());
        assertTrue(alarms.get(0).getSelected());
        // New names join fields with "%^%": the new primary key (5), the device name, "1",
        // "Channel" plus the old channel, then the save time, keeping the extension.
        assertTrue(new File(AppFileUtils.imagePath + "5%^%Cam%^%1%^%Channel2%^%12345.jpg").exists());
        assertTrue(new File(AppFileUtils.videoPath + "6%^%Door%^%1%^%Channel1%^%777.mp4").exists());
        assertTrue(new File(AppFileUtils.videoThumbnailPath + "6%^%Door%^%1%^%Channel1%^%777.png").exists());
        // The originals still exist, so media is copied, not moved.
        assertTrue(oldImage.exists() && oldVideo.exists() && oldThumb.exists());
        // The old database file is removed after the transfer.
        assertFalse(app.getDatabasePath(DBOpenHelper.DB_NAME).exists());
    }

    private static OldDeviceModel oldDevice(Long id, String name, int ddns, String pushId, String ip) {
        OldDeviceModel device = new OldDeviceModel();
        device.setId(id);
        device.setDeviceName(name);
        device.setUseddnsid(ddns);
        device.setPushID(pushId);
        device.setDeviceIP(ip);
        device.setUsrName("admin");
        device.setDevicePort(9000);
        // Every old device gets user "admin", port 9000 and push on.
        device.setUsedPush(1);
        return device;
    }

    private static OldAlarmInfoModel oldAlarm(String channel, String msg) {
        OldAlarmInfoModel alarm = new OldAlarmInfoModel();
        alarm.setChannel(channel);
        alarm.setMsg(msg);
        alarm.setPlayTime(111);
        alarm.setIsSelect(1);
        return alarm;
    }

    private static File touch(File file) throws Exception {
        file.getParentFile().mkdirs();
        // createNewFile returns false if the file already exists, so this also asserts a fresh
        // file.
        assertTrue(file.createNewFile());
        return file;
    }
}
