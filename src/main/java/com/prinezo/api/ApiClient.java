/*
 * Wraps each server call of the app in one method that turns its arguments into form fields and
 * starts a background request. Every method reads a string-array resource that supplies the field
 * names. It pairs each name, by index, with an argument, a fixed value or a derived token, and
 * collects the pairs in order in an ArrayList. It then fills a RequestParams with that list, the
 * caller's ResponseCallback, the shared Handler, an ApiEndpoint constant and, for avatar uploads,
 * a file map, and runs a RequestTask on a new Thread. No method returns anything; results can
 * reach the caller only through the callback handed over in RequestParams.
 */
package com.prinezo.api;

import android.content.Context;
import android.os.Handler;

import com.baidu.android.common.util.ApiUtils;
import com.prinezo.PostData;
import com.prinezo.R;
import com.prinezo.constants.ApiEndpoint;
import com.prinezo.decoder.AppUtils;
import com.prinezo.decoder.ResponseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.message.BasicNameValuePair;

/**
 * Holds only the Context and the Handler. Each request builds its own parameter list,
 * RequestParams and thread, so calls share no per-request state and several may be in flight at
 * once.
 */
public final class ApiClient {
	/**
	 * Sent as the version field at whatever index the method's name array expects. It is at index
	 * 0 in most methods but elsewhere in modify220, feedback, ansOne, groupPostDay, upCover and
	 * feedWeibo. register, update, push, passwordReset and logout send no version at all.
	 */
	private static final String API_VERSION = "10";

	/**
	 * Used to read the name arrays, to build AppUtils for the device id and the login preference,
	 * and passed into every RequestTask. It is kept for the whole life of the client.
	 */
	private Context context;
	/**
	 * One instance, created in the constructor, goes into every RequestParams built by this
	 * client.
	 */
	private Handler handler;

	/**
	 * Stores the Context as given; nothing is read from it until a request method runs.
	 */
	public ApiClient(Context context) {
		this.context = context;
		// A Handler made with the no-argument constructor is bound to the Looper of the thread
		// running this constructor, and Android throws if that thread has no Looper. Build the
		// client on a thread that has one, such as the main thread.
		handler = new Handler();
	}

	/**
	 * 用户注册
	 * 
	 * @param post
	 * @param listener
	 */
	public final void register(PostData post,
			ResponseCallback listener) {
		// The name array is looked up by a numeric resource id instead of an R.array constant. It
		// must hold at least eleven names, because indexes 0 to 7 and 9 to 10 are read below. A
		// shorter array throws ArrayIndexOutOfBoundsException on the caller's thread before any
		// request starts.
		String[] values = context.getResources().getStringArray(
				2131099651);

		// The pairs are sent in list order, so the order of add calls, not only the names, decides
		// what the server receives.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], post.nickname)); 
		params.add(new BasicNameValuePair(values[1], post.account));
		params.add(new BasicNameValuePair(values[2], post.gender)); 
		params.add(new BasicNameValuePair(values[3], post.birthday)); 
		params.add(new BasicNameValuePair(values[4], post.password)); 
		params.add(new BasicNameValuePair(values[5], post.city)); 
		// A fresh AppUtils is built from the same Context, and its getDeviceId2 value is sent
		// alongside the account data.
		params.add(new BasicNameValuePair(values[6], new AppUtils(context)
				.getDeviceId2()));
		// This field is derived with ApiUtils.encodeStr from the account and the password, in that
		// argument order. login derives its mixed token from uid and password in the same order.
		params.add(new BasicNameValuePair(values[7], ApiUtils.encodeStr(
				post.account, post.password))); 
		params.add(new BasicNameValuePair(values[9], post.avatarName)); 
		params.add(new BasicNameValuePair(values[10], post.avatarType)); 
		// RequestParams is filled field by field, and the thread is started only after every
		// field, including the handler and the endpoint, has been set.
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		// The file part is attached only when both the avatar name and the avatar file are
		// non-null. With a name but no file, the name and type fields still go out but no file is
		// uploaded. In that case fileParams keeps whatever value a new RequestParams starts with.
		if (post.avatarName != null && post.avatarFile != null) {
			TreeMap fileParams = new TreeMap();
			// The upload is keyed by the fixed part name myFile. The raw TreeMap accepts any value
			// type, so the type of avatarFile is not checked here.
			fileParams.put("myFile", post.avatarFile);
			requestParams.fileParams = fileParams;
		}
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_REGISTER;
		// The thread starts and the method returns at once. No reference to the thread is kept, so
		// nothing in this class can wait for or stop the request.
		new Thread(new RequestTask(context, requestParams)).start();
	}     

