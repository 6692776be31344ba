/*
 * Background job that uploads a note through ApiClient.upNotes, using the fields given at
 * construction together with the activity's progress dialog.
 */
package com.prinezo;

import com.prinezo.api.ApiClient;
import com.worker.task.BackgroundTask;

import android.util.Log;

final class PublishNotesTask extends BackgroundTask {
	private PublishActivity activity;
	private final String text;
	private final String subject;
	private final String extra;
	private final PostType type;
	private final String source;
	private final String tag;
	
	PublishNotesTask(PublishActivity activity, String text, String subject, String extra,
			PostType type, String source, String tag) {
		this.activity = activity;
		this.text = text;
		this.subject = subject;
		this.extra = extra;
		this.type = type;
		this.source = source;
		this.tag = tag;
	}

	@Override
	public final void doWork() {
		try {
			// The type flag is sent as "0" for POST and as "1" for any other PostType.
			new ApiClient(activity).upNotes(
					text,
					subject,
					extra,
					type.equals(PostType.POST) ? "0" : "1",
					source,
					"a",
					tag,
					activity.progressDialog);
		} catch (Exception e) {
			// Failures are logged and not rethrown, and onFinish does nothing either way.
			Log.e("PublishNotesTask", "Notes upload failed", e);
		}
	}

	@Override
	public final void onFinish() {
	}
}
