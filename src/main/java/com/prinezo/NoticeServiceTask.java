/*
 * A response callback whose success handler does nothing; the NoticeService argument is accepted
 * but not kept.
 */
package com.prinezo;

import android.content.Context;

import com.prinezo.decoder.ResponseCallback;

final class NoticeServiceTask extends ResponseCallback {

    NoticeServiceTask(NoticeService noticeService, Context context) {
        super(context);
    }

    @Override
    public final void onSuccess(Object... params) {

    }

}
