/*
 * Bundles everything one request needs; RequestTask's constructor copies these package-private
 * fields into its own.
 */
package com.prinezo.api;

import android.os.Handler;

import com.prinezo.constants.ApiEndpoint;
import com.prinezo.decoder.ResponseCallback;

import java.util.List;
import java.util.TreeMap;

public final class RequestParams {
	List params;
	TreeMap fileParams;
	ResponseCallback listener;
	ApiEndpoint apiType;
	Handler handler;
}
