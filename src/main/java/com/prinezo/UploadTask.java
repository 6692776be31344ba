/*
 * Background task that starts a cover upload for TabFeed. doWork dismisses the progress dialog,
 * then calls upCover with the file path, key and token, handing the reply to MotherLoadCallback.
 * onFinish dismisses the dialog again if it is still showing.
 */
package com.prinezo;

import android.app.ProgressDialog;

import com.worker.task.BackgroundTask;
import com.prinezo.api.ApiClient;

final class UploadTask extends BackgroundTask
{
    private final ProgressDialog dialog;
    private final String filePath;
    private final String fileKey;
    private final String token;
    final TabFeed feed;

    UploadTask(TabFeed feed, ProgressDialog dialog, String filePath, String fileKey, String token)
    {
	super();
	this.feed = feed;
	this.dialog = dialog;
	this.filePath = filePath;
	this.fileKey = fileKey;
	this.token = token;
    }

    @Override
    public final void doWork()
    {
	this.dialog.dismiss();

	try
	{
	    MotherLoadCallback callback = new MotherLoadCallback(this, this.feed, true, "提示", "正在上传", true);
	    ApiClient client = new ApiClient(this.feed);
	    client.upCover(this.filePath, this.fileKey, this.token, callback);
	}
	catch (Exception e)
	{
	    // Exceptions thrown while building or starting the request end doWork silently.
	    return;
	}
    }

    @Override
    public final void onFinish()
    {
	if (this.dialog.isShowing())
	    this.dialog.dismiss();
    }
}
