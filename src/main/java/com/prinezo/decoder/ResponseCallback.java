/*
 * Base for ApiClient result handlers: subclasses supply onSuccess, and onError turns a failure
 * status into a toast. A DATA error with code 13 starts a fresh login through a
 * ResponseRetryCallback and counts attempts in the "agin" preference. Other DATA codes are decoded
 * into an ErrorCode message, and OTHERS and JSON show a connection error. The dialog fields are
 * only stored here.
 */
package com.prinezo.decoder;

import android.content.Context;
import android.widget.Toast;

import com.baidu.android.common.util.ApiUtils;
import com.prinezo.R;
import com.prinezo.ResponseStatus;
import com.prinezo.api.ApiClient;
import com.prinezo.constants.ApiEndpoint;
import com.prinezo.constants.ErrorCode;
import com.prinezo.constants.ErrorSection;
import com.prinezo.feed.ListingInfo;

/**
 * 请求结果的回调，出错时按错误类型提示<br/>
 * <br/>
 * 主要针对 ApiClient 类 .
 */
public abstract class ResponseCallback {

    public Context context;

    public boolean showDialog;

    public String title;

    public String message;

    public boolean cancelable;

    public ResponseCallback(Context context) {
        this.context = context;
    }

    public ResponseCallback(Context context, boolean showDialog,
            String title, String message, boolean cancelable) {
        this.context = context;
        this.showDialog = showDialog;
        this.message = message;
        this.title = title;
        this.cancelable = cancelable;
    }

    public abstract void onSuccess(Object... objs);

    /**
     * 发生错误时调用
     */
    public void onError(ApiEndpoint service, ResponseStatus status, int resId) {
        switch (status) {
        case DATA:
            // Retries at most twice: with "agin" at 0 a login runs and 1 is saved, at 1 another
            // runs and 2 is saved, and at 2 only the no-attempts toast shows until
            // ResponseRetryCallback saves "0".
            if (resId == Integer.valueOf("13")) {
                // 已重试的次数
                int times = Integer.valueOf(ApiUtils.getLoginPref(context, "agin"));
                if (times < 2) {
                    Toast.makeText(context, R.string.text_request_error, Toast.LENGTH_LONG).show();
                    ApiClient requester = new ApiClient(context);
                    // The retry login passes the subtitle and summary of the object
                    // ApiUtils.readMotherObject returns as its first two arguments.
                    ListingInfo lis = ApiUtils.readMotherObject();
                    requester.login(lis.getSubtitle(), lis.getSummary(), "", "",
                            new ResponseRetryCallback(ResponseCallback.this,
                                    context));
                    times = times + 1;
                    if (times >= 3) {
                        Toast.makeText(context, R.string.text_no_attemps,
                                Toast.LENGTH_LONG).show();
                    } else {
                        ApiUtils.saveLoginInfo(context, null, null, null, String.valueOf(times));
                    }
                } else {
                    Toast.makeText(context, R.string.text_no_attemps,
                            Toast.LENGTH_LONG).show();
                }
            } else {
                // 百位表示错误分区，后两位表示分区内的序号
                int beginChars = resId / 100;
                // Example: resId 205 picks ErrorSection index 2, then the ErrorCode 5 places after
                // that section's code; a resId past either enum throws
                // ArrayIndexOutOfBoundsException.
                ErrorSection inds = ErrorSection.values()[beginChars];
                ErrorCode ec = inds.getSectionCode();
                int errorCode = resId % 100;
                ErrorCode rs = ErrorCode.values()[ec.ordinal() + errorCode];
                Toast.makeText(context, rs.getCode(), Toast.LENGTH_LONG).show();
            }
            break;
        case OTHERS:
        case JSON:
            Toast.makeText(context, R.string.text_connection_error,
                    Toast.LENGTH_LONG).show();
            break;
        default:
            break;
        }
    }
}
