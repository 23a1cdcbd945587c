package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.DallaTiaApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Notes crash codes in the crash file under the app's files folder.
 */
public class CrashHandler {
    private static final String TAG = "CrashHandler";

    public static void saveCrashInfo2File(String crashCode) {
        File file = new File(DallaTiaApplication.getInstance().getFilesDir(), "crash.log");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(System.currentTimeMillis() + " " + crashCode + "\n");
        } catch (IOException e) {
            LogUtil.e(TAG, "saveCrashInfo2File: " + e.getMessage());
        }
    }
}
