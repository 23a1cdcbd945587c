/*
 * Each message goes to logcat at once and is appended to a file through one shared buffered
 * writer. Lines reach disk only when the buffer fills or appenderFlush runs. Writing and flushing
 * both lock the class, so lines from different threads never interleave.
 */
package com.dallatia.camviewplus.utils;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log with String.format-style messages, to logcat and, buffered, to AppFileUtils.LOG_FILE_PATH.
 */
public class AppLog2 {
    private static Writer sAppender;
    private static String sAppenderPath;

    public static void d(String tag, String format, Object... args) {
        log(Log.DEBUG, "D", tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        log(Log.INFO, "I", tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        log(Log.ERROR, "E", tag, format, args);
    }

    private static void log(int priority, String level, String tag, String format, Object... args) {
        // Formatted before any check, so logcat gets the message even when no log path is set.
        String msg = String.format(format, args);
        Log.println(priority, tag, msg);
        synchronized (AppLog2.class) {
            String path = AppFileUtils.LOG_FILE_PATH;
            // Before AppFileUtils.init the path is null, and only logcat gets the line.
            if (path == null) return;
            try {
                // The writer is reopened, in append mode, only when the path differs from the one
                // it was opened on.
                if (!path.equals(sAppenderPath)) {
                    if (sAppender != null) sAppender.close();
                    sAppender = new BufferedWriter(new FileWriter(path, true));
                    sAppenderPath = path;
                }
                sAppender.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                        + " " + level + "/" + tag + ": " + msg + "\n");
            } catch (IOException e) {
                Log.e("AppLog2", "log file not written", e);
            }
        }
    }

    /** Writes the buffered lines to the log file. */
    public static synchronized void appenderFlush() {
        try {
            if (sAppender != null) sAppender.flush();
        } catch (IOException e) {
            Log.e("AppLog2", "log file not flushed", e);
        }
    }
}
