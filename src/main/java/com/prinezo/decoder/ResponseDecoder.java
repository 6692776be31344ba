/*
 * Turns JSON response bodies from the server API into feed model objects, maps, arrays and
 * comma-joined strings. Most public methods parse the body, call checkResponseCode so that any
 * "code" other than "100" becomes an ErrorCodeException, and then read the "data" object. Shared
 * private helpers do the per-record work: parseUserInfo and parseUserBrief build member records,
 * parseFeed builds feed items, and parseGroups and parseBabies build group and child lists.
 * Several responses also carry a "notif" block, which parseNotice turns into an Inbox and can pass
 * on to NoticeService. Login and upload tokens are saved through ApiUtils, and the only stored
 * state is the Context given at construction.
 */
package com.prinezo.decoder;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.android.common.util.ApiUtils;
import com.prinezo.MyApplication;
import com.prinezo.NoticeService;
import com.prinezo.api.ErrorCodeException;
import com.prinezo.constants.ApiEndpoint;
import com.prinezo.constants.ResponseKeys;
import com.prinezo.feed.Address;
import com.prinezo.feed.Badge;
import com.prinezo.feed.Ballot;
import com.prinezo.feed.Caption;
import com.prinezo.feed.ExtendedOrder;
import com.prinezo.feed.FeedItem;
import com.prinezo.feed.Inbox;
import com.prinezo.feed.Invoice;
import com.prinezo.feed.ItemDetails;
import com.prinezo.feed.ItemList;
import com.prinezo.feed.ListingDetail;
import com.prinezo.feed.ListingInfo;
import com.prinezo.feed.Message2;
import com.prinezo.feed.Product;
import com.prinezo.feed.ResultPage;
import com.prinezo.feed.ShareRecord;
import com.prinezo.feed.Shipping;
import com.prinezo.feed.UserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseDecoder {

	/**
	 * Used only by instance methods: parseNotice starts the service through it, and
	 * parseMotherInfo, parseUploadToken and the letter parsers pass it to ApiUtils. The static
	 * helpers cannot reach it.
	 */
	private Context context;

	/**
	 * The context is used to reach MyApplication when starting NoticeService, and it is passed to
	 * ApiUtils.
	 */
	public ResponseDecoder(Context context) {
		this.context = context;
	}

	/**
	 * Maps a member object onto a Product: "mb" to price, "mbean" to size, "md" to category, "mf"
	 * to color, "mg" to brand, "min" to name, "mid" to label, "mi" to tag, "mnick" to note and
	 * "mlevel" to level. A null argument returns null, so callers can pass an optJSONObject result
	 * directly and get null for an absent member. Missing keys become empty strings through
	 * optString.
	 */
	private static Product parseUserInfo(JSONObject object) {
		if (object == null)
			return null;
		String mb = object.optString("mb");
		String mbean = object.optString("mbean");
		String mc = object.optString("mc");
		String md = object.optString("md");
		String mf = object.optString("mf");
		String mg = object.optString("mg");
		String mi = object.optString("mi");
		String mid = object.optString("mid");
		String min = object.optString("min");
		String mnick = object.optString("mnick");
		String mlevel = object.optString("mlevel");

		Product product = new Product();
		product.setPrice(mb).setSize(mbean).setCategory(md)
				.setColor(mf).setBrand(mg).setName(min).setLabel(mid)
				.setTag(mi).setNote(mnick).setLevel(mlevel);
		return product;
	}

	/**
	 * Builds an Inbox from a notice block. Every kept entry becomes a Message2 with subject "1".
	 * When serve is true and at least one entry was read, the Inbox is handed to NoticeService. A
	 * JSONException from a list element is caught and logged, and the Inbox built so far is still
	 * returned.
	 */
	private Inbox parseNotice(JSONObject data, boolean serve) {
		int pageCnt = 0;
		Inbox inbox = new Inbox();
		// "pageCount" is stored as the Inbox limit and copied into each message's index. A missing
		// value reads as 0.
		pageCnt = data.optInt("pageCount");
		inbox.setLimit(pageCnt);
		try {
			JSONArray list = data.optJSONArray("list");
			// This early return also skips starting NoticeService, so an absent or empty "list"
			// never starts the service. An Inbox with only its limit set is returned.
			if (list == null || list.length() == 0)
				return inbox;

			for (int i = 0; i < list.length(); i++) {
				Message2 notice = new Message2();
				JSONObject item = list.getJSONObject(i);
				String hed = item.optString("hed");
				// Entries whose "hed" is exactly "0" are dropped. Any other value, including an
				// absent key (read as ""), keeps the entry.
				if (hed.equals("0"))
					continue;
				notice.setSubject("1");
				String a = item.optString("a");

				String time = item.optString("datetime");
				// The shown time is trimmed to minutes. An empty "datetime" gets the current time.
				// A value in "yyyy-MM-dd HH:mm:ss" form loses its seconds. If parsing throws
				// ParseException, the raw string is kept unchanged.
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				if (time.equals(""))
					time = df.format(new Date());
				else {
					try {
						Date date = AppUtils.parseDate(
								"yyyy-MM-dd HH:mm:ss", time);
						time = df.format(date);

					} catch (ParseException e) {
						e.printStackTrace();
					}
				}

				String n = item.optString("n");
				String url = item.optString("url");

				String mid = item.optString("mid");
				String mi = item.optString("mi");
				String mn = item.optString("mn");
				// The sender badge takes "mid" as label, "mn" as note and "mi" as tag, read from
				// the notice entry itself and not from a nested member object.
				Badge label = new Badge().setLabel(mid).setNote(mn).setTag(mi);

				// "a" becomes the text, "n" the sender, "url" the recipient and the formatted time
				// the channel. Every message gets the same index, the page count read above.
				notice.setText(a).setSender(n).setRecipient(url)
						.setChannel(time).setBadge(label).setIndex(pageCnt);

				inbox.getMessages().add(notice);
			}

			// hand the notices over to the notice service
			if (serve) {
				// The cast needs the application object to be a MyApplication; with any other
				// Application class it throws ClassCastException. The service is started even when
				// every entry was skipped by the "hed" rule, because only an empty list returns
				// before this point.
				MyApplication myApplication = (MyApplication) context
						.getApplicationContext();
				Intent intent = new Intent(myApplication, NoticeService.class);
				intent.putExtra("notice", inbox);
				myApplication.startService(intent);
			}
			Log.d("DecoderBase", "notice count = " + inbox.getMessages().size());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return inbox;
	}

	/**
	 * Builds a list of ResultPage group records. "gdate" is read with getString and is required.
	 * If any group lacks it, or an element is not an object, the whole result is null rather than
	 * a partial list. Callers such as parseMotherInfo store that null as is.
	 */
	private List parseGroups(JSONArray board) {
		List facilities = new ArrayList();
		try {
			for (int i = 0, size = board.length(); i < size; i++) {
				JSONObject group = board.getJSONObject(i);

				ResultPage object = new ResultPage();
				JSONObject owner = group.optJSONObject("g_owner");
				// The owner is optional. Without "g_owner" the footer is left unset instead of
				// holding an empty member.
				if (owner != null) {
					object.setFooter(parseUserInfo(owner));
				}

				// "gdate" becomes the body, "gmember" the page and "gpostcount" the page size. The
				// name, description, type and id go into an Address header as city, province, zip
				// code and street. Missing numbers read as 0.
				object.setBody(group.getString("gdate"))
						.setPage(group.optInt("gmember"))
						.setPageSize(group.optInt("gpostcount"))
						.setHeader(new Address()
								.setCity(group.optString("gname"))
								.setProvince(group.optString("gdesc"))
								.setZipCode(group.optString("gtype"))
								.setStreet(group.optString("gid")));

				facilities.add(object);
			}
			return facilities;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds Caption records for the child list: "bb" and "bg" fill the title and subtitle, and
	 * "mbid" and "sbid" go through the accept setters. Only getJSONObject can throw here, and when
	 * it does the method returns null instead of the captions built so far.
	 */
	private static List parseBabies(JSONArray board) {
		List facilities = new ArrayList();
		try {
			for (int i = 0, size = board.length(); i < size; i++) {
				JSONObject group = board.getJSONObject(i);

				Caption caption = new Caption();

				caption.setTitle(group.optString("bb"))
						.setSubtitle(group.optString("bg"))
						.acceptTitle(group.optString("mbid"))
						.acceptSubtitle(group.optString("sbid"));

				facilities.add(caption);
			}
			return facilities;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Gate used by nearly every public method. "code" must exist (getString throws JSONException
	 * otherwise) and must equal the string "100". Any other value is logged and thrown as
	 * ErrorCodeException carrying the numeric code, so "200" gives code 200. A non-numeric code
	 * makes Integer.valueOf throw NumberFormatException instead.
	 */
	private static void checkResponseCode(JSONObject board)
			throws ErrorCodeException, JSONException {
		String code = board.getString("code");
		if (code == null || !code.equals("100")) {
			Log.d("DecoderBase", "decoder err code = " + code);
			throw new ErrorCodeException().setCode(Integer.valueOf(code));
		}
	}

	/**
	 * Builds a FeedItem from one feed object and returns null for null input. Plain fields come
	 * from the "f_" keys. The optional "comm" and "face" blocks become the images and members
	 * lists, and "f_ma" becomes the author badge.
	 */
	private FeedItem parseFeed(JSONObject object) throws JSONException {
		String fid = null;
		String subject = null;
		String extra = null;
		String feedContent = null;
		String mediaId = null;
		String pic = null;
		int replyCount = 0;
		String mediaId2 = null;
		String feedType = null;

		String extraUrl = null;
		String mediaUrl = null;

		if (object == null)
			return null;
		FeedItem item = new FeedItem();

		fid = object.optString("f_id");
		subject = object.optString("f_a");
		extra = object.optString("f_b");
		feedContent = object.optString("f_c");
		mediaId = object.optString("f_d");
		pic = object.optString("f_p");
		replyCount = object.optInt("f_pt");
		mediaId2 = object.optString("f_u");
		feedType = object.optString("f_y");

		// "f_fn" and "f_cn" stay null when absent, and only a present key yields a string. This
		// lets callers tell an absent value apart from an empty one, which optString alone would
		// not.
		if (object.has("f_fn")) {
			extraUrl = object.optString("f_fn");
		}

		if (object.has("f_cn")) {
			mediaUrl = object.optString("f_cn");
		}

		JSONObject propertyMother = object.optJSONObject("f_ma");
		Badge authorInfo = null;
		if (propertyMother != null)
			authorInfo = parseUserBrief(propertyMother);

		JSONObject comm = object.optJSONObject("comm");
		int listSize = 0;
		int pageCount = 0;
		// Comments become ShareRecords: "co" is the title, "ctime" the link, the required "au"
		// object the owner and "rname" the note. The loop runs to "listSize", not to the array
		// length, so a listSize of 3 with two elements throws JSONException at index 2, and a
		// listSize of 0 yields an empty list.
		if (comm != null) {
			JSONArray commList = comm.getJSONArray("list");
			listSize = comm.optInt("listSize");
			// The comment block's "pageCount" must be numeric text. A missing key reads as "" and
			// makes Integer.valueOf throw NumberFormatException. The value is later stored as the
			// like count, which stays 0 when "comm" is absent.
			pageCount = Integer.valueOf(comm.optString("pageCount"));
			ArrayList<ShareRecord> shareRecordList = new ArrayList<ShareRecord>();
			for (int i = 0; i < listSize; i++) {
				JSONObject commObject = commList.getJSONObject(i);
				ShareRecord shareRecord = new ShareRecord();
				shareRecord
						.setTitle(commObject.getString("co"))
						.setLink(commObject.getString("ctime"))
						.setOwner(
								parseUserBrief(commObject.getJSONObject("au")))
						.setNote(commObject.optString("rname"));
				shareRecordList.add(shareRecord);
			}
			item.setImages(shareRecordList);

		}

		// "face" reuses listSize with the same rule. The faces go to the members list.
		JSONObject ballot = object.optJSONObject("face");
		if (ballot != null) {
			JSONArray ballotList = ballot.getJSONArray("list");
			listSize = ballot.optInt("listSize");
			List<Ballot> ballotsList = new ArrayList<Ballot>();
			for (int i = 0; i < listSize; i++) {
				JSONObject commObject = ballotList.getJSONObject(i);
				Ballot bt = new Ballot();

				// "face" inside each entry is the vote count (0 when missing), and "au" is
				// required here because getJSONObject throws without it.
				bt.setCount(commObject.optInt("face")).setOwner(
						parseUserBrief(commObject.getJSONObject("au")));
				ballotsList.add(bt);
			}
			item.setMembers(ballotsList);

		}

		item.setSubject(subject)
				.setText(feedContent)
				.setId(fid)
				.setExtra(extra)
				.setRawData(pic)
				.setAuthor(authorInfo)
				.setReplyCount(replyCount)
				.setMediaId(mediaId)
				.setMediaName(mediaId2)
				.setFeedType(feedType)
				.setExtraUrl(extraUrl)
				.setMediaUrl(mediaUrl)
				.setLikeCount(pageCount);
		return item;
	}

	/**
	 * Makes a smaller member badge than parseUserInfo: only id, tag, nickname and level. There is
	 * no null check, so callers must pass a non-null object. parseFeed checks "f_ma" first, while
	 * the comment and face loops use getJSONObject, which throws before null can arrive.
	 */
	private static Badge parseUserBrief(JSONObject authorObject) {

		String mid = authorObject.optString("mid");
		String mi = authorObject.optString("mi");
		String mnick = authorObject.optString("mnick");
		String mlevel = authorObject.optString("mlevel");

		Badge label = new Badge();
		label.setLabel(mid).setTag(mi).setNote(mnick).setLevel(mlevel);

		return label;
	}

	/**
	 * Returns one Product per entry of data.list, in order. "data" must be present, and "list"
	 * must be present because getJSONArray throws without it.
	 */
	public final ArrayList parseUserList(String body)
			throws ErrorCodeException, JSONException {
		ArrayList list = new ArrayList();

		JSONObject object = new JSONObject(body);
		checkResponseCode(object);

		JSONObject dataObject = object.optJSONObject("data");

		String listSize = dataObject.optString("listSize");
		String pageCount = dataObject.optString("pageCount");

		JSONArray itemArray = dataObject.getJSONArray("list");

		for (int i = 0; i < itemArray.length(); i++) {
			JSONObject pageObject = itemArray.getJSONObject(i);
			list.add(parseUserInfo(pageObject));
		}

		return list;
	}
	
	/**
	 * Returns a map with "listSize" and "pageCount" as strings and "items", a list of maps. Each
	 * inner map holds "f_n", "f_s" and a "motherComplex" Product built field by field, the same
	 * way parseUserInfo would build it apart from level.
	 */
	public final Map parseFriendItems(String body)
			throws ErrorCodeException, JSONException {

		Map baseMap = new HashMap();
		JSONObject json = new JSONObject(body);
		checkResponseCode(json);
		JSONObject data = json.optJSONObject("data");

		String listSize = data.optString("listSize");
		String pageCount = data.optString("pageCount");
		baseMap.put("listSize",listSize);
		baseMap.put("pageCount",pageCount);

		JSONArray dataJSONArray = data.getJSONArray("list");
		List itemList = new ArrayList();
		for (int i = 0; i < dataJSONArray.length(); i++) {
			Map objKV = new HashMap();
			JSONObject obj = dataJSONArray.getJSONObject(i);
			String f_n = obj.optString("f_n");
			String f_s = obj.optString("f_s");
			String no = obj.optString("no");
			String mb = obj.optString("mb");
			String mbean = obj.optString("mbean");
			String md = obj.optString("md");
			String mf = obj.optString("mf");
			String mg = obj.optString("mg");
			String mi = obj.optString("mi");
			String mid = obj.optString("mid");
			String min = obj.optString("min");
			String mnick = obj.optString("mnick");
			
			Product motherComplex = new Product();
			motherComplex.setNote(mnick);
			motherComplex.setName(min);
			motherComplex.setLabel(mid);
			motherComplex.setTag(mi);
			motherComplex.setBrand(mg);
			motherComplex.setColor(mf);
			motherComplex.setCategory(md);
			motherComplex.setSize(mbean);
			motherComplex.setPrice(mb);
			objKV.put("f_n",f_n);
			objKV.put("f_s",f_s);
			objKV.put("motherComplex",motherComplex);

			itemList.add(objKV);
		}
		baseMap.put("items", itemList);

		return baseMap;
	}
	
	/**
	 * Reads data.commList and returns "listSize", "pageCount" and "commInfos", a list of Invoice
	 * comments. An entry without "au" gets a null item, because parseUserInfo returns null for a
	 * missing author.
	 */
	public final Map parseCommentList(String body)
			throws ErrorCodeException, JSONException {

		Map baseMap = new HashMap();
		JSONObject json = new JSONObject(body);
		checkResponseCode(json);
		JSONObject data = json.optJSONObject("data").optJSONObject("commList");

		String listSize = data.optString("listSize");
		String pageCount = data.optString("pageCount");
		baseMap.put("listSize",listSize);
		baseMap.put("pageCount",pageCount);

		JSONArray dataJSONArray = data.getJSONArray("list");
		List itemList = new ArrayList();
		for (int i = 0; i < dataJSONArray.length(); i++) {
			JSONObject obj = dataJSONArray.getJSONObject(i);
			JSONObject au = obj.optJSONObject("au");
			Product userInfo = parseUserInfo(au);
			String co = obj.optString("co");
			String fo = obj.optString("fo");
			String pdate = obj.optString("pdate");
			String pid = obj.optString("pid");
			
			Invoice invoice = new Invoice();
			// "co" becomes the memo, "pdate" the reference, "pid" the header and "fo" the footer.
			// parsePostDetail and parseQuestionDetail use the same mapping for their comments.
			invoice.setItem(userInfo);
			invoice.setMemo(co);
			invoice.setReference(pdate);
			invoice.setHeader(pid);
			invoice.setFooter(fo);
			itemList.add(invoice);
		}
		baseMap.put("commInfos", itemList);

		return baseMap;
	}
	
	/**
	 * Because checkResponseCode throws for every other code, a normal return always yields "100".
	 */
	public final String getStatusCode(String body)
			throws ErrorCodeException, JSONException {
		
		JSONObject json = new JSONObject(body);
		checkResponseCode(json);
		
		return json.getString("code");
	}
	
	/**
	 * Maps each group id to its post count, both as strings. When a "gid" repeats, the later entry
	 * overwrites the earlier one, and entries without "gid" all share the key "".
	 */
	public final HashMap parseGroupPostCounts(String body) throws ErrorCodeException, JSONException {
		JSONObject json = new JSONObject(body);
		checkResponseCode(json);
		
		JSONArray array = json.optJSONObject("data").getJSONArray("list");
		HashMap map=new HashMap();
		for(int i=0;i<array.length();i++){
			JSONObject obj = array.getJSONObject(i);
			String gid=obj.optString("gid");
			String pcount=obj.optString("pcount");
			
			map.put(gid, pcount);
		}
		
		return map;
	}
	
	/**
	 * Same shape as parseFriendItems, except that each inner map also carries "an" and "dt" next
	 * to "f_n", "f_s" and "motherComplex".
	 */
	public final Map parseActivityItems(String body)
			throws ErrorCodeException, JSONException {

		Map baseMap = new HashMap();
		JSONObject json = new JSONObject(body);
		checkResponseCode(json);
		JSONObject data = json.optJSONObject("data");

		String listSize = data.optString("listSize");
		String pageCount = data.optString("pageCount");
		baseMap.put("listSize",listSize);
		baseMap.put("pageCount",pageCount);

		JSONArray dataJSONArray = data.getJSONArray("list");
		List itemList = new ArrayList();
		for (int i = 0; i < dataJSONArray.length(); i++) {
			Map objKV = new HashMap();
			JSONObject obj = dataJSONArray.getJSONObject(i);
			String an = obj.optString("an");
			String dt = obj.optString("dt");
			String f_n = obj.optString("f_n");
			String f_s = obj.optString("f_s");
			String mb = obj.optString("mb");
			String mbean = obj.optString("mbean");
			String md = obj.optString("md");
			String mf = obj.optString("mf");
			String mg = obj.optString("mg");
			String mi = obj.optString("mi");
			String mid = obj.optString("mid");
			String min = obj.optString("min");
			String mnick = obj.optString("mnick");
			
			Product motherComplex = new Product();
			motherComplex.setNote(mnick);
			motherComplex.setName(min);
			motherComplex.setLabel(mid);
			motherComplex.setTag(mi);
			motherComplex.setBrand(mg);
			motherComplex.setColor(mf);
			motherComplex.setCategory(md);
			motherComplex.setSize(mbean);
			motherComplex.setPrice(mb);
			objKV.put("an",an);
			objKV.put("dt",dt);
			objKV.put("f_n",f_n);
			objKV.put("f_s",f_s);
			objKV.put("motherComplex",motherComplex);

			itemList.add(objKV);
		}
		baseMap.put("items", itemList);

		return baseMap;
	}
	
	/**
	 * The api argument is not read. Code checking and notice handling happen inside
	 * parseMotherInfo.
	 */
	public final Object decodeMotherInfo(ApiEndpoint api, String body)
			throws ErrorCodeException, JSONException {
		return parseMotherInfo(body);
	}
	
	/**
	 * A null body returns null without parsing. Otherwise the body is parsed and checked here,
	 * then parsed and checked again inside parseMotherInfo.
	 */
	public final Object decodeCheckedMotherInfo(ApiEndpoint api, String body)
			throws ErrorCodeException, JSONException {

		if (body != null) {
			JSONObject object = new JSONObject(body);
			checkResponseCode(object);
			return parseMotherInfo(body);
		}

		return null;
	}
		
	public final Object decodeTopicList(ApiEndpoint api, String body)
			throws ErrorCodeException, JSONException {
		return parseTopicList(body);
	}

	/**
	 * Returns null for a null body. Otherwise the result can only be "100", since any other code
	 * throws first.
	 */
	public final Object parseResultCode(String body)
			throws ErrorCodeException, JSONException {
		String code = null;
		if (body != null) {
			JSONObject json = new JSONObject(body);
			checkResponseCode(json);
			code = json.optString("code");
		}
		return code;
	}
	
	/**
	 * Side effects run before the profile is read. ApiUtils.saveLoginInfo saves the token, and the notices go to
	 * NoticeService. If a later getString or getJSONArray throws, those effects have already
	 * happened. "data", "notif", "minfo", "mg", "mgroup" and "mbaby" are all required.
	 */
	public final Map parseMotherInfo(String body)
			throws ErrorCodeException, JSONException {

		Map baseMap = new HashMap();

		JSONObject object = null;

		ListingInfo info = new ListingInfo();

		JSONObject json = null;
		json = new JSONObject(body);
		checkResponseCode(json);
		// "data" and "notif" are both fetched before any side effect, so a response missing either
		// throws before the token is saved or the service is started.
		JSONObject data = json.getJSONObject("data");
		JSONObject notif = json.getJSONObject("notif");

		// ApiUtils.saveLoginInfo is called only when "mmbToken" is present. An empty token string still counts as
		// present.
		if (data.has("mmbToken"))
			ApiUtils.saveLoginInfo(context, data.optString("mmbToken"), null,
					null, null);

		object = data.getJSONObject("minfo");
		String mb = object.optString("mb");
		String mbean = object.optString("mbean");
		String mc = object.optString("mc");
		String md = object.optString("md");
		String mf = object.optString("mf");
		String mg = object.getString("mg");
		// If any group or child entry is malformed, the helper returns null, and the tags or items
		// are stored as null rather than failing the whole call.
		info.setTags(parseGroups(object.getJSONArray("mgroup")));
		info.setItems(parseBabies(object.getJSONArray("mbaby")));

		String mi = object.optString("mi");
		String mid = object.optString("mid");
		String min = object.optString("min");
		String mlogin = object.optString("mlogin");
		String mnick = object.optString("mnick");
		String mpswd = object.optString("mpswd");
		String mtype = object.optString("mtype");

		// The notice block is parsed with serve set to true, which starts NoticeService when it
		// has entries. The returned Inbox is discarded, so the caller only gets the profile map.
		parseNotice(notif, true);

		// "mc" becomes the title, "mlogin" the subtitle and "mpswd" the summary. The remaining
		// fields use the same setters as parseUserInfo, and "mtype" goes into the map separately
		// under "type".
		info.setTitle(mc).setSubtitle(mlogin).setSummary(mpswd).setPrice(mb)
				.setSize(mbean).setCategory(md).setColor(mf)
				.setBrand(mg).setName(min).setTag(mi)
				.setLabel(mid).setNote(mnick);

		baseMap.put("mother", info);
		baseMap.put("type", mtype);

		return baseMap;
	}
	
	/**
	 * A null body returns an empty map with no checks. Otherwise the map holds the page count as
	 * an Integer, the feed list, the "deletef" and "endflag" strings under ResponseKeys constants,
	 * and NoticeService is fed from "notif".
	 */
	public final Map parseNewFeeds(String body)
			throws ErrorCodeException, JSONException {
		int listSize = 0;
		int pageCount = 0;
		String delListPid = null;
		String endFlag = null;
		FeedItem item = null;
		JSONArray data=null;
		Map map=new HashMap();
		List feedList=new ArrayList();
		
		if(body!=null){
			JSONObject json=new JSONObject(body);
			checkResponseCode(json);
			JSONObject dataJson=json.getJSONObject("data");
			data=dataJson.getJSONObject("newf").getJSONArray("list");
			
			delListPid=dataJson.optString("deletef");
			endFlag=dataJson.optString("endflag");
			listSize=dataJson.getJSONObject("newf").optInt("listSize");
			pageCount=dataJson.getJSONObject("newf").optInt("pageCount");
			// The loop is bounded by newf.listSize, not by the array length, so a listSize larger
			// than the list throws JSONException partway through.
			for (int i = 0; i <listSize; i++) {
				item = new FeedItem();
				JSONObject jsonObject = data.getJSONObject(i);
				
				item=parseFeed(jsonObject);
				if (item!=null) {
					feedList.add(item);
				}
			}
			
			// Notices are read only after every feed entry has parsed, so a failing feed entry
			// means the service is never started for this response.
			JSONObject notif = json.getJSONObject("notif");
			Inbox inbox = parseNotice(notif, true);
			
			map.put(ResponseKeys.pageCountKey, pageCount);
			map.put(ResponseKeys.feedListKey, feedList);
			map.put(ResponseKeys.delListKey, delListPid);
			map.put(ResponseKeys.endFlagKey, endFlag);
			
		}
		
		return map;
	}
	
	/**
	 * Stricter than parseMotherInfo. "mb", "md", "mg", "mi", "mid", "min" and "mnick" must all be
	 * present or getString throws. No token is handed to ApiUtils, and no notices are handled.
	 */
	public final ListingInfo parseMotherProfile(String body)
			throws ErrorCodeException, JSONException {
		ListingInfo info = new ListingInfo();

		JSONObject json = new JSONObject(body);
		checkResponseCode(json);

		JSONObject data = json.getJSONObject("data");
		JSONObject object = data.getJSONObject("minfo");

		// Unlike parseMotherInfo, "mb" and "md" use getString here and are required as well.
		String mb = object.getString("mb");
		String mbean = object.optString("mbean");
		String mc = object.optString("mc");
		String md = object.getString("md");
		String mf = object.optString("mf");
		String mg = object.getString("mg");
		info.setTags(parseGroups(object.getJSONArray("mgroup")));
		info.setItems(parseBabies(object.getJSONArray("mbaby")));

		String mi = object.getString("mi");
		String mid = object.getString("mid");
		String min = object.getString("min");
		String mnick = object.getString("mnick");

		info.setTitle(mc).setPrice(mb).setSize(mbean).setCategory(md)
				.setColor(mf).setBrand(mg).setName(min).setTag(mi)
				.setLabel(mid).setNote(mnick);

		return info;
	}
	
	/**
	 * Returns a two-element array, expire time first and token second, or null when the body has
	 * no "data" object. In that case "code" is not checked either, so a body without "data"
	 * returns null without throwing.
	 */
	public final Object parseUploadToken(String body)
			throws ErrorCodeException, JSONException {
		String[] tokenInfo = null;

		JSONObject json = new JSONObject(body);
		JSONObject data = json.optJSONObject("data");
		if (data != null) {
			checkResponseCode(json);
			JSONObject uploadTokenInfo = data.getJSONObject("upload_token");
			tokenInfo = new String[] { uploadTokenInfo.getString("expire_in"),
					uploadTokenInfo.getString("token"), };
			String loginPrefs = tokenInfo[1];
			// Only the token, the second element, goes to ApiUtils.saveLoginInfo.
			ApiUtils.saveLoginInfo(this.context, null, loginPrefs, null, null);
			// "notif" is required once "data" exists. If it is missing, the token has already been
			// saved before the exception.
			JSONObject notif = json.getJSONObject("notif");

			Inbox inbox = parseNotice(notif, true);
		}

		return tokenInfo;
	}
	
	/**
	 * Checks "code" inline, without logging. Because optString turns a missing code into "", that
	 * case ends in NumberFormatException rather than ErrorCodeException. The return type depends
	 * on the body: a list of Ballots when data.face exists, the "pi" string when "data" exists
	 * without "face", and an empty list when "data" is absent.
	 */
	public final Object parseFaceList(String body)
			throws ErrorCodeException, JSONException {

		List objList = new ArrayList();
		JSONObject json = new JSONObject(body);
		String code = json.optString("code");
		if (code == null || !code.equals("100")) {
			throw new ErrorCodeException().setCode(Integer.valueOf(code));
		}

		JSONObject data = json.optJSONObject("data");
		if(data!=null){
			JSONObject face = data.optJSONObject("face");
			if(face!=null){
				JSONArray list=face.getJSONArray("list");
				for (int i = 0; i < list.length(); i++) {
					JSONObject listObj = list.getJSONObject(i);
					// "au" is read as text and parsed again. optString on a nested object gives
					// its JSON text, so this works for an object or for a string holding JSON. A
					// missing "au" gives "", and new JSONObject("") throws JSONException.
					String au = listObj.optString("au");
					JSONObject auObj=new JSONObject(au);
					
					Badge owner =parseUserBrief(auObj);
					String face_s=listObj.optString("face");
					Ballot ballot = new Ballot();
					ballot.setOwner(owner);
					// The "face" count must be numeric text, so "3" becomes 3, while "" or a
					// missing key throws NumberFormatException.
					ballot.setCount(Integer.valueOf(face_s));
					objList.add(ballot);
				}
				return objList;
			}
			 String pi = data.optString("pi");
			 return pi;
		}
		
		return objList;
	}
	
	/**
	 * Returns one ListingDetail per friend in data.friends.list. The friend's latest feed is
	 * rendered to rich text and stored as the region. Each friend needs an "mfeed" object, because
	 * parseFeed returns null without one and buildRichContent would then be called on null.
	 */
	public final Object parseFriendsList(String body)
			throws ErrorCodeException, JSONException {

		List itemList = new ArrayList();
		ListingDetail itemDetail = null;
		JSONArray list = null;
		
		JSONObject json = new JSONObject(body);
		checkResponseCode(json);
		JSONObject data = json.getJSONObject("data").getJSONObject("friends");

		list = data.getJSONArray("list");

		for (int i = 0; i < list.length(); i++) {
			itemDetail = new ListingDetail();
			JSONObject jsonObject = list.getJSONObject(i);
			String mb = jsonObject.optString("mb");
			String mbean = jsonObject.optString("mbean");
			String mc = jsonObject.optString("mc");
			String md = jsonObject.optString("md");
			String mf = jsonObject.optString("mf");
			String mg = jsonObject.optString("mg");
			String mi = jsonObject.optString("mi");
			String mid = jsonObject.optString("mid");
			String min = jsonObject.optString("min");
			String mnick = jsonObject.optString("mnick");
			String mlevel = jsonObject.optString("mlevel");
			JSONObject mfeed = jsonObject.optJSONObject("mfeed");
			FeedItem item =parseFeed(mfeed);
			Map buildRichContent = item.buildRichContent();
			String content=(String)buildRichContent.get("rich");
			// render the latest feed text in white instead of black
			String contentReplace = content.replace("color='#000000'", "color='#FFFFFF'");

			// "mb" becomes the category, "mbean" the cover, "mc" the url, "md" the description,
			// "mf" the tag and "mg" the label. The owner badge takes "mi", "mid", "mnick" and
			// "mlevel".
			itemDetail.setCategory(mb).setCover(mbean).setUrl(mc)
					.setDescription(md).setTag(mf).setLabel(mg).setRegion(contentReplace)
					.setName(min).setOwner(new Badge().setTag(mi).setLabel(mid).setNote(mnick).setLevel(mlevel));
			
			

			itemList.add(itemDetail);
		}

		return itemList;
	}
	

	/**
	 * Returns a map with the page metadata ("pageCount", "p_r", "p_n", "p_rc", "p_i", "p_t") as
	 * strings under ResponseKeys constants, plus the post list under listKeyAlt. data.list must
	 * exist, and each entry must hold a "po" object, since both are dereferenced without null
	 * checks.
	 */
	public final Object parsePostDetail(String body)
			throws ErrorCodeException, JSONException {
		Log.d("DecoderBase", "decoder_PostOneDetail");

		Map baseMap = new HashMap();

		JSONArray list = null;
		List itemList = new ArrayList();
		ExtendedOrder post = null;

		JSONObject json = new JSONObject(body);
		checkResponseCode(json);
		JSONObject data = json.optJSONObject("data");
		list = data.optJSONArray("list");

		baseMap.put(ResponseKeys.pageCountAlt, data.optString("pageCount"));
		baseMap.put(ResponseKeys.replyPageKey, data.optString("p_r"));
		baseMap.put(ResponseKeys.nextPageKey, data.optString("p_n"));
		baseMap.put(ResponseKeys.replyCountKey, data.optString("p_rc"));
		baseMap.put(ResponseKeys.idKey, data.optString("p_i"));
		baseMap.put(ResponseKeys.typeKey, data.optString("p_t"));

		for (int i = 0; i < list.length(); i++) {
			JSONObject jsonObject = list.optJSONObject(i);
			JSONObject po = jsonObject.optJSONObject("po");

			post = new ExtendedOrder();
			JSONObject au = po.optJSONObject("au");
			Product author = parseUserInfo(au);

			String co = po.optString("co");
			String date = po.optString("date");
			String fo = po.optString("fo");
			String media = po.optString("media");
			String media_t = po.optString("media_t");
			String pic = po.optString("pic");
			String pic_t = po.optString("pic_t");
			String userid = po.optString("userID");
			String pid = po.optString("pid");

			JSONObject rp = po.optJSONObject("rp");

			String carrier = null;
			String address = null;
			Product shippingBuddy = null;
			Shipping shipping = null;
			// The reply block "rp" is optional. Without it the post's shipping stays null. With
			// it, the reply author, text ("co") and picture ("pic") fill a Shipping.
			if (rp != null) {
				JSONObject jsonobject_au = rp.optJSONObject("au");
				shippingBuddy = parseUserInfo(jsonobject_au);

				address = rp.optString("co");
			
				carrier = rp.optString("pic");
				shipping = new Shipping().setProduct(shippingBuddy)
						.setAddress(address).setCarrier(carrier);
			}
			


			post.setShipping(shipping);

			// Field mapping: author to item, "co" to note, "media" to sku, "pic" to extra, "pid"
			// to id and "date" to date. "fo", "media_t", "pic_t" and "userID" go through the
			// ignore setters.
			post.setItem(author).setNote(co).ignoreNote(fo).setSku(media)

					.ignoreSku(media_t).setExtra(pic).ignoreTag(pic_t)
					.setId(pid).setDate(date).ignoreCount(userid);

			itemList.add(post);
			post = null;
		}

		baseMap.put(ResponseKeys.listKeyAlt, itemList);

		return baseMap;
	}

	/**
	 * Like parsePostDetail, but each list entry is the answer itself. Each entry must contain a
	 * "comm" object, though that object's "list" may be missing, which leaves an empty comment
	 * list.
	 */
	public final Object parseQuestionDetail(String body)
			throws ErrorCodeException, JSONException {
		Log.d("DecoderBase", "decoder_QuestionOneDetail");

		Map baseMap = new HashMap();

		JSONArray list = null;
		List itemList = new ArrayList();
		ItemList post = null;

		JSONObject json = new JSONObject(body);
		checkResponseCode(json);
		JSONObject data = json.optJSONObject("data");
		list = data.optJSONArray("list");

		baseMap.put(ResponseKeys.pageCountTwo, data.optString("pageCount"));
		baseMap.put(ResponseKeys.nextPageKeyAlt, data.optString("p_n"));
		baseMap.put(ResponseKeys.replyCountAlt, data.optString("p_rc"));
		baseMap.put(ResponseKeys.idKeyAlt, data.optString("p_i"));
		baseMap.put(ResponseKeys.typeKeyAlt, data.optString("p_t"));

		for (int i = 0; i < list.length(); i++) {
			post = new ItemList();

			JSONObject jsonObject = list.optJSONObject(i);
			JSONObject commjj = null;
			JSONArray comml = null;
			List commList = new ArrayList();

			commjj = jsonObject.optJSONObject("comm");

			comml = commjj.optJSONArray("list");

			if (comml != null) {
				for (int j = 0; j < comml.length(); j++) {
					JSONObject jsonObjectComm = comml.optJSONObject(j);
					Invoice comment2 = new Invoice();

					JSONObject au = jsonObjectComm.optJSONObject("au");
					Product commAuthor = parseUserInfo(au);

					String comco = jsonObjectComm.optString("co");
					String fo = jsonObjectComm.optString("fo");
					String pid = jsonObjectComm.optString("pid");
					String pdate = jsonObjectComm.optString("pdate");

					comment2.setItem(commAuthor).setMemo(comco).setFooter(fo)
							.setHeader(pid).setReference(pdate);

					commList.add(comment2);

					comment2 = null;
				}
			}

			JSONObject au = jsonObject.optJSONObject("au");
			Product productAuthor = parseUserInfo(au);

			String co = jsonObject.optString("co");
			String date = jsonObject.optString("date");
			String fo = jsonObject.optString("fo");
			String media = jsonObject.optString("media");
			String media_t = jsonObject.optString("media_t");
			String pic = jsonObject.optString("pic");
			String pic_t = jsonObject.optString("pic_t");
			String userid = jsonObject.optString("userID");
			String qid = jsonObject.optString("qid");
			String voteNum = jsonObject.optString("voteNum");
			String commNum = jsonObject.optString("commNum");
			String agree = jsonObject.optString("agree");

			// "voteNum" becomes the footer, "agree" the title and "commNum" the subtitle. The
			// nested comments become items, and the remaining fields follow the same mapping as
			// parsePostDetail, with "qid" as the id.
			post.setFooter(voteNum)
					.setTitle(agree)
					.setSubtitle(commNum)
					.setItems(commList).setItem(productAuthor).setNote(co)
					.ignoreNote(fo).setSku(media)
					.ignoreSku(media_t).setId(qid).setExtra(pic)
					.ignoreTag(pic_t).setDate(date).ignoreCount(userid);

			itemList.add(post);
			post = null;
		}

		baseMap.put(ResponseKeys.listKeyTwo, itemList);

		return baseMap;
	}

	/**
	 * Returns ResponseKeys.listKey holding ItemDetails and pageCountKey holding the page count
	 * string. The author ("p_au") and last replier ("p_re") are each null when absent, because
	 * parseUserInfo returns null for a null object.
	 */
	public final Object parseTopicList(String body)
			throws ErrorCodeException, JSONException {
		JSONArray list = null;
		List itemList = new ArrayList();
		ItemDetails item = null;
		Map baseMap = new HashMap();

		JSONObject json = new JSONObject(body);
		checkResponseCode(json);
		JSONObject data = json.optJSONObject("data");
		list = data.optJSONArray("list");

		for (int i = 0; i < list.length(); i++) {
			JSONObject jsonObject = list.getJSONObject(i);
			item = new ItemDetails();
			item.setItem(parseUserInfo(jsonObject.optJSONObject("p_au")));
			item.setItem2(parseUserInfo(jsonObject.optJSONObject("p_re")));

			String p_fav = jsonObject.optString("p_fav");
			String p_g = jsonObject.optString("p_g");
			String p_id = jsonObject.optString("p_id");
			String p_ld = jsonObject.optString("p_ld");
			String p_p = jsonObject.optString("p_p");
			String p_t = jsonObject.optString("p_t");
			String p_y = jsonObject.optString("p_y");
			String p_pic = jsonObject.optString("p_pic");
			String p_pt = jsonObject.optString("p_pt");
			String p_m = jsonObject.optString("p_m");

			item.ignoreNote2(p_p)
					.setLabel(p_fav)
					.setExtra2(p_g)
					.setHint(p_m)
					.setCode2(p_ld)
					.setTag(p_y)
					.setId(p_id)
					.setExtra(p_pic)
					.ignoreTag(p_pt)
					.setCode(p_t);

			itemList.add(item);
			item = null;
		}

		baseMap.put(ResponseKeys.listKey, itemList);
		baseMap.put(ResponseKeys.pageCountKey, data.optString("pageCount"));

		return baseMap;
	}

	/**
	 * data.feed is required. The result is whatever parseFeed builds from it.
	 */
	public final Object parseFeedDetail(String body)
			throws ErrorCodeException, JSONException {

		JSONObject object = new JSONObject(body);
		checkResponseCode(object);

		JSONObject feedJsonArray = object.getJSONObject("data").getJSONObject(
				"feed");
		FeedItem item = new FeedItem();

		item = parseFeed(feedJsonArray);

		return item;
	}

	/**
	 * Returns "coin,score" in that order, so coin 5 and score 10 give "5,10". Missing fields
	 * become empty strings, giving "," when both are absent.
	 */
	public final Object parseDiaryUpdate(String body)
			throws ErrorCodeException, JSONException {
		Log.d("DecoderBase", "decoder_UpDiary");

		JSONObject object = new JSONObject(body);
		checkResponseCode(object);

		object = object.optJSONObject("data");
		String coin = object.optString("coin");
		String score = object.optString("score");

		return coin + "," + score;
	}

	/**
	 * Returns "coin,score,pi,pn" in that order, with empty strings for any absent fields.
	 */
	public final Object parseDiaryUpdateDetail(String body)
			throws ErrorCodeException, JSONException {
		Log.d("DecoderBase", "decoder_UpDiary");

		JSONObject object = new JSONObject(body);
		checkResponseCode(object);

		object = object.optJSONObject("data");
		String coin = object.optString("coin");
		String score = object.optString("score");
		String pi = object.optString("pi");
		String pn = object.optString("pn");

		return coin + "," + score + "," + pi + "," + pn;
	}

	/**
	 * Same four comma-joined fields and order as parseDiaryUpdateDetail.
	 */
	public final Object parseNotesResult(String body)
			throws ErrorCodeException, JSONException {
		Log.d("DecoderBase", "decoder_RspNotes");

		JSONObject object = new JSONObject(body);
		checkResponseCode(object);

		object = object.optJSONObject("data");
		String coin = object.optString("coin");
		String score = object.optString("score");
		String pi = object.optString("pi");
		String pn = object.optString("pn");

		return coin + "," + score + "," + pi + "," + pn;
	}

	/**
	 * Returns "voteNum,score,uname,ansID,agree" in that order, comma-joined.
	 */
	public final Object parseNotesVote(String body)
			throws ErrorCodeException, JSONException {
		Log.d("DecoderBase", "decoder_NotesVote");

		JSONObject object = new JSONObject(body);
		checkResponseCode(object);

		object = object.optJSONObject("data");
		String voteNum = object.optString("voteNum");
		String score = object.optString("score");
		String uname = object.optString("uname");
		String ansID = object.optString("ansID");
		String agree = object.optString("agree");

		return voteNum + "," + score + "," + uname + "," + ansID + "," + agree;
	}

	/**
	 * Returns "coin,score,nick" in that order, comma-joined.
	 */
	public final Object parseNotesFlower(String body)
			throws ErrorCodeException, JSONException {
		Log.d("DecoderBase", "decoder_NotesFlower");

		JSONObject object = new JSONObject(body);

		checkResponseCode(object);

		object = object.optJSONObject("data");

		String coin = object.optString("coin");
		String score = object.optString("score");
		String nick = object.optString("nick");

		return coin + "," + score + "," + nick;
	}

	public final Object parseNotesDelete(String body)
			throws ErrorCodeException, JSONException {
		Log.d("DecoderBase", "decoder_NotesDel");

		JSONObject object = new JSONObject(body);
		checkResponseCode(object);

		object = object.optJSONObject("data");
		String pi = object.optString("p_i");

		return pi;
	}

	/**
	 * The notices go back to the caller only. With serve set to false, NoticeService is not
	 * started here.
	 */
	public final Object parseNoticeReceive(String body)
			throws ErrorCodeException, JSONException {
		Log.d("DecoderBase", "decoder_NoticeRec");

		JSONObject object = new JSONObject(body);
		checkResponseCode(object);

		object = object.optJSONObject("data");

		return parseNotice(object, false);
	}

	/**
	 * The body is only checked and logged. A normal return always gives the constant "ok".
	 */
	public final Object parseNoticeHandled(String body)
			throws ErrorCodeException, JSONException {
		Log.d("DecoderBase", "decoder_NoticeHandled");

		JSONObject object = new JSONObject(body);
		checkResponseCode(object);

		Log.d("DecoderBase", object.toString());

		return "ok";
	}

	/**
	 * Returns data.info.mnick, or "" when the nickname key is missing. Both "data" and "info" must
	 * be present.
	 */
	public final Object parseNickname(String body)
			throws ErrorCodeException, JSONException {

		JSONObject json = new JSONObject(body);
		checkResponseCode(json);
		Log.d("DecoderBase", json.toString());

		JSONObject data = json.optJSONObject("data");
		Map baseMap = new HashMap();
		JSONObject info = data.optJSONObject("info");

		String mnick = info.optString("mnick");

		return mnick;
	}

	public final Object parseUserDetail(String body)
			throws ErrorCodeException, JSONException {

		// A null body becomes "", and new JSONObject("") throws JSONException, so a null body
		// reports as a parse error rather than a NullPointerException.
		if (body == null)
			body = "";
		JSONObject json = new JSONObject(body);
		checkResponseCode(json);

		Map baseMap = new HashMap();

		JSONObject data = json.optJSONObject("data");
		JSONObject info = data.optJSONObject("info");
		String f_s = info.optString("f_s");
		String f_n = info.optString("f_n");

		String mb = info.optString("mb");
		String mbean = info.optString("mbean");
		String mc = info.optString("mc");
		String md = info.optString("md");
		String mf = info.optString("mf");
		String mg = info.optString("mg");
		String mi = info.optString("mi");
		String mid = info.optString("mid");
		String min = info.optString("min");
		String mnick = info.optString("mnick");

		ListingInfo ui = new ListingInfo();
		ui.setTitle(mc).setPrice(mb).setSize(mbean).setCategory(md)
				.setColor(mf).setBrand(mg).setName(min)
				.setLabel(mid).setTag(mi).setNote(mnick);

		// The friend status, friend name and ListingInfo profile are keyed by ResponseKeys
		// constants. "mc" fills the title, and the rest follows parseUserInfo's mapping.
		baseMap.put(ResponseKeys.friendStatusKey, f_s);
		baseMap.put(ResponseKeys.friendNameKey, f_n);
		baseMap.put(ResponseKeys.friendMessageKey, ui);

		return baseMap;
	}

	public final Object parseUserHandle(String body)
			throws ErrorCodeException, JSONException {
		Log.d("DecoderBase", "decoder_UserHandle");

		JSONObject json = new JSONObject(body);
		checkResponseCode(json);
		Log.d("DecoderBase", json.toString());

		JSONObject data = json.optJSONObject("data");

		// Returns the "yesno" value from "data", or "" when that key is missing.
		return data.optString("yesno");
	}

	/**
	 * Returns one UserInfo per letter in data.list, plus the list size and page count strings.
	 * Each letter needs numeric "letterID" text and both "sender" and "recv" objects, because the
	 * sender's label is read and one of the two records is copied without null checks.
	 */
	public final Object parseLetterList(String body)
			throws ErrorCodeException, JSONException {

		JSONObject json = new JSONObject(body);
		checkResponseCode(json);

		Map baseMap = new HashMap();

		JSONObject data = json.optJSONObject("data");
		JSONArray list = data.optJSONArray("list");
		List letters = new ArrayList();
		for (int i = 0; i < list.length(); i++) {
			UserInfo letterDetail = new UserInfo();
			JSONObject item = list.getJSONObject(i);

			String content = item.optString("content");
			String isnew = item.optString("isnew");
			String ldateTime = item.optString("ldateTime");
			String letterID = item.optString("letterID");
			String lfrom = item.optString("lfrom");
			String lpic = item.optString("lpic");
			String lpt = item.optString("lpt");
			String ltype = item.optString("ltype");

			// "lpic" becomes the country, "content" the street, "isnew" the zip and "ldateTime"
			// the city. The letter id is stored as the user id.
			letterDetail.setCountry(lpic).setStreet(content)
					.setUserId(Integer.valueOf(letterID).intValue())
					.setZip(isnew).setCity(ldateTime);

			JSONObject senderObj = item.optJSONObject("sender");
			Product sender = parseUserInfo(senderObj);

			JSONObject recvObj = item.optJSONObject("recv");
			Product recv = parseUserInfo(recvObj);

			// the other party is whoever is not the logged-in member
			String mid = ApiUtils.getLoginPref(context, "mid");
			// Level 1 marks a letter this member sent, and 0 one they received. Name, email and
			// phone always describe the other party.
			if (sender.getLabel().equals(mid)) {
				letterDetail.setName(recv.getLabel());
				letterDetail.setLevel(1);
				letterDetail.setEmail(recv.getNote());
				letterDetail.setPhone(recv.getTag());
			} else {
				letterDetail.setName(sender.getLabel());
				letterDetail.setLevel(0);
				letterDetail.setEmail(sender.getNote());
				letterDetail.setPhone(sender.getTag());
			}

			letters.add(letterDetail);
		}

		baseMap.put(ResponseKeys.listSizeKey, data.optString("listSize"));
		baseMap.put(ResponseKeys.pageCntKey, data.optString("pageCount"));
		baseMap.put(ResponseKeys.listKeyThree, letters);

		return baseMap;
	}

	/**
	 * Single-letter form of parseLetterList: the fields are read straight from "data", with the
	 * same id rule and the same sent or received logic.
	 */
	public final Object parseLetter(String body) throws ErrorCodeException,
			JSONException {
		JSONObject json = new JSONObject(body);
		checkResponseCode(json);
		JSONObject data = json.optJSONObject("data");

		UserInfo letterDetail = new UserInfo();
		String content = data.optString("content");
		String isnew = data.optString("isnew");
		String ldateTime = data.optString("ldateTime");
		String letterID = data.optString("letterID");
		String lfrom = data.optString("lfrom");
		String lpic = data.optString("lpic");
		String lpt = data.optString("lpt");
		String ltype = data.optString("ltype");

		letterDetail.setCountry(lpic).setStreet(content)
				.setUserId(Integer.valueOf(letterID)).setZip(isnew)
				.setCity(ldateTime);

		JSONObject senderObj = data.optJSONObject("sender");
		Product sender = parseUserInfo(senderObj);

		JSONObject recvObj = data.optJSONObject("recv");
		Product recv = parseUserInfo(recvObj);

		// the other party is whoever is not the logged-in member
		String mid = ApiUtils.getLoginPref(context, "mid");

		// Level 1 means the logged-in member sent the letter, and 0 means they received it. Name,
		// email and phone are always copied from the other party.
		if (sender.getLabel().equals(mid)) {
			letterDetail.setName(recv.getLabel());
			letterDetail.setLevel(1);
			letterDetail.setEmail(recv.getNote());
			letterDetail.setPhone(recv.getTag());
		} else {
			letterDetail.setName(sender.getLabel());
			letterDetail.setLevel(0);
			letterDetail.setEmail(sender.getNote());
			letterDetail.setPhone(sender.getTag());
		}

		return letterDetail;
	}

	/**
	 * Success is signalled only by not throwing, since the return value is always null.
	 */
	public final Object parseSmsDelete(String body) throws ErrorCodeException,
			JSONException {
		Log.d("DecoderBase", "decoder_SMSDel");
		JSONObject json = new JSONObject(body);
		checkResponseCode(json);

		Log.d("DecoderBase", json.toString());

		return null;
	}
	
	/**
	 * Returns a three-element array: the group list, the "listSize" string and the "pageCount"
	 * string. The group list is null if parseGroups met a malformed entry, for example one missing
	 * "gdate".
	 */
	public final Object[] parseListWithCounts(String body)
			throws ErrorCodeException, JSONException {

		Object[] baseMap = new Object[3];

		JSONObject json = new JSONObject(body);
		checkResponseCode(json);

		JSONObject data = json.optJSONObject("data");

		String listSize = data.optString("listSize");
		String pageCnt = data.optString("pageCount");

		JSONArray list = data.getJSONArray("list");
		List itemList = parseGroups(list);

		baseMap[0] = itemList;
		baseMap[1] = listSize;
		baseMap[2] = pageCnt;

		return baseMap;
	}
	
	
}
