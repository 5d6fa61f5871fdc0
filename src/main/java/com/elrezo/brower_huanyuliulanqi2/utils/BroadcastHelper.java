package com.elrezo.brower_huanyuliulanqi2.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 发送 MainActivity 注册的广播
 */
public class BroadcastHelper {

    /**
     * 签名级权限：只有本应用能发送和接收这些广播
     */
    public static final String PERMISSION = "com.elrezo.brower_huanyuliulanqi2.permission.WEB_BROADCAST";

    /**
     * 输入Url或搜索内容
     */
    public static void sendEnterUrl(Context context, String url) {
        context.sendBroadcast(new Intent("action_enter").putExtra("web_url", url), PERMISSION);
    }

    /**
     * 打开书签
     */
    public static void sendBookmark(Context context, String url) {
        context.sendBroadcast(new Intent("action_bookmark").putExtra("web_bookmark", url), PERMISSION);
    }

    /**
     * 切换窗口
     */
    public static void sendTurnTo(Context context, int item) {
        context.sendBroadcast(new Intent("action_turnto").putExtra("web_item", item), PERMISSION);
    }

    /**
     * 关闭窗口
     */
    public static void sendClose(Context context, int item) {
        context.sendBroadcast(new Intent("action_close").putExtra("web_item", item), PERMISSION);
    }

    /**
     * 新建窗口
     */
    public static void sendNew(Context context) {
        context.sendBroadcast(new Intent("action_new"), PERMISSION);
    }

    /**
     * 前进后退状态变化
     */
    public static void sendNotify(Context context) {
        context.sendBroadcast(new Intent("action_notify"), PERMISSION);
    }

    public static void sendTitle(Context context, String title) {
        context.sendBroadcast(new Intent("action_title").putExtra("web_title", title), PERMISSION);
    }

    /**
     * 网页开始加载
     */
    public static void sendload(Context context, String url) {
        context.sendBroadcast(new Intent("action_load").putExtra("web_url", url), PERMISSION);
    }

    public static void sendloading(Context context) {
        context.sendBroadcast(new Intent("action_loading"), PERMISSION);
    }

    public static void sendloaded(Context context) {
        context.sendBroadcast(new Intent("action_loaded"), PERMISSION);
    }
}
