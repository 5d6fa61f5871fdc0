/*
 * Writes a bitmap as a PNG file under Constants.PATH_IMAGE and reads one back from a path.
 * saveBitmap returns the path it aimed for, which getBitmap can later decode; a missing file
 * yields null.
 */
package com.elrezo.brower_huanyuliulanqi2.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageHelper {

    /**
     * 保存图片
     */
    public static String saveBitmap(String name, Bitmap bitmap) {
        // Slashes are stripped so the name cannot add subdirectories, e.g. "a/b" becomes "ab.png".
        String fileName = name.replace("/", "");
        File file = new File(Constants.PATH_IMAGE, fileName + ".png");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Returned even when an exception was printed above, so the file at this path may be
        // missing or incomplete.
        return file.getPath();
    }

    /**
     * 获取到图片
     */
    public static Bitmap getBitmap(String iconPath) {
        File file = new File(iconPath);
        if(file.exists()){
            return BitmapFactory.decodeFile(iconPath);
        }

        return null;
    }
}
