/*
 * Wraps each browser event, such as an entered address, an opened bookmark, a window switch, close
 * or creation, a history change, a title or a load phase, in an Intent whose action names the
 * event. Any payload goes under the extra key the receiver reads. All of them pass through the
 * private send, which requires PERMISSION. Senders such as PopupAdapter and WebAdapter can
 * therefore reach the main screen without holding a reference to it.
 */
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
        // action_load uses the same web_url key, so a receiver must tell the two apart by action,
        // not by extra.
        send(context, new Intent("action_enter").putExtra("web_url", url));
    }

    /**
     * 打开书签
     */
    public static void sendBookmark(Context context, String url) {
        send(context, new Intent("action_bookmark").putExtra("web_bookmark", url));
    }

    /**
     * 切换窗口
     */
    public static void sendTurnTo(Context context, int item) {
        // sendTurnTo and sendClose share the web_item key; its value is a window's index, as
        // PopupAdapter passes its row position.
        send(context, new Intent("action_turnto").putExtra("web_item", item));
    }

    /**
     * 关闭窗口
     */
    public static void sendClose(Context context, int item) {
        send(context, new Intent("action_close").putExtra("web_item", item));
    }

    /**
     * 新建窗口
     */
    public static void sendNew(Context context) {
        // Carries no extra; WebAdapter.add sends it after the new window is already shown.
        send(context, new Intent("action_new"));
    }

    /**
     * 前进后退状态变化
     */
    public static void sendNotify(Context context) {
        send(context, new Intent("action_notify"));
    }

    public static void sendTitle(Context context, String title) {
        send(context, new Intent("action_title").putExtra("web_title", title));
    }

    /**
     * 网页开始加载
     */
    public static void sendload(Context context, String url) {
        send(context, new Intent("action_load").putExtra("web_url", url));
    }

    public static void sendloading(Context context) {
        send(context, new Intent("action_loading"));
    }

    public static void sendloaded(Context context) {
        send(context, new Intent("action_loaded"));
    }

    private static void send(Context context, Intent intent) {
        // The permission argument limits delivery to receivers that hold it; WebWindowsTest also
        // checks that the receiver was registered with the same permission for its senders.
        context.sendBroadcast(intent, PERMISSION);
    }
}
