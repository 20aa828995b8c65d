package com.pellarex.baselibrary.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class MFileUtils {

    /**
     * A new, not yet created, jpg path in the app's external Pictures folder.
     */
    public static File createPictureFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Makes the folder dirName under the app's external cache folder.
     */
    public static boolean createDir(String dirName, Context context) {
        File dir = new File(context.getExternalCacheDir(), dirName);
        return dir.exists() || dir.mkdirs();
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }

    public static boolean fileRename(String from, String to) {
        return new File(from).renameTo(new File(to));
    }
}
