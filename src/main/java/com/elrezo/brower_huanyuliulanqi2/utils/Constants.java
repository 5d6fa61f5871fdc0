/*
 * Icon folder under external storage; the path is built once, when the class is first loaded.
 */
package com.elrezo.brower_huanyuliulanqi2.utils;

import android.os.Environment;

public class Constants {

    /**
     * 图标保存目录
     */
    public static final String PATH_IMAGE = Environment.getExternalStorageDirectory().getPath() + "/brower/images";
}
