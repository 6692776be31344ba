package com.prinezo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.prinezo.decoder.PhotoManager;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.constants.ShareChannel;
import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.ListingInfo;

import java.util.Map;

/**
 * 响应登录的回调类。
 * <p/>
 *
 */
final class LoginCallback extends ResponseCallback {
    /**
     * 发起登录的活动，成功后被关闭。
     */
    private Activity activity;

    /**
     * 建构一个新的回调对象。
     *
     * @param activity  发起登录的活动。
     * @param context   上下文实例。
     * @param visible   未使用，父类总是收到true。
     * @param message   传给父类的消息。
     * @param clazz     传给父类的字符串。
     * @param cancelObj 未使用，父类总是收到true。
     */
    LoginCallback(final Activity activity, final Context context,
                  final boolean visible, final String message,
                  final String clazz, final boolean cancelObj) {
        super(context, true, message, clazz, true);
        this.activity = activity;
    }

    /**
     * 收到网络请求的响应时触发该方法。
     *
     * @param content 经过网络请求与响应操作后获得的内容。
     */
    @Override
    public final void onSuccess(final Object... content) {
        // content[0] must be a map with a numeric string under "type" and a ListingInfo under
        // "mother"; a missing or non-numeric type throws here, before anything is saved.
        @SuppressWarnings("unchecked")
        final Map<String, Object> map = (Map<String, Object>) content[0];
        // 获取登录类型。
        final int type = Integer.valueOf((String) map.get("type"));
        // 获取母亲对象。
        //noinspection SpellCheckingInspection
        final ListingInfo mother = (ListingInfo) map.get("mother");
        com.baidu.android.common.util.ApiUtils.saveLoginInfo(activity, null, null,
                mother.getLabel(), "0");
        // 保存母亲对象。
        com.baidu.android.common.util.ApiUtils.saveMotherObject(mother);
        // 保存登录令牌。
        AppUtils.saveCredentials(activity,
                mother.getSubtitle(), mother.getSummary());
        // 初始化单例模式。
        PhotoManager.getInstance().init(activity);

        // MMB logins always go to the tab screen; other channels go there only if the mother has
        // at least one item, otherwise to account maintenance first.
        if (type == ShareChannel.MMB.ordinal()) {
            activity.startActivity(new Intent(activity, Tab.class));
        } else {
            if (mother.getItems().size() == 0) {
                // 打开维护账户页面。
                final Intent intent = new Intent(activity, MMBAccountUpdate.class);
                // 传递母亲对象。
                intent.putExtra("mother", mother);
                activity.startActivity(intent);
            } else {
                activity.startActivity(new Intent(activity, Tab.class));
            }
        }
        // Finishing removes the calling screen (boot, login or register) from the back stack, so
        // Back from the next screen does not return to it.
        activity.finish();
    }
}
