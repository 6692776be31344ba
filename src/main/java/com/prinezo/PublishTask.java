/*
 * Background task that sends a post with an optional image through ApiClient.rspNotes, passing the
 * activity's progress dialog. A null district is sent as an empty string, and any exception is
 * dropped.
 */
package com.prinezo;

import com.worker.task.BackgroundTask;
import com.prinezo.api.ApiClient;

/**
 * Task that submits the post
 */
final class PublishTask extends BackgroundTask {

    /**
     * Constructor
     */
    PublishTask(PublishActivity activity, String content, String imageUrl, String district, String category, String subject) {
        this.activity = activity;
        this.content = content;
        this.imageUrl = imageUrl;
        this.district = district;
        this.category = category;
        this.subject = subject;
    }

    /**
     * The upload runs here; every exception is caught and dropped.
     */
    @Override
    public final void doWork() {
        try {
            String filePath = imageUrl;
            // A null district becomes "", so the call never gets null for it.
            String districts = (district != null ? district : "");
            ApiClient client = new ApiClient(activity);
            client.rspNotes(content, filePath, districts, category, subject, activity.progressDialog);
        } catch (Exception e) { }
    }

    /**
     * Nothing runs on finish.
     */
    @Override
    public final void onFinish() {
    }
    private PublishActivity activity;
    private final String imageUrl;
    private final String category;
    private final String subject;
    private final String content;
    private final String district;
}
