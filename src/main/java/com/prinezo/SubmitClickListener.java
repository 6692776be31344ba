/*
 * Sends the SugessActivity feedback form through ApiClient.feedback once the contact field is
 * filled in. The request carries the stored login token and the uid read from the saved user
 * object, and SubmitCallback handles the reply.
 */
package com.prinezo;

import android.view.View;
import android.widget.Toast;

import com.prinezo.api.ApiClient;

final class SubmitClickListener implements View.OnClickListener {

    SugessActivity activity;

    SubmitClickListener(SugessActivity sugessActivity) {
        this.activity = sugessActivity;
    }

    @Override
    public final void onClick(View v) {
        String contactInput = activity.contactInput.getText().toString();
        String contentInput = activity.contentInput.getText().toString();
        // A blank or whitespace-only contact stops the submission with a toast; the content field
        // is not checked, so an empty message is still sent.
        if (contactInput == null || contactInput.trim().length() <= 0) {
            Toast.makeText(activity, R.string.sugess_info_contact_null, Toast.LENGTH_LONG).show();
            return;
        }
        // The token comes from the saved login preferences, and the uid is the label of the object
        // returned by readMotherObject.
        String token = com.baidu.android.common.util.ApiUtils.getLoginPref(activity, "token");
        String uid = com.baidu.android.common.util.ApiUtils.readMotherObject().getLabel();
        new ApiClient(activity).feedback(uid, token, contentInput, contactInput,
                new SubmitCallback(this, this.activity, true, "提示", "正在发送", true));
    }
}
