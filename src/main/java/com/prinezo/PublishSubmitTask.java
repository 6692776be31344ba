/*
 * Background task that uploads a post. It closes its own progress dialog, turns the anonymous
 * checkbox into a profile-image flag and calls ApiClient.upDiary with the content, category and
 * subject. The activity's progress dialog is passed on, and four arguments are null.
 */
package com.prinezo;

import android.app.ProgressDialog;
import android.widget.CheckBox;

import com.worker.task.BackgroundTask;
import com.prinezo.api.ApiClient;

/**
 * Task that submits the post
 */
final class PublishSubmitTask extends BackgroundTask {

    /**
     * Constructor
     */
    PublishSubmitTask(PublishActivity activity, ProgressDialog progressDialog, String content, CheckBox anonymous, String category, String subject) {
        this.activity = activity;
        this.progress = progressDialog;
        this.content = content;
        this.anonymousBox = anonymous;
        this.category = category;
        this.subject = subject;
    }

    /**
     * Runs the upload; every exception is caught and dropped, so a failure ends the task without a
     * message.
     */
    @Override
    public final void doWork() {
        try {
            progress.dismiss();
            // A checked box sends "0", an unchecked one "1".
            String profileImg = (anonymousBox.isChecked() == true ? "0" : "1");
            ApiClient client = new ApiClient(activity);
            // The activity's own progressDialog is handed to the call, not the progress field
            // dismissed above.
            client.upDiary(content, profileImg, null, null, null, null, category, subject, activity.progressDialog);
        } catch (Exception e) { }
    }

    @Override
    public final void onFinish() {
        // A failed upload closes its dialog and sends nothing.
        progress.dismiss();
    }
    
    private PublishActivity activity;
    private final ProgressDialog progress;
    private final String category;
    private final String subject;
    private final String content;
    private final CheckBox anonymousBox;
}
