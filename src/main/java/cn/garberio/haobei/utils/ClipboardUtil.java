/*
 * Static clipboard helpers that each look up ClipboardManager through the given Activity. One
 * writes plain text as a new primary clip, one reads the text of the primary clip's first item,
 * and one clears the clipboard.
 */
package cn.garberio.haobei.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * Description: 剪贴板工具类
 */

public class ClipboardUtil {

    /**
     * 复制
     */
    public static Boolean CopyClipboard(Activity context, String content) {
        // Any exception thrown while getting the service or setting the clip makes the method
        // return false instead of propagating. That includes a NullPointerException when no
        // manager is returned.
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("str",content);
            //把clip对象放在剪贴板中
            cmb.setPrimaryClip(clipData);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 获取剪贴板的内容
     */
    public static String getClipboard(Activity context) {
        String value = "";
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns an empty string when there is no manager, no primary clip, or a clip with zero
        // items, so getItemAt(0) below always has an item to read.
        if (clipboard == null || !clipboard.hasPrimaryClip() || clipboard.getPrimaryClip().getItemCount() <= 0) {
            return value;
        }
        ClipData clipData = clipboard.getPrimaryClip();
        ClipData.Item item = clipData.getItemAt(0);
        CharSequence sb = item.getText();
        // An item that holds no text yields null here. Null and empty text both come back as an
        // empty string, so callers never receive null.
        value = sb == null ? "" : sb.toString();
        if (!TextUtils.isEmpty(value)) {
            return value;
        } else {
            return "";
        }
    }

    /**
     * 清除剪贴板内容
     */
    public static void clearClipboard(Activity context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        // Nothing happens when the manager or the current clip is missing. Otherwise the clip is
        // written back, and then setText(null) replaces the content with null text.
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null) {
            return;
        }
        clipboard.setPrimaryClip(clip);
        // 清空剪切板
        clipboard.setText(null);
    }
}
