/*
 * Handles a square list reply. It clears the notes first when base.loading is set, appends the
 * returned list, stores the page count, and tells the page through onLoadDone whether more pages
 * remain.
 */
package com.prinezo;

import android.content.Context;

import com.prinezo.constants.ApiEndpoint;
import com.prinezo.constants.ResponseKeys;
import com.prinezo.decoder.ResponseCallback;

import java.util.HashMap;
import java.util.List;

final class SquareListTask extends
		ResponseCallback {
	private SquarePageBase base;
	
	SquareListTask(SquarePageBase base, Context context) {
		super(context);
		this.base = base;
	}

	@Override
	public final void onError(ApiEndpoint endpoint, ResponseStatus status, int code) {
		super.onError(endpoint, status, code);
		base.hideProgress();
	}

    @SuppressWarnings("unchecked")
	@Override
	public final void onSuccess(Object... results)
	{
		HashMap map = (HashMap)results[0];
		if (base.loading)
			base.noteList.clear();
		base.noteList.addAll((List)map.get(ResponseKeys.listKey));
		base.pageCount = Integer.valueOf((String)map.get(ResponseKeys.pageCountKey)).intValue();
		// More pages remain unless pageCount equals pageNo; for example, page 2 of 5 calls
		// onLoadDone(true).
		if (base.pageCount == base.pageNo)
			base.onLoadDone(false);
		else
			base.onLoadDone(true);
	}
}
