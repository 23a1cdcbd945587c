/*
 * Holds the absolute paths the app writes to, all under the app's private files folder except the
 * database file, which sits in Android's database folder. init must run before any other use,
 * because the static paths stay null until then and getMediaFilePath and deleteFileDir build on
 * them. The class also gives small helpers: network state, byte packing, size text, a device name
 * check, Base64 encoding and media file names.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;

import com.dallatia.camviewplus.db.transfer.DbTransfer;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

import com.blankj.utilcode.util.FileUtils;

import com.dallatia.camviewplus.db.GreenDaoHelper;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

/**
 * The app's media, log and feedback folders under its files folder, and byte helpers.
 */
public class AppFileUtils {
    /** Folders of pictures, videos and video thumbnails; each ends in a separator. Set by init. */
    public static String imagePath;
    public static String videoPath;
    public static String videoThumbnailPath;
    /** The log file AppLog2 writes, the database file, and the folder of feedback archives (ends in a separator). */
    public static String LOG_FILE_PATH;
    public static String DATA_FILE_PATH;
    public static String ZIP_DIR_PATH;

    /**
     * Creates the log and feedback folders; a folder that already exists is left as it is.
     */
    public static void init(Context context) {
        String root = context.getFilesDir().getAbsolutePath();
        imagePath = root + "/images/";
        videoPath = root + "/videos/";
        videoThumbnailPath = root + "/thumbnails/";
        LOG_FILE_PATH = root + "/log/app.log";
        DATA_FILE_PATH = context.getDatabasePath(GreenDaoHelper.DB_NAME).getPath();
        ZIP_DIR_PATH = root + "/feedback/";
        new File(root, "log").mkdirs();
        new File(ZIP_DIR_PATH).mkdirs();
    }

    /** Deletes the media folders and all they hold. */
    public static void deleteFileDir() {
        FileUtils.delete(imagePath);
        FileUtils.delete(videoPath);
        FileUtils.delete(videoThumbnailPath);
    }

    /** Whether a network is connected. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network, as does having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The eight bytes of value, most significant first. */
    public static byte[] long2Bytes(long value) {
        // Big-endian is ByteBuffer's default order, so 1 gives seven zero bytes followed by 1.
        return ByteBuffer.allocate(8).putLong(value).array();
    }

    /** a followed by b. */
    public static byte[] bytesMerger(byte[] a, byte[] b) {
        // copyOf pads the copy of a with zeros up to the full length, and arraycopy then fills
        // that tail with b.
        byte[] merged = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, merged, a.length, b.length);
        return merged;
    }

    /**
     * The language code of the current locale, such as "en", "de" or "zh".
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** A size in bytes as text, e.g. 512B, 1.50KB, 2.00MB, 1.25GB. */
    public static String byteToString(long size) {
        // Below 1024 the count is exact and has no decimals: 1023 gives 1023B, while 1024 gives
        // 1.00KB.
        if (size < 1024) return size + "B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024.0;
        int unit = 0;
        // Divides by 1024 while the value is at least 1024 and a bigger unit exists. For example,
        // 1,572,864 bytes is 1536 KB and then 1.50MB. Past TB the value just grows, so 2048 TB
        // stays in TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps a dot as the decimal mark whatever the phone's language.
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    /** A device name the recorder takes: not empty, at most 32 characters. */
    public static boolean isValidDeviceName(String name) {
        // length counts UTF-16 chars, not bytes, so a name of 32 non-Latin characters passes.
        return !TextUtils.isEmpty(name) && name.length() <= 32;
    }

    /** text as UTF-8 in Base64, on one line. */
    public static String Base64Encode(String text) {
        // NO_WRAP keeps line breaks out of the result, which the default flags would add every 76
        // characters.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * New media files of a channel, named like the moved ones (see DbTransfer): "IMAGE" gives
     * {picture}, "VIDEO" gives {video, its thumbnail picture}.
     */
    public static String[] getMediaFilePath(RSChannel channel, String kind) {
        RSDevice device = channel.getmDevice();
        // Fields are joined by DbTransfer.SEPARATOR: device key, device name, channel key, channel
        // name and the current milliseconds. The milliseconds keep two files of one channel apart
        // unless both are made in the same millisecond.
        String name = device.getModel().getPrimaryKey() + DbTransfer.SEPARATOR + device.getModel().getDevName() + DbTransfer.SEPARATOR
                + channel.getModel().getPrimaryKey() + DbTransfer.SEPARATOR + channel.getModel().getChannelName()
                + DbTransfer.SEPARATOR + System.currentTimeMillis();
        // Any kind other than "VIDEO" gets a picture path.
        if ("VIDEO".equals(kind)) {
            return new String[]{videoPath + name + ".mp4", videoThumbnailPath + name + ".jpg"};
        }
        return new String[]{imagePath + name + ".jpg"};
    }
}
