// Stand-in for the cloud-upload SDK's callback base (also spelled com.b.a.d): doWork() runs when the
// upload is done, onFinish() when it failed; both on the main thread.
package com.worker.task;

public abstract class BackgroundTask {
    public abstract void doWork();

    public abstract void onFinish();
}