	/**
	 * Sends an empty parameter list and an explicit null file map, so which server action runs is
	 * chosen by the endpoint constant alone.
	 */
	public final void update(ResponseCallback lis) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		RequestParams requestParams = new RequestParams();
		requestParams.listener = lis;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_UPDATE;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 首页大图列表
	 * 
	 * @param lastTime
	 * @param limit
	 * @param listener
	 */
	public final void homeLargePostList(String lastTime, int limit,
			int timeStamp, ResponseCallback listener) {
		// Reads four names: version, lastTime, limit and timeStamp, in that order. The two int
		// arguments are turned into decimal text, so a limit of 20 is sent as "20".
		String[] values = context.getResources().getStringArray(
				R.array.params_home_post_list);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION));
		params.add(new BasicNameValuePair(values[1], lastTime)); 
		params.add(new BasicNameValuePair(values[2], String.valueOf(limit)));
		params.add(new BasicNameValuePair(values[3], String.valueOf(timeStamp)));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_HOMELARGEPOSTLIST;
		// As in every method here, the request runs on its own new thread and the result is handed
		// on through the listener stored above.
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 搜索妈店
	 * 
	 * @param limit
	 * @param timeStamp
	 * @param title
	 * @param sortBy
	 * @param distance
	 * @param listener
	 */
	public final void searchArea(String limit, int timeStamp, int lastTime,
			String title, String sortBy, String distance,
			ResponseCallback listener) {
		// Reads seven names. limit arrives as a String and is sent unchanged, while timeStamp and
		// lastTime are ints turned to text by string concatenation, so a lastTime of 0 becomes
		// "0".
		String[] values = context.getResources().getStringArray(
				R.array.params_searcharea);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], limit));
		params.add(new BasicNameValuePair(values[2], timeStamp + "")); 
		params.add(new BasicNameValuePair(values[3], lastTime + "")); 
		// title and sortBy are both trimmed, so surrounding spaces are stripped before sending. A
		// null in either throws NullPointerException on the caller's thread before any request
		// starts.
		params.add(new BasicNameValuePair(values[4], title.trim())); 
		params.add(new BasicNameValuePair(values[5], sortBy.trim())); 
		// distance is already a String. Concatenating it with an empty literal passes a non-null
		// value through unchanged and turns null into the text "null" rather than failing.
		params.add(new BasicNameValuePair(values[6], distance + "")); 
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_SEARCHAREA;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 我的帖子
	 * @param lastTime
	 * @param timeStamp
	 * @param listener
	 */
	public final void myPost(String lastTime, int timeStamp,
			ResponseCallback listener) {
		// Three fields: version, lastTime passed through as text, and timeStamp converted with
		// String.valueOf.
		String[] values = context.getResources().getStringArray(
				R.array.params_mypost);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], lastTime)); 
		params.add(new BasicNameValuePair(values[2], String.valueOf(timeStamp)));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_MYPOST;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 我关注的帖子列表
	 * @param lastTime
	 * @param timeStamp
	 * @param listener
	 */
	public final void groupPostList(String lastTime, int timeStamp,
			String gid, ResponseCallback listener) {
		// The first three fields are the same as in myPost, plus gid at index 3. The names come
		// from this method's own array, so they may differ from myPost's even where the positions
		// match.
		String[] values = context.getResources().getStringArray(
				R.array.params_grouppostlist);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], lastTime)); 
		params.add(new BasicNameValuePair(values[2], String.valueOf(timeStamp)));

		params.add(new BasicNameValuePair(values[3], gid));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_GROUPPOSTLIST;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	public final void qiniuToken(String title, ResponseCallback listener) {
		// Only two fields are sent: the version at index 0 and the title at index 1. The title is
		// sent as given, without the trim that searchArea applies.
		String[] values = context.getResources().getStringArray(
				R.array.params_qiniutoken);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], title));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_QINIUTOKEN;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 收搜索页面的帖子列表
	 * @param srcStr
	 * @param gid
	 * @param lastTime
	 * @param listener
	 */
	public final void searchPostList(String srcStr, String gid, int lastTime,
			ResponseCallback listener) {
		// Reads five names: version, srcStr, gid, a fixed flag, then lastTime.
		String[] values = context.getResources().getStringArray(
				R.array.params_searchpostlist);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], srcStr)); 
		params.add(new BasicNameValuePair(values[2], gid));
		// Index 3 always carries the constant "1", whatever the caller passes.
		params.add(new BasicNameValuePair(values[3], "1"));
		// Only lastTime is numeric here; String.valueOf sends 0 as "0" and a negative value with
		// its minus sign.
		params.add(new BasicNameValuePair(values[4], String.valueOf(lastTime)));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_SEARCHPOSTLIST;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 用户信息
	 * @param uid  
	 * @param lastTime  
	 * @param listener
	 */
	public final void userInfo(String uid, String lastTime,
			ResponseCallback listener) {
		// Three fields. lastTime is a String in this method and passes through as given, with no
		// conversion.
		String[] values = context.getResources().getStringArray(
				R.array.params_userinfo);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], uid)); 
		params.add(new BasicNameValuePair(values[2], lastTime));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_USERINFO;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 登陆成功
	 * @param uid
	 * @param password
	 * @param listener
	 */
	public final void signIn(String uid, String password ,String lastTM,
			ResponseCallback listener) {
		String[] values = context.getResources().getStringArray(
				R.array.params_signin);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// The token is derived with ApiUtils.encodeStr from the device id and the uid, in that
		// order. push and notifWrong derive their tokens the same way, with the device id as the
		// first argument.
		String token = ApiUtils.encodeStr(new AppUtils(context)
				.getDeviceId2(), uid);
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		// A second AppUtils is built for the plain device-id field, from the same Context as the
		// one used for the token.
		params.add(new BasicNameValuePair(values[1], new AppUtils(context)
				.getDeviceId2()));
		params.add(new BasicNameValuePair(values[2], token));
		params.add(new BasicNameValuePair(values[3], uid));
		params.add(new BasicNameValuePair(values[4], password)); 
		// lastTM is optional. When it is null, index 5 is skipped and five fields are sent;
		// otherwise six. The array needs a sixth name only when lastTM is given, since index 5 is
		// read only inside this branch.
		if (lastTM !=null) {
			params.add(new BasicNameValuePair(values[5], lastTM)); 
		}
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_SIGNIN;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 喜欢接口
	 * @param pid
	 * @param uid
	 * @param type (保留)
	 * @param token
	 * @param timeStamp
	 * @param listener
	 */
	public final void feedUp(String pid, String uid, String type, String token,
			int timeStamp, ResponseCallback listener) {
		// Uses params_feed, the same array as feedDown, so both send the same six names in the
		// same order. Only the apiType set below tells the two requests apart.
		String[] values = context.getResources()
				.getStringArray(R.array.params_feed);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], pid)); 
		params.add(new BasicNameValuePair(values[2], uid)); 
		params.add(new BasicNameValuePair(values[3], type));
		params.add(new BasicNameValuePair(values[4], token));
		// timeStamp is an int here and is sent as decimal text; the caller's token at index 4 is
		// passed through unchanged.
		params.add(new BasicNameValuePair(values[5], String.valueOf(timeStamp)));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_FEEDUP;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 密码登陆
	 * @param uid
	 * @param password
	 * @param type
	 * @param token
	 * @param listener
	 */
	public final void login(String uid, String password, String type,
			String token, ResponseCallback listener) {
		String[] values = context.getResources().getStringArray(
				R.array.params_login);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// tokenMixed is derived from uid and password, in that argument order. It is sent at index
		// 6, alongside the caller's own token at index 5, so the request carries both values.
		String tokenMixed = ApiUtils.encodeStr(uid, password);
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		// The device id goes at index 1, right after the version and before the credentials.
		params.add(new BasicNameValuePair(values[1], new AppUtils(context)
				.getDeviceId2()));
		params.add(new BasicNameValuePair(values[2], uid)); 
		params.add(new BasicNameValuePair(values[3], password));
		params.add(new BasicNameValuePair(values[4], type)); 
		params.add(new BasicNameValuePair(values[5], token)); 
		params.add(new BasicNameValuePair(values[6], tokenMixed));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_LOGIN;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 妈问吧帖子 (妈妈+回复帖)
	 * @param uid
	 * @param rid
	 * @param title
	 * @param content
	 * @param pic
	 * @param listener
	 */
	public final void postOne(String uid, String rid, String title,
			String content, String pic, ResponseCallback listener) {
		// Six fields in fixed order: version, uid, rid, title, content and pic. pic is a plain
		// string field, and no file map is attached to this request.
		String[] values = context.getResources()
				.getStringArray(R.array.params_postone);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], uid)); 
		params.add(new BasicNameValuePair(values[2], rid)); 
		params.add(new BasicNameValuePair(values[3], title));
		params.add(new BasicNameValuePair(values[4], content)); 
		params.add(new BasicNameValuePair(values[5], pic));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_POSTONE;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 分享到微信时的内容
	 * 
	 * @param pid
	 * @param url
	 * @param token
	 * @param uid
	 * @param time
	 * @param avator
	 * @param areaname
	 * @param listener
	 */
	public final void upNotes(String pid, String url, String token, String uid,
			String time, String avator, String areaname,
			ResponseCallback listener) {
		// Reads eight names: the version first, then each argument in the order the signature
		// lists them.
		String[] values = context.getResources().getStringArray(
				R.array.params_upnotes);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], pid)); 
		params.add(new BasicNameValuePair(values[2], url)); 
		params.add(new BasicNameValuePair(values[3], token));
		params.add(new BasicNameValuePair(values[4], uid)); 
		params.add(new BasicNameValuePair(values[5], time));
		params.add(new BasicNameValuePair(values[6], avator));
		params.add(new BasicNameValuePair(values[7], areaname));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_UPNOTES;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 分享到微信时的内容
	 * 
	 * @param pid
	 * @param type
	 * @param url
	 * @param token
	 * @param uid
	 * @param time
	 * @param stds
	 * @param std2
	 * @param listener
	 */
	public final void upDiary(String pid, String type, String url,
			String token, String uid, String time, String stds, String std2,
			ResponseCallback listener) {
		String[] values = context.getResources().getStringArray(
				R.array.params_updiary);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], pid));
		params.add(new BasicNameValuePair(values[2], type)); 
		// type.equals throws NullPointerException on a null type. When type is "1", indexes 5 to 8
		// are added before indexes 3 and 4, so the list order is 0, 1, 2, 5, 6, 7, 8, 3, 4 and the
		// array needs nine names. For any other type, only indexes 0 to 4 are read, and url,
		// token, uid and time are not sent.
		if (type.equals("1")) {
			params.add(new BasicNameValuePair(values[5], url)); 
			params.add(new BasicNameValuePair(values[6], token)); 
			params.add(new BasicNameValuePair(values[7], uid));
			params.add(new BasicNameValuePair(values[8], time)); 
		}

		// stds and std2 are sent for every type, placed after the type-"1" block whenever that
		// block runs.
		params.add(new BasicNameValuePair(values[3], stds));
		params.add(new BasicNameValuePair(values[4], std2));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_UPDIARY;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 修改帖子
	 * @param post
	 * @param lis
	 */
	public final void modify220(PostData post, ResponseCallback lis) {
		// The name array is looked up by a numeric resource id. Up to eleven names are read; index
		// 4 and indexes 9 and 10 are read only when an avatar name is given.
		String[] values = context.getResources().getStringArray(
				2131099650);

		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// The token is not passed in but read from the stored login preference under the key
		// "token", so this call uses whatever value the preferences hold at call time. It is sent
		// at index 0, before the version.
		String token = ApiUtils.getLoginPref(context, "token");
		params.add(new BasicNameValuePair(values[0], token));
		params.add(new BasicNameValuePair(values[1], API_VERSION)); 
		params.add(new BasicNameValuePair(values[2], post.userId));
		params.add(new BasicNameValuePair(values[3], post.nickname));
		// Index 4 is a flag set to "1" only when an avatar name exists. Without a name, the flag,
		// the avatar name and the avatar type are all left out, and the list holds eight pairs
		// instead of eleven.
		if (post.avatarName != null) {
			params.add(new BasicNameValuePair(values[4], "1"));
		}
		params.add(new BasicNameValuePair(values[5], post.gender));
		params.add(new BasicNameValuePair(values[6], post.birthday));
		params.add(new BasicNameValuePair(values[7], post.password));
		params.add(new BasicNameValuePair(values[8], post.city));
		if (post.avatarName != null) {
			params.add(new BasicNameValuePair(values[9], post.avatarName));
			params.add(new BasicNameValuePair(values[10], post.avatarType));
		}
		RequestParams requestParams = new RequestParams();
		requestParams.listener = lis;
		requestParams.params = params;
		// As in register, the myFile part is attached only when both the avatar name and the
		// avatar file are set. A name without a file sends the flag and the name and type fields,
		// but no file.
		if (post.avatarName != null && post.avatarFile != null) {
			TreeMap fileParams = new TreeMap();
			fileParams.put("myFile", post.avatarFile);
			requestParams.fileParams = fileParams;
		}
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_MODIFY220;
		new Thread(new RequestTask(context, requestParams)).start();

	}

	/**
	 * 转发的帖子列表
	 * @param lastTm
	 * @param timeStamp
	 * @param listener
	 */
	public final void myRepost(String lastTm, int timeStamp,
			ResponseCallback listener) {
		// Three fields: version, lastTm as given, and timeStamp as decimal text.
		String[] values = context.getResources().getStringArray(
				R.array.params_myrepost);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], lastTm));
		params.add(new BasicNameValuePair(values[2], String.valueOf(timeStamp)));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_MYREPOST;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 收藏的帖子列表
	 * @param lastTime
	 * @param timeStamp
	 * @param gid
	 * @param listener
	 */
	public final void groupShow(String lastTime, int timeStamp, String gid,
			ResponseCallback listener) {
		// Same layout as groupPostList (version, lastTime, timeStamp, gid), but read from
		// params_groupshow and sent to a different endpoint.
		String[] values = context.getResources().getStringArray(
				R.array.params_groupshow);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], lastTime)); 
		params.add(new BasicNameValuePair(values[2], String.valueOf(timeStamp)));

		params.add(new BasicNameValuePair(values[3], gid));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_GROUPSHOW;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 绑定推送
	 * @param uid
	 * @param listener
	 */
	public final void push(String uid, ResponseCallback listener) {
		String[] values = context.getResources()
				.getStringArray(R.array.params_push);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// No version field here. The uid comes first, then the device id, then a token derived
		// from the device id and the uid in that order.
		params.add(new BasicNameValuePair(values[0], uid)); 
		params.add(new BasicNameValuePair(values[1], new AppUtils(context)
				.getDeviceId2()));
		String token = ApiUtils.encodeStr(new AppUtils(context)
				.getDeviceId2(), uid);
		params.add(new BasicNameValuePair(values[2], token));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_PUSH;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 送花
	 * @param pid
	 * @param token
	 * @param listener
	 */
	public final void giveFlower(String pid, String token,
			ResponseCallback listener) {
		// Three fields: version, pid and the caller's token, which is sent as given with no
		// derivation.
		String[] values = context.getResources().getStringArray(
				R.array.params_giveflower);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], pid)); 
		params.add(new BasicNameValuePair(values[2], token)); 
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_GIVEFLOWER;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/*
	 * 删除评论 
	 */
	public final void delNotes(String gid, String tk, String uid,
			ResponseCallback listener) {
		// Four fields: version, gid, tk and uid. tk is passed through unchanged.
		String[] values = context.getResources().getStringArray(
				R.array.params_delnotes);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], gid));
		params.add(new BasicNameValuePair(values[2], tk)); 
		params.add(new BasicNameValuePair(values[3], uid)); 
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_DELNOTES;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 不喜欢的接口
	 * @param pid
	 * @param uid
	 * @param type
	 * @param token
	 * @param timeStamp
	 * @param listener
	 */
	public final void feedDown(String pid, String uid, String type,
			String token, int timeStamp, ResponseCallback listener) {
		// Builds the same field list as feedUp from the same array. Identical arguments yield
		// identical parameters; only the endpoint differs.
		String[] values = context.getResources()
				.getStringArray(R.array.params_feed);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], pid)); 
		params.add(new BasicNameValuePair(values[2], uid)); 
		params.add(new BasicNameValuePair(values[3], type));
		params.add(new BasicNameValuePair(values[4], token));
		params.add(new BasicNameValuePair(values[5], String.valueOf(timeStamp)));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_FEEDDOWN;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/*
	 * 发信 
	 */
	public final void sendLetter(String toUid, String text, String uid,
			String timeStamp, ResponseCallback listener) {
		// Five fields. timeStamp is a String in this method, unlike the int taken by the list
		// methods, and is sent as given.
		String[] values = context.getResources().getStringArray(
				R.array.params_sendletter);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], toUid)); 
		params.add(new BasicNameValuePair(values[2], text));
		params.add(new BasicNameValuePair(values[3], uid));
		params.add(new BasicNameValuePair(values[4], timeStamp));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_SENDLETTER;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 提问
	 * @param uid
	 * @param autoGid_catelist
	 * @param title
	 * @param content
	 * @param pic
	 * @param listener
	 */
	public final void quesOne(String uid, String autoGid_catelist, String title,
			String content, String pic, ResponseCallback listener) {
		// Same six-slot shape as postOne, but index 2 carries autoGid_catelist where postOne sends
		// rid, and the names come from params_quesone.
		String[] values = context.getResources()
				.getStringArray(R.array.params_quesone);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], uid)); 
		params.add(new BasicNameValuePair(values[2], autoGid_catelist));
		params.add(new BasicNameValuePair(values[3], title)); 
		params.add(new BasicNameValuePair(values[4], content)); 
		params.add(new BasicNameValuePair(values[5], pic)); 
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_QUESONE;
		new Thread(new RequestTask(context, requestParams)).start();

	}

	/**
	 * 我收藏的帖子列表
	 * @param lastTM
	 * @param timeStamp
	 * @param listener
	 */
	public final void myCollPost(String lastTM, int timeStamp,
			ResponseCallback listener) {
		// Three fields: version, lastTM as given, and timeStamp converted with String.valueOf.
		String[] values = context.getResources().getStringArray(
				R.array.params_mycollpost);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], lastTM));
		params.add(new BasicNameValuePair(values[2], String.valueOf(timeStamp)));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_MYCOLLPOST;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 回答
	 * 
	 * @param token
	 * @param topicId
	 * @param content
	 * @param listener
	 */
	public final void ansOne(String token,int topicId,String content,
			ResponseCallback listener) {
		// The name array is looked up by a numeric resource id. The field order differs from most
		// methods: topicId, content and token come first, and the version is last at index 3.
		String[] values = context.getResources().getStringArray(
				2131099696);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// topicId is an int turned into text, so 42 is sent as "42".
		params.add(new BasicNameValuePair(values[0], String.valueOf(topicId))); 
		params.add(new BasicNameValuePair(values[1], content));
		params.add(new BasicNameValuePair(values[2], token));
		params.add(new BasicNameValuePair(values[3], API_VERSION));
		
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		// fileParams is not assigned here, so it keeps whatever value a new RequestParams starts
		// with. Setting the endpoint before the handler changes nothing, because the thread starts
		// only after both are set.
		requestParams.apiType = ApiEndpoint.MMB_ANSONE;
		requestParams.handler = handler;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	public final void suggestMama(String uid, ResponseCallback listener) {
		// Two fields: version and uid.
		String[] values = context.getResources().getStringArray(
				R.array.params_suggest_mama);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], uid));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_SUGGESTMAMA;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 收藏(取消收藏)接口
	 * @param token
	 * @param pid
	 * @param listener
	 */
	public final void collPost(String token, String pid,
			ResponseCallback listener) {
		// Sends the token at index 1 and the pid at index 2, the reverse of delCollPost, which
		// sends the pid before the token. Each array's names must match its own method's order.
		String[] values = context.getResources().getStringArray(
				R.array.params_collpost);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], token));
		params.add(new BasicNameValuePair(values[2], pid)); 
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_COLLPOST;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 意见反馈
	 * @param uid
	 * @param token
	 * @param content
	 * @param contact
	 * @param listener
	 */
	public final void feedback(String uid, String token, String content, String contact,
			ResponseCallback listener) {
		// uid comes first and the version second; the caller's token, content and contact follow
		// at indexes 2 to 4.
		String[] values = context.getResources().getStringArray(
				R.array.params_feedback);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], uid)); 
		params.add(new BasicNameValuePair(values[1], API_VERSION)); 
		params.add(new BasicNameValuePair(values[2], token));
		params.add(new BasicNameValuePair(values[3], content)); 
		params.add(new BasicNameValuePair(values[4], contact));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_FEEDBACK;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 回复帖
	 * @param content
	 * @param forward_id
	 * @param topic_id
	 * @param uid
	 * @param listener
	 */
	public final void feedOne(String content,String forward_id,String topic_id, String uid,
			ResponseCallback listener) {
		// Five fields: version, then content, forward_id, topic_id and uid, all passed as given.
		String[] values = context.getResources().getStringArray(
				R.array.params_feedone);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], content)); 
		params.add(new BasicNameValuePair(values[2], forward_id));
		params.add(new BasicNameValuePair(values[3], topic_id)); 
		params.add(new BasicNameValuePair(values[4], uid)); 
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_FEEDONE;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 评论
	 * 
	 * @param pid
	 * @param uid
	 * @param content
	 * @param tk
	 * @param timeStamp
	 * @param listener
	 */
	public final void rspNotes(String pid, String uid, String content,
			String tk, String timeStamp, ResponseCallback listener) {
		// Six fields. timeStamp is a String here, and tk is passed through unchanged at index 4.
		String[] values = context.getResources().getStringArray(
				R.array.params_rspnotes);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], pid)); 
		params.add(new BasicNameValuePair(values[2], uid));
		params.add(new BasicNameValuePair(values[3], content)); 
		params.add(new BasicNameValuePair(values[4], tk));
		params.add(new BasicNameValuePair(values[5], timeStamp)); 
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_RSPNOTES;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 浏览过列表
	 * @param lastTM
	 * @param timeStamp
	 * @param listener
	 */
	public final void myViewPost(String lastTM, int timeStamp,
			ResponseCallback listener) {
		// Three fields, the same shape as myCollPost and myRepost, but with its own array and
		// endpoint.
		String[] values = context.getResources().getStringArray(
				R.array.params_myviewpost);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], lastTM));
		params.add(new BasicNameValuePair(values[2], String.valueOf(timeStamp)));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_MYVIEWPOST;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 妈妈吧大图列表下拉刷
	 * @param timeStamp
	 * @param listener
	 */
	public final void groupPostDay(String timeStamp, ResponseCallback listener) {
		// Only two fields: timeStamp at index 0 and the version at index 1. fileParams is not
		// assigned here.
		String[] values = context.getResources().getStringArray(
				R.array.params_grouppostday);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], timeStamp));
		params.add(new BasicNameValuePair(values[1], API_VERSION));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_GROUP_POSTDAY;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 取消收藏接口
	 * @param pid
	 * @param token
	 * @param listener
	 */
	public final void delCollPost(String pid, String token,
			ResponseCallback listener) {
		// Sends the pid before the token, the opposite order to collPost.
		String[] values = context.getResources().getStringArray(
				R.array.params_delcollpost);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], pid));
		params.add(new BasicNameValuePair(values[2], token));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_DELCOLLPOST;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/*
	 * 同意 & 拒绝好友邀请 
	 */
	public final void userFdHandle(String fid, String uid, String type,
			ResponseCallback listener) {
		// Four fields: version, fid, uid and type.
		String[] values = context.getResources().getStringArray(
				R.array.params_userfdhandle);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], fid)); 
		params.add(new BasicNameValuePair(values[2], uid)); 
		params.add(new BasicNameValuePair(values[3], type)); // 1 0
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_USERFDHANDLE;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 搜索同圈妈妈
	 * @param title
	 * @param lastTM
	 * @param timeStamp
	 * @param gid
	 * @param listener
	 */
	public final void searchOath(String title, String lastTM, String timeStamp,
			String gid, ResponseCallback listener) {
		// Five fields, all strings. lastTM and timeStamp are sent as given, with no numeric
		// conversion.
		String[] values = context.getResources().getStringArray(
				R.array.params_searchoath);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], title)); 
		params.add(new BasicNameValuePair(values[2], lastTM)); 
		params.add(new BasicNameValuePair(values[3], timeStamp)); 
		params.add(new BasicNameValuePair(values[4], gid)); 
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_SEARCHOATH;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 同步妈妈博客
	 * @param content
	 * @param third_type
	 * @param third_uname
	 * @param cookie
	 * @param uid
	 * @param listener
	 */
	public final void feedWeibo(String content, String third_type,
			String third_uname, String cookie, String uid,
			ResponseCallback listener) {
		// The version is the last of six fields. The first five follow the order of the
		// signature's parameters, cookie included.
		String[] values = context.getResources().getStringArray(
				R.array.params_feedweibo);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], content)); 
		params.add(new BasicNameValuePair(values[1], third_type)); 
		params.add(new BasicNameValuePair(values[2], third_uname));
		params.add(new BasicNameValuePair(values[3], cookie)); 
		params.add(new BasicNameValuePair(values[4], uid)); 
		params.add(new BasicNameValuePair(values[5], API_VERSION)); 
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_FEEDWEIBO;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/*
	 * 重置密码 
	 */
	public final void passwordReset(String paramPhone, int paramInt,
			ResponseCallback listener) {
		// No version field. The order is the phone, the device id, paramInt as decimal text, then
		// a value derived from the phone through ApiUtils.encodeStr.
		String[] vs = context.getResources().getStringArray(R.array.pass_reset);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(vs[0], paramPhone));
		params.add(new BasicNameValuePair(vs[1], new AppUtils(context)
				.getDeviceId2()));
		// paramInt is converted with String.valueOf, so 2 is sent as "2".
		params.add(new BasicNameValuePair(vs[2], String.valueOf(paramInt)));
		params.add(new BasicNameValuePair(vs[3], ApiUtils.encodeStr(paramPhone, "")));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		// fileParams is not assigned, so it keeps whatever value a new RequestParams starts with,
		// while most other methods set it to null explicitly.
		requestParams.handler = handler;
		requestParams.params = params;
		requestParams.apiType = ApiEndpoint.MMB_PASSWORD_RESET;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 点赞(一条问题已经抢答)
	 * @param uid
	 * @param pid
	 * @param listener
	 */
	public final void quesDing(String uid, String pid, ResponseCallback listener) {
		// Three fields: version, uid and pid.
		String[] values = context.getResources().getStringArray(
				R.array.parmas_quesding);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], uid));
		params.add(new BasicNameValuePair(values[2], pid));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_QUESDING;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	public final void upCover(String token, String uid, String type,
			ResponseCallback lis) {
		// Four fields, with the token at index 0 and the version at index 1, the same leading
		// order modify220 uses. fileParams is not assigned in this method.
		String[] values = context.getResources().getStringArray(
				R.array.params_upcover);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], token));
		params.add(new BasicNameValuePair(values[1], API_VERSION)); 
		params.add(new BasicNameValuePair(values[2], uid)); 
		params.add(new BasicNameValuePair(values[3], type));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = lis;
		requestParams.params = params;
		requestParams.apiType = ApiEndpoint.MMB_UPCOVER;
		requestParams.handler = handler;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 修改帖子相关的转发列表
	 * @param uid
	 * @param pid
	 * @param lastTM
	 * @param tk
	 * @param timeStamp
	 * @param listener
	 */
	public final void repFeed(String uid, String pid, String lastTM, String tk,
			String timeStamp, ResponseCallback listener) {
		// Six fields: version, uid, pid, lastTM, tk and timeStamp, all strings sent as given.
		String[] values = context.getResources().getStringArray(
				R.array.params_repfeed);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], uid)); 
		params.add(new BasicNameValuePair(values[2], pid)); 
		params.add(new BasicNameValuePair(values[3], lastTM)); 
		params.add(new BasicNameValuePair(values[4], tk)); 
		params.add(new BasicNameValuePair(values[5], timeStamp)); 
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_REPFEED;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 已收到私信列表
	 * @param lastTM
	 * @param uid
	 * @param listener
	 */
	public final void recvLetter(String lastTM, String uid,
			ResponseCallback listener) {
		// Three fields: version, lastTM and uid.
		String[] values = context.getResources().getStringArray(
				R.array.params_recvletter);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], lastTM)); 
		params.add(new BasicNameValuePair(values[2], uid)); 
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_RECVLETTER;
		new Thread(new RequestTask(context, requestParams)).start();

	}

	/*
	 * handle notif 
	 */
	public final void handleNotif(String uid, String ackIds,
			ResponseCallback listener) {
		// Expects at least three names: version, uid, then the acknowledged ids.
		String[] vs = context.getResources().getStringArray(R.array.hand_not);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(vs[0], API_VERSION)); 
		params.add(new BasicNameValuePair(vs[1], uid));
		// ackIds travels as a single string value, so several ids must already be combined into
		// one string by the caller.
		params.add(new BasicNameValuePair(vs[2], ackIds));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_HANDLENOTIF;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/*
	 * notif wrong 
	 */
	public final void notifWrong(String token, String desc,
			ResponseCallback listener) {
		String[] vs = context.getResources().getStringArray(R.array.Array_Ins_MMBERRONotice);
		// new_token is derived from the device id and the caller's token. The raw token itself is
		// not added to the list; only the derived value is sent, with the plain device id at index
		// 2.
		String new_token = ApiUtils.encodeStr(new AppUtils(context)
				.getDeviceId2(), token);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(vs[0], API_VERSION)); // API 版本号
		params.add(new BasicNameValuePair(vs[1], new_token)); // 认证串
		params.add(new BasicNameValuePair(vs[2], new AppUtils(context)
				.getDeviceId2()));
		params.add(new BasicNameValuePair(vs[3], desc)); // 反馈的错误信息
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_NOTIFWRONG;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 妈妈的感想
	 * @param uid
	 * @param timeStamp
	 * @param listener
	 */
	public final void userFriends(String uid, String timeStamp,
			ResponseCallback listener) {
		// Three fields: version, uid, and timeStamp as a String.
		String[] values = context.getResources().getStringArray(
				R.array.params_userfriends);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], uid)); 
		params.add(new BasicNameValuePair(values[2], timeStamp));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_USERFRIENDS;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 邀请妈妈 
	 * @param uid
	 * @param friend_uid
	 * @param listener
	 */
	public final void userFdInvite(String uid, String friend_uid,
			ResponseCallback listener) {
		// Three fields: version, uid and friend_uid.
		String[] values = context.getResources().getStringArray(
				R.array.params_userfdinvite);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], uid));
		params.add(new BasicNameValuePair(values[2], friend_uid));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_USERFDINVITE;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/*
	 * 关系获取 
	 */
	public final void userRelation(String uid, String friend_uid,
			ResponseCallback listener) {
		// Same three-field shape as userFdInvite and userFriDel, each read from its own array and
		// sent to its own endpoint.
		String[] values = context.getResources().getStringArray(
				R.array.params_userrelation);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], uid)); 
		params.add(new BasicNameValuePair(values[2], friend_uid)); 
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_USERRELATION;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 删除好友 
	 * @param uid
	 * @param fuid
	 * @param listener
	 */
	public final void userFriDel(String uid, String fuid, ResponseCallback listener) {
		// Three fields: version, uid and the friend's id fuid.
		String[] values = context.getResources().getStringArray(
				R.array.params_userfriDel);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], uid)); 
		params.add(new BasicNameValuePair(values[2], fuid)); 
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_USERFRIDEL;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 安全退出
	 * @param token
	 * @param listener
	 */
	public final void logout(String token, ResponseCallback listener) {
		// Sends no version. Only the token and the device id are sent, in that order.
		String[] vs = context.getResources().getStringArray(R.array.params_logout);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(vs[0], token));
		params.add(new BasicNameValuePair(vs[1], new AppUtils(context)
				.getDeviceId2()));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = listener;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_LOGOUT;
		new Thread(new RequestTask(context, requestParams)).start();
	}

	/**
	 * 添加为好友的所有方式
	 * @param uid
	 * @param findTitle
	 * @param lis
	 */
	public final void searchMf(String uid, String findTitle,
			ResponseCallback lis) {
		// Four fields, with the device id last, after the version, the uid and findTitle.
		String[] values = context.getResources().getStringArray(
				R.array.params_serachmf);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair(values[0], API_VERSION)); 
		params.add(new BasicNameValuePair(values[1], uid)); 
		params.add(new BasicNameValuePair(values[2], findTitle)); 
		params.add(new BasicNameValuePair(values[3], new AppUtils(context)
				.getDeviceId2()));
		RequestParams requestParams = new RequestParams();
		requestParams.listener = lis;
		requestParams.params = params;
		requestParams.fileParams = null;
		requestParams.handler = handler;
		requestParams.apiType = ApiEndpoint.MMB_SEARCHMF;
		// Like every other method here, this returns before the request completes; the outcome is
		// available only through the listener.
		new Thread(new RequestTask(context, requestParams)).start();
	}
}
