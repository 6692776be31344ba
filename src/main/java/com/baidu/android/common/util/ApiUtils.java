package com.baidu.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.prinezo.feed.ListingInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Session helper: the login values kept in prefs "login" (token, qiniu, mid, agin), the current
 * member, and small text helpers.
 */
public final class ApiUtils {

    private static ListingInfo motherObject;

    private static final Pattern EMOJI = Pattern.compile("\\[e\\]([0-9a-fA-F_]+)\\[/e\\]");

    /** Returns null when the key was never saved. */
    public static String getLoginPref(Context context, String key) {
        return context.getSharedPreferences("login", Context.MODE_PRIVATE).getString(key, null);
    }

    /** Only the non-null values are written; the others keep what was saved before. */
    public static void saveLoginInfo(Context context, String token, String qiniu, String mid,
            String agin) {
        SharedPreferences.Editor editor = context.getSharedPreferences("login",
                Context.MODE_PRIVATE).edit();
        if (token != null) editor.putString("token", token);
        if (qiniu != null) editor.putString("qiniu", qiniu);
        if (mid != null) editor.putString("mid", mid);
        if (agin != null) editor.putString("agin", agin);
        editor.commit();
    }

    public static void saveMotherObject(ListingInfo mother) {
        motherObject = mother;
    }

    public static ListingInfo readMotherObject() {
        return motherObject;
    }

    public static void clearMotherObject() {
        motherObject = null;
    }

    /** Text for a list's "last refreshed" line: now. */
    public static String getRefreshTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /**
     * Shows text whose emoji came as EmojiParser.encodeEmojis markup: each "[e]hex[_hex][/e]"
     * becomes its code points again.
     */
    public static void setEmojiText(TextView view, String text) {
        if (text == null) {
            view.setText(text);
            return;
        }
        StringBuffer out = new StringBuffer();
        Matcher m = EMOJI.matcher(text);
        while (m.find()) {
            StringBuilder chars = new StringBuilder();
            for (String hex : m.group(1).split("_")) {
                chars.appendCodePoint(Integer.parseInt(hex, 16));
            }
            m.appendReplacement(out, Matcher.quoteReplacement(chars.toString()));
        }
        m.appendTail(out);
        view.setText(out.toString());
    }

    /** The signing step has no source: the two values are passed on joined, unchanged. */
    public static String encodeStr(String value, String key) {
        return value + key;
    }

    /** The folder, created if needed; the app's own cache folder when it cannot be made. */
    public static File getCacheDir(Context context, String folder) {
        File dir = new File(folder);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            dir = context.getCacheDir();
        }
        return dir;
    }

    /** An account with "@" is taken for an e-mail address. */
    public static boolean isEmailLike(String account) {
        return account.contains("@");
    }

    public static boolean isEmail(String account) {
        return account.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /** An 11-digit mobile number starting with 1. */
    public static boolean isPhone(String account) {
        return account.matches("1\\d{10}");
    }

    /** The raw data holds the picture path; blank means no picture. */
    public static boolean hasPicture(String rawData) {
        return rawData != null && rawData.trim().length() > 0;
    }
}
