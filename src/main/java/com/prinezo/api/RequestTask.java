/*
 * Performs one POST to the API when run, turns the response body into an endpoint-specific object,
 * and hands success or failure back through a Handler. The constructor copies a RequestParams
 * bundle and may show a progress dialog. run() calls postRequest, decodes the text through
 * ResponseDecoder according to apiType, and records the outcome in result, errorKind and
 * statusCode. It then posts a DeliveryRunnable, whose run calls deliverResult on the Handler's
 * thread; deliverResult closes the dialog and calls the listener's onSuccess or onError.
 */
package com.prinezo.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.prinezo.ResponseStatus;
import com.prinezo.constants.ApiEndpoint;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.decoder.ResponseDecoder;
import com.prinezo.feed.Setting;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.TreeMap;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestTask implements Runnable {
	private Context context;
	private ResponseCallback listener;
	private TreeMap fileParams;
	private List params;
	private ApiEndpoint apiType;
	private Handler handler;
	/**
	 * Failure category passed to onError; stays OK unless run() catches an exception.
	 */
	private ResponseStatus errorKind = ResponseStatus.OK;
	/**
	 * Decoded response passed to onSuccess; stays null unless decoding finishes without an
	 * exception.
	 */
	private Object result = null;
	private ProgressDialog progressDialog;
	/**
	 * HTTP status or server error code passed to onError; stays -1 for failures that carry no
	 * code, such as a JSON parse error.
	 */
	private int statusCode = -1;

	public RequestTask(Context context, RequestParams params) {
		this.context = context;
		listener = params.listener;
		this.params = params.params;
		fileParams = params.fileParams;
		apiType = params.apiType;
		handler = params.handler;

		// params.listener must be non-null, since its dialog fields are read here before any null
		// check. ProgressDialog.show opens a window, which Android requires on a thread with a
		// Looper, so the task is constructed on such a thread even though run() may execute
		// elsewhere.
		if (listener.showDialog) {
			final String title = listener.title;
			final String message = listener.message;
			final boolean cancelable = listener.cancelable;
			// Without a context no dialog exists, and deliverResult then skips the dialog checks
			// and calls the listener directly.
			if (this.context != null) {
				this.progressDialog = ProgressDialog.show(this.context, title,
						message, true, cancelable);
			}
		}
	}

	/**
	 * Sends one POST with a new DefaultHttpClient and returns the body as text for status 200, or
	 * null when execute fails with SocketException. Any other status throws HttpStatusException
	 * carrying that status.
	 */
	private static String postRequest(int tries, ApiEndpoint apiType,
			List params, TreeMap fileParams) throws IOException,
			HttpStatusException {
		String content = null;
		// The URL is a fixed base plus the endpoint's path; MMB_UPDATE alone posts to a separate
		// fixed URL instead.
		String urlPath = "http://www.api.example/json/app/"
				+ apiType.getPath();
		if (apiType.equals(ApiEndpoint.MMB_UPDATE))
			urlPath = "http://www.api.example/update/android.json";
		final HttpClient httpClient = new DefaultHttpClient();
		final HttpPost httpPost = new HttpPost(urlPath);

		// params must be non-null, because both branches below iterate it.
		List<NameValuePair> formparams = params;
		// Any file turns the request into multipart; otherwise it is a UTF-8 URL-encoded form.
		// Example: files {avatar→f} with params [uid=5] gives a multipart body with an avatar file
		// part followed by a uid text part.
		if (fileParams != null && fileParams.size() > 0) {
			MultipartEntity multipartEntity = new MultipartEntity();

			// TreeMap iteration adds file parts in ascending key order; keys must be String and
			// values File, or the casts throw ClassCastException, which run() reports as OTHERS.
			for (Iterator iter = fileParams.entrySet().iterator(); iter
					.hasNext();) {
				Entry element = (Entry) iter.next();
				String key = (String) element.getKey();
				File value = (File) element.getValue();
				multipartEntity.addPart(key, new FileBody(value));
			}

			for (Iterator iter = formparams.iterator(); iter.hasNext();) {
				NameValuePair element = (NameValuePair) iter.next();
				String key = element.getName();
				String value = element.getValue();
				// Text fields are encoded as UTF-8 so non-ASCII values keep their characters
				// inside the multipart body.
				multipartEntity.addPart(key, new StringBody(
						value, Charset
								.forName("UTF-8")));
			}

			httpPost.setEntity(multipartEntity);
		} else {
			for (NameValuePair pair : formparams) {
				pair.getName();
				pair.getValue();
			}
			final UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
					formparams, HTTP.UTF_8);
			httpPost.setEntity(entity);
		}

		final HttpResponse response;
		try {
			// IOExceptions from execute other than SocketException propagate to run(), which
			// reports them as OTHERS.
			response = httpClient.execute(httpPost);
		} catch (SocketException e) {
			// A dropped connection yields no content
			httpClient.getConnectionManager().shutdown();
			// run() then passes this null to whichever parser its switch selects for the endpoint.
			return null;
		}
		try {
		final int code = response.getStatusLine().getStatusCode();
		Log.e("MMBHttpClient", "code=" + code);
		// Only 200 counts as success; any other status, such as 201 or 404, becomes an
		// HttpStatusException, which run() reports as HTTP with statusCode set to that number.
		switch (code) {
		case HttpStatus.SC_OK:
			InputStream inputStream = response.getEntity().getContent();
			ByteArrayOutputStream content2 = new ByteArrayOutputStream();

			// Read response into a buffered stream
			byte[] sBuffer = new byte[8192];
			int readBytes = 0;
			// The whole body is buffered in 8 KB chunks before the finally block shuts down the
			// connection manager, since the stream cannot be read after shutdown.
			while ((readBytes = inputStream.read(sBuffer)) != -1) {
				content2.write(sBuffer, 0, readBytes);
			}
			// Return result from buffered stream
			content = new String(content2.toByteArray());
			inputStream.close();
			content2.close();
			break;

		default:
			throw new HttpStatusException().setCode(code);
		}
		} finally {
			// Runs whether the body was read or the status exception was thrown, releasing the
			// client's connections in both cases.
			httpClient.getConnectionManager().shutdown();
		}
		return content;
	}

	/**
	 * Called on the Handler's thread through DeliveryRunnable. If a dialog was shown but is no
	 * longer showing, for example because a cancelable dialog was cancelled, the listener is not
	 * called at all; a null listener also drops the outcome.
	 */
	public final void deliverResult(boolean success) {
		if (listener == null
				|| (this.progressDialog != null && !this.progressDialog
						.isShowing())) {
			return;
		}
		if (this.progressDialog != null && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
		}
		// onSuccess gets result; onError gets the endpoint together with the errorKind and
		// statusCode that run() recorded.
		if (success)
			listener.onSuccess(result);
		else
			listener.onError(apiType, errorKind, statusCode);
	}

	@Override
	public final void run() {
		// Assigned on the success path and in every catch, so each run delivers exactly one
		// outcome.
		boolean delivered;
		try {
			// postRequest may return null, and each case below receives that value as is.
			String decodedResultStr = postRequest(1, apiType, params, fileParams);
			Object decodedResult = decodedResultStr;
			// Each listed endpoint gets a fresh ResponseDecoder and its own parser, and several
			// share one, e.g. MMB_REGISTER, MMB_MODIFY, MMB_MODIFY220 and MMB_UPCOVER all use
			// decodeMotherInfo.
			switch (apiType) {
			case MMB_SIGNIN: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object checkResult = decoder.decodeCheckedMotherInfo(
						apiType, decodedResultStr);
				decodedResult = checkResult;
				break;
			}
			case MMB_QUESONE: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object questionDetail = decoder
						.parseQuestionDetail(decodedResultStr);
				decodedResult = questionDetail;
				break;
			}
			case MMB_LOGIN: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object mMotherInfo = decoder
						.parseMotherInfo(decodedResultStr);
				decodedResult = mMotherInfo;
				break;
			}
			case MMB_REGISTER: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object mMotherInfo = decoder.decodeMotherInfo(
						apiType, decodedResultStr);
				decodedResult = mMotherInfo;
				break;
			}
			case MMB_PASSWORD_RESET: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				// Delivers the response's code field as a string; malformed text surfaces as
				// JSONException and is reported as JSON.
				JSONObject mJsonObjectb = new JSONObject(decodedResultStr);
				String code = mJsonObjectb.optString("code");
				decodedResult = code;
				break;
			}
			case MMB_POSTONE: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object postDetial = decoder.parsePostDetail(decodedResultStr);
				decodedResult = postDetial;
				break;
			}
			case MMB_MODIFY: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object modify = decoder.decodeMotherInfo(apiType,
						decodedResultStr);
				decodedResult = modify;
				break;
			}
			case MMB_HOMESMALLPOSTLIST: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object course = decoder.parseTopicList(decodedResultStr);
				decodedResult = course;
				break;
			}
			case MMB_HOMELARGEPOSTLIST: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object course = decoder.parseTopicList(decodedResultStr);
				decodedResult = course;
				break;
			}
			case MMB_LOGOUT: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object logout = decoder.parseResultCode(decodedResultStr);
				decodedResult = logout;
				break;
			}
			case MMB_UPDATE: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				// Packs update info into a Setting: desc as key, url as value, versionCode as
				// priority, where a missing versionCode reads as 0.
				JSONObject data = new JSONObject(decodedResultStr);
				data.optString("versionName");
				int versionCode = data.optInt("versionCode");
				String url = data.optString("url");
				String desc = data.optString("desc");

				Setting mSetting = new Setting();
				decodedResult = mSetting;
				mSetting.setKey(desc);
				mSetting.setValue(url);
				mSetting.setPriority(versionCode);
				break;
			}
			case MMB_GROUPPOSTLIST: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object list = decoder.parseTopicList(decodedResultStr);
				decodedResult = list;
				break;
			}
			case MMB_MODIFY220: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object modify220 = decoder.decodeMotherInfo(
						apiType, decodedResultStr);
				decodedResult = modify220;
				break;
			}
			case MMB_UPCOVER: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object modify220 = decoder.decodeMotherInfo(
						apiType, decodedResultStr);
				decodedResult = modify220;
				break;
			}
			case MMB_DELNOTES: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object delnotes = decoder.parseNotesDelete(decodedResultStr);
				decodedResult = delnotes;
				break;
			}
			case MMB_RSPNOTES: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object rspnotes = decoder.parseNotesResult(decodedResultStr);
				decodedResult = rspnotes;
				break;
			}
			case MMB_GIVEFLOWER: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object giveflower = decoder.parseNotesFlower(decodedResultStr);
				decodedResult = giveflower;
				break;
			}
			case MMB_QUESDING: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object quesding = decoder.parseNotesVote(decodedResultStr);
				decodedResult = quesding;
				break;
			}
			case MMB_UPNOTES: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object upnotes = decoder.parseDiaryUpdateDetail(decodedResultStr);
				decodedResult = upnotes;
				break;
			}
			case MMB_QINIUTOKEN: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object uploadtoken = decoder.parseUploadToken(decodedResultStr);
				decodedResult = uploadtoken;
				break;
			}
			case MMB_PUSH: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				JSONObject data = new JSONObject(decodedResultStr);
				data.optString("code");
				// optJSONObject returns null when data is absent, and has() on it then throws
				// NullPointerException, which the generic catch reports as OTHERS; with data
				// present the result is the pushID string or null.
				JSONObject pushData = data.optJSONObject("data");
				decodedResult = pushData.has("pushID") ? pushData
						.optString("pushID") : null;
				break;
			}
			case MMB_COLLPOST: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				JSONObject data = new JSONObject(decodedResultStr);
				String code = data.optString("code");
				// Only code "100" counts as success here. Example: code "203" throws
				// ErrorCodeException with 203, reported as DATA with statusCode 203; a non-numeric
				// code makes Integer.valueOf throw NumberFormatException, reported as OTHERS.
				if (code == null || !code.equals("100")) {
					Log.d("DecoderBase", "decoder err code = " + code);
					throw new ErrorCodeException().setCode(Integer
							.valueOf(code));
				}
				decodedResult = data.optString("code");
				break;
			}
			case MMB_DELCOLLPOST: {
				ResponseDecoder decoder = new ResponseDecoder(context);
				JSONObject data = new JSONObject(decodedResultStr);
				// Delivers the code field without comparing it to "100", so any server code
				// reaches onSuccess.
				decodedResult = data.optString("code");
				break;
			}
			case MMB_SENDLETTER:
			{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object sendLetter = decoder.parseLetter(decodedResultStr);
				decodedResult = sendLetter;
				break;
			}
			case MMB_RECVLETTER:
			{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object receiveLetter = decoder.parseLetterList(decodedResultStr);
				decodedResult = receiveLetter;
				break;
			}
			case MMB_DELLETTER:
			{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object smsdelete = decoder.parseSmsDelete(decodedResultStr);
				decodedResult = smsdelete;
				break;
			}
			// Both notification endpoints fall through to the same parser.
			case MMB_NOTIFWRONG:
			case MMB_HANDLENOTIF:
			{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object noticeHandled = decoder.parseNoticeHandled(decodedResultStr);
				decodedResult = noticeHandled;
				break;
			}
			case MMB_RECNOTIF:
			{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object noticeReceive = decoder.parseNoticeReceive(decodedResultStr);
				decodedResult= noticeReceive;
				break;
			}
			case MMB_USERFDHANDLE:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object handle = decoder.parseUserHandle(decodedResultStr);
				decodedResult = handle;
				break;
			}
			case MMB_USERRELATION:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object relation = decoder.parseUserDetail(decodedResultStr);
				decodedResult = relation;
				break;
			}
			case MMB_USERINFO:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object userinfo = decoder.parseMotherProfile(decodedResultStr);
				decodedResult = userinfo;
				break;
			}
			case MMB_USERFRIDEL:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object userfridel = decoder.parseNickname(decodedResultStr);
				decodedResult = userfridel;
				break;
			}
			case MMB_SEARCHPOSTLIST:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object searchpostlist = decoder
						.parseFriendItems(decodedResultStr);
				decodedResult = searchpostlist;
				break;
			}
			case MMB_SEARCHMF:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object searchmf = decoder.parseFriendItems(decodedResultStr);
				decodedResult = searchmf;
				break;
			}
			case MMB_SEARCHAREA:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object searcharea = decoder
						.parseActivityItems(decodedResultStr);
				decodedResult = searcharea;
				break;
			}
			case MMB_SEARCHOATH:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object searchpostlist = decoder
						.parseFriendItems(decodedResultStr);
				decodedResult = searchpostlist;
				break;
			}
			case MMB_GROUPSHOW:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object Listwithcounts = decoder
						.parseListWithCounts(decodedResultStr);
				decodedResult = Listwithcounts;
				break;
			}
			case MMB_SUGGESTMAMA:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object list = decoder.parseUserList(decodedResultStr);
				decodedResult = list;
				break;
			}
			case MMB_USERFRIENDS:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object friends = decoder.parseFriendsList(decodedResultStr);
				decodedResult = friends;
				break;
			}
			case MMB_USERFDINVITE:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object relation = decoder.parseUserDetail(decodedResultStr);
				decodedResult = relation;
				break;
			}
			case MMB_ANSONE:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object commentlist = decoder.parseCommentList(decodedResultStr);
				decodedResult = commentlist;
				break;
			}
			case MMB_FEEDONE:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object feedone = decoder.parseFeedDetail(decodedResultStr);
				decodedResult = feedone;
				break;
			}
			case MMB_FEEDUP:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object feedup = decoder.parseNewFeeds(decodedResultStr);
				decodedResult = feedup;
				break;
			}
			case MMB_FEEDDOWN:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object feeddown = decoder.parseNewFeeds(decodedResultStr);
				decodedResult = feeddown;
				break;
			}
			case MMB_FEEDWEIBO:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				// No parser runs here, so decodedResult keeps the raw response text, or null after
				// a dropped connection.
				break;
			}
			case MMB_UPDIARY:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object diary = decoder.parseDiaryUpdate(decodedResultStr);
				decodedResult = diary;
				break;
			}
			case MMB_MYPOST:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				// The four personal post lists all call decodeTopicList, passing their own apiType
				// along with the text.
				Object mypost = decoder.decodeTopicList(apiType,decodedResultStr);
				decodedResult = mypost;
				break;
			}
			case MMB_GROUP_POSTDAY:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object postcounts = decoder.parseGroupPostCounts(decodedResultStr);
				decodedResult = postcounts;
				break;
			}
			case MMB_MYREPOST:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object mypost = decoder.decodeTopicList(apiType,decodedResultStr);
				decodedResult = mypost;
				break;
			}
			case MMB_MYCOLLPOST:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object mypost = decoder.decodeTopicList(apiType,decodedResultStr);
				decodedResult = mypost;
				break;
			}
			case MMB_MYVIEWPOST:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object mypost = decoder.decodeTopicList(apiType,decodedResultStr);
				decodedResult = mypost;
				break;
			}
			case MMB_FEEDBACK:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object feedback = decoder.getStatusCode(decodedResultStr);
				decodedResult = feedback;
				break;
			}
			case MMB_REPFEED:{
				ResponseDecoder decoder = new ResponseDecoder(context);
				Object facelist = decoder.parseFaceList(decodedResultStr);
				decodedResult = facelist;
				break;
			}
			default:
				// An endpoint with no case here is reported as OTHERS through the IOException
				// catch.
				throw new IOException();
			}
			// Written only after decoding succeeds, so a failed run leaves result null.
			result = decodedResult;
			delivered = true;
		} catch (IOException e) {
			e.printStackTrace();
			delivered = false;
			errorKind = ResponseStatus.OTHERS;
		} catch (ErrorCodeException e) {
			e.printStackTrace();
			delivered = false;
			errorKind = ResponseStatus.DATA;
			statusCode = e.getCode();
		} catch (NumberFormatException e) {
			e.printStackTrace();
			delivered = false;
			errorKind = ResponseStatus.OTHERS;
		} catch (JSONException e) {
			e.printStackTrace();
			delivered = false;
			errorKind = ResponseStatus.JSON;
		} catch (HttpStatusException e) {
			e.printStackTrace();
			delivered = false;
			statusCode = e.getCode();
			errorKind = ResponseStatus.HTTP;
		} catch (Exception e) {
			e.printStackTrace();
			delivered = false;
			errorKind = ResponseStatus.OTHERS;
		}
		// handler must be non-null; result, errorKind and statusCode are all written before this
		// post, and deliverResult reads them on the Handler's thread.
		handler.post(new DeliveryRunnable(this, delivered));
	}
}
