package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Content URIs other apps can read for the app's files, through the manifest's FileProvider
 * (folders listed in res/xml/file_share_paths.xml).
 */
public class FileShareUtils {
    public static Uri getShareFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
