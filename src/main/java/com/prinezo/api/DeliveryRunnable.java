/*
 * Wraps one finished request so its result is delivered on the Handler thread that runs it.
 */
package com.prinezo.api;

final class DeliveryRunnable implements Runnable {
	private RequestTask task;
	private final boolean success;

	DeliveryRunnable(RequestTask task, boolean success) {
		this.task = task;
		this.success = success;
	}

	@Override
	public final void run() {
		task.deliverResult(success);
	}
}
