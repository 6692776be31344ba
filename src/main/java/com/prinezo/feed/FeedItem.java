/*
 * Holds one activity-feed entry and turns it into display data. getFeedKind maps the numeric
 * feedType string to a FeedIcon constant, and isMediaPost, parseFriendList and buildRichContent
 * all branch on that kind. parseFriendList and buildRichContent read rawData and extra as JSON
 * fragments, restoring braces or brackets before handing them to org.json. buildRichContent
 * returns font-tagged markup under the map key "rich", passing each inserted value through
 * escapeHtml.
 */
package com.prinezo.feed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.prinezo.constants.FeedIcon;
import com.prinezo.constants.FeedTypeStartId;

public final class FeedItem implements Serializable{
	private String id;
	/**
	 * Decimal string read by getFeedKind, where the hundreds part picks the source range and the
	 * remainder the offset inside it; it must parse as an int.
	 */
	private String feedType;
	private Badge author;
	private String text;
	private String subject;
	/**
	 * JSON objects without their outer brackets, with fixed marker sequences in place of braces;
	 * only friend entries read it, in parseFriendList and buildRichContent.
	 */
	private String rawData;
	private int	replyCount;
	/**
	 * Either brace-less JSON with the fields mi, mid and mnick, or a plain value placed directly
	 * into the markup; the sleep kind reads it as an integer 0, 1 or 2.
	 */
	private String extra;
	/**
	 * Starts as an empty list, so getImages returns null only after setImages(null).
	 */
	private ArrayList images = new ArrayList();
	private String mediaId;
	private String mediaName;
	private String mediaUrl;
	private String extraUrl;
	private List members = new ArrayList();
	private int likeCount;
	
	public final FeedItem setReplyCount(int replyCount) { this.replyCount = replyCount; return this;	}
	public final FeedItem setAuthor(Badge author) {
		this.author = author;
		return this;
	}
	public final FeedItem setId(String id) {
		this.id = id;
		return this;
	}
	/**
	 * Stores the caller's list itself, so later changes to that list show through getImages.
	 */
	public final FeedItem setImages(ArrayList images) {
		this.images = images;
		return this;
	}
	public final FeedItem setMembers(List members) {
		this.members = members;
		return this;
	}
	public final String getId() { return id; }
	public final FeedItem setLikeCount(int _like) {
		this.likeCount = _like;
		return this;
	}
	public final FeedItem setFeedType(String feedType) {
		this.feedType = feedType;
		return this;
	}
	public final String getFeedType() { return feedType; }
	public final FeedItem setText(String text) {
		this.text = text;
		return this;
	}
	public final Badge getAuthor() { return author; }
	public final FeedItem setSubject(String subject) {
		this.subject = subject;
		return this;
	}
	public final String getText() { return text; }
	public final FeedItem setRawData(String rawData) {
		this.rawData = rawData;
		return this;
	}
	public final String getSubject() { return subject; }
	public final FeedItem setExtra(String extra) {
		this.extra = extra;
		return this;
	}
	public final ArrayList getImages() { return images; }
	public final FeedItem setMediaId(String mediaId) {
		this.mediaId = mediaId;
		return this;
	}
	public final String getRawData() { return rawData; }
	public final FeedItem setMediaName(String mediaName) {
		this.mediaName = mediaName;
		return this;
	}
	public final int getReplyCount() { return replyCount; }
	public final FeedItem setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
		return this;
	}
	public final String getExtra() { return extra; }
	public final FeedItem setExtraUrl(String extraUrl) {
		this.extraUrl = extraUrl;
		return this;
	}
	public final List getMembers() { return members; }
	public final String getMediaId() { return mediaId; }
	public final String getMediaName() { return mediaName; }
	public final String getMediaUrl() { return mediaUrl; }
	public final String getExtraUrl() { return extraUrl; }
	public final int getLikeCount() { return likeCount; }
	
	/**
	 * Calls getFeedKind up to four times, reparsing feedType each time; true only for the text,
	 * picture, audio and video kinds.
	 */
	public final boolean isMediaPost(){
		return (getFeedKind() == FeedIcon.MB_FEED_TEXT || getFeedKind() == FeedIcon.MB_FEED_PICTURE
				|| getFeedKind() == FeedIcon.MB_FEED_AUDIO || getFeedKind() == FeedIcon.MB_FEED_VIDEO);
	}
	
	// The hundreds digit selects the source range, the rest is the offset inside that range
	public final FeedIcon getFeedKind(){
		FeedIcon kind = null;
		// Throws NumberFormatException when feedType is null or is not a decimal integer.
		int i = Integer.valueOf(feedType);
		// For feedType "203", i / 100 = 2 picks the FeedTypeStartId constant at ordinal 2 and i %
		// 100 = 3 is the offset; a hundreds part outside the constant count throws
		// ArrayIndexOutOfBoundsException.
		FeedTypeStartId sourceType = FeedTypeStartId.values()[i / 100];
		switch (sourceType) {
			case FEED_TYPE_NOMAL_START_ID:
				kind = FeedIcon.values()[i % 100];
				break;
			case FEED_TYPE_GROUP_START_ID:
				// Group, shop and trade offsets are shifted by the ordinal of their range's start
				// constant, so offset 3 in the group range yields the FeedIcon three places after
				// MB_FEED_GROUP_START.
				kind = FeedIcon.values()[i % 100 + FeedIcon.MB_FEED_GROUP_START.ordinal()];
				break;
			case FEED_TYPE_SHOP_START_ID:
				kind = FeedIcon.values()[i % 100 + FeedIcon.MB_FEED_SHOP_START.ordinal()];
				break;
			case FEED_TYPE_TRADE_START_ID:
				kind = FeedIcon.values()[i % 100 + FeedIcon.MB_FEED_TRADE_START.ordinal()];
				break;
			// Any other range uses the same mapping as the normal range.
			default:
				kind = FeedIcon.values()[i % 100];
		}
		return kind;
	}
	/**
	 * Returns an empty list for every kind except MB_FEED_FRIEND.
	 */
	public final List parseFriendList(){
		List<Badge> alist = new ArrayList<Badge>();
		FeedIcon feedType = getFeedKind();
		if (feedType.equals(FeedIcon.MB_FEED_FRIEND)) {
			// Replaces two fixed marker sequences with "{" and "}", then wraps the result in
			// brackets to form a JSON array; rawData must be non-null here.
			String extra = rawData.replace("\u0bb4\u0bcd", "{").replace("\u0928\u0947", "}");
			extra = "[" + extra + "]";
			try {
				JSONArray jsonArr = new JSONArray(extra);
				for (int i = 0; i < jsonArr.length(); i++) {
					Badge member = new Badge();
					JSONObject jsonObj = jsonArr.getJSONObject(i);
					String nick = jsonObj.optString("mnick");
					String mi = jsonObj.optString("mi");
					String mid = jsonObj.optString("mid");
					// optString yields an empty string for a missing key, so each parsed object
					// adds one Badge with tag mi, label mid and note mnick.
					member.setTag(mi).setLabel(mid).setNote(nick);
					alist.add(member);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
		return alist;
	} 
	/**
	 * Returns a map whose "rich" entry is the markup, or null for a sleep entry without a usable
	 * extra value or a friend entry whose rawData fails to parse.
	 */
	public final HashMap buildRichContent(){
		HashMap r = null;
		FeedIcon feedType = getFeedKind();
		HashMap map = new HashMap();
		String extra = null;
		String mi = null;
		String mnick = null;
		String mid = null;
		String text = null;
		// A non-empty extra is wrapped in braces and parsed as one JSON object; its mi, mid and
		// mnick fields go into the map under mi, mid and nick, and mnick also feeds the flower
		// kinds below.
		if(this.extra != null && !this.extra.equals("")){
			extra = "{" + this.extra + "}";
			try {
				JSONObject jsonObj = new JSONObject(extra);
				mi = jsonObj.optString("mi");
				mid = jsonObj.optString("mid");
				mnick = jsonObj.optString("mnick");
				map.put("mi", mi);
				map.put("mid", mid);
				map.put("nick", mnick);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		switch (feedType) {
			case MB_FEED_JOININ:
				// author must be non-null for this kind.
				text = String.format("<font size=13 color=purple>%s</font>" +
						"<font size=13 color='#000000'> 加入了麻麻帮</font>", escapeHtml(author.getNote()));
				break;
			case MB_FEED_TEXT:
			case MB_FEED_PICTURE:
			case MB_FEED_GONGTONG:
				// escapeHtml returns null for null input, and String.format then writes the word
				// null into the markup.
				text = String.format("<font size=13 color='#000000'>%s</font>", escapeHtml(this.text));
				break;
			case MB_FEED_AUDIO:
				text = String.format("<font size=13 color='#000000'>上传了一段音频:</font>" +
						"<font size=13 color=purple>%s</font>",escapeHtml(this.text));
				break;
			case MB_FEED_VIDEO:
				text = String.format("<font size=13 color='#000000'>上传了一段视频:</font>" +
						"<font size=13 color=purple>%s</font>", escapeHtml(this.text));
				break;
			case MB_FEED_SLEEP:
				// An empty extra, or an integer other than 0, 1 or 2, returns null; extra that is
				// not a decimal integer throws NumberFormatException.
				if(this.extra == null || this.extra.equals("")){
					return null;
				}else{
					if(Integer.valueOf(this.extra) == 0){
						text = String.format("<font size=13 color='#666666'>%s</font>" +
						"<font size=13 color='#000000'>, 开始睡了</font>", escapeHtml(this.text));
					}else if(Integer.valueOf(this.extra) == 1){
						text = String.format("<font size=13 color='#666666'>%s</font>" +
								"<font size=13 color='#000000'>, 醒了，睡眠质量一般般</font>", escapeHtml(this.text));
					}else if(Integer.valueOf(this.extra) == 2){
						text = String.format("<font size=13 color='#666666'>%s</font>" +
								"<font size=13 color='#000000'>, 起床了，良好的睡眠是一切精力的来源</font>", escapeHtml(this.text));
					}else{
						return null;
					}
				}
				// Stored without the font size rewrite applied below
				map.put("rich", text);
				return map;
			case MB_FEED_FRIEND:
				text = "";
				// Applies the same marker replacement as parseFriendList; extra2 then also maps a
				// third marker sequence to "}".
				String extra1 = "[" + rawData.replace("\u0bb4\u0bcd", "{").replace("\u0928\u0947", "}") + "]";
				String extra2 = extra1.replace("\u0928\ufffd\ufffd\ufffd", "}");
				text += "<font size=13 color='#000000'>与</font>";
				try {
					JSONArray jsonArr = new JSONArray(extra2);
					for (int i = 0; i < jsonArr.length(); i++) {
						JSONObject jsonObj = jsonArr.getJSONObject(i);
						String nick = jsonObj.optString("mnick");
						text += "<font size=13 color='purple'>" + escapeHtml(nick) + "</font>";
						// Adds a separator tag between nicknames but not after the last, so
						// friends A and B give A, separator, B.
						if(i < jsonArr.length() - 1){
							text += "<font size=13 color='#000000'>，</font>";	
						}
					}
					text += "<font size=13 color='#000000'>成为了好友</font>";
				} catch (JSONException e1) {
					e1.printStackTrace();
					// Unlike parseFriendList, a parse failure here discards the whole result.
					return null;
				}
				// Stored without the font size rewrite applied below
				map.put("rich", text);
				return map;

			case MB_FEED_TRADE_BUY:
				text = String.format("<font size=13 color='#000000'>购买了</font><font size=13 color=purple>%s</font>", escapeHtml(this.text));
				break;
			case MB_FEED_TRADE_FAVOUR:
				text = String.format("<font size=13 color='#000000'>把闲置商品</font>" +
						"<font size=13 color=purple>%s</font>" +
						"<font size=13 color='#000000'>加入了她的收藏</font>", escapeHtml(this.text));
				break;
			case MB_FEED_TRADE_COMM:
				text = String.format("<font size=13 color='#000000'>对闲置商品</font>" +
						"<font size=13 color=purple>%s</font>" +
						"<font size=13 color='#000000'>评论道</font>" +
						"<font size=13 color=purple>%s</font>", escapeHtml(this.text), escapeHtml(this.extra));
				break;
			case MB_FEED_TRADE_PUBLISH:
				text = String.format("<font size=13 color='#000000'>发布了新的闲置商品</font><font size=13 color=purple>%s</font>", escapeHtml(this.text));
				break;
				
			case MB_FEED_SHOP_BUY:
				text = String.format("<font size=13 color='#000000'>购买了</font><font size=13 color=purple>%s</font>", escapeHtml(this.text));
				break;
			case MB_FEED_SHOP_FAVOUR:
				text = String.format("<font size=13 color='#000000'>把</font><font size=13 color=purple>%s</font>" +
						"<font size=13 color='#000000'>加入了她的收藏</font>", escapeHtml(this.text));
				break;
			// The flower kinds take the name from mnick parsed out of extra, so the name shows as
			// null when extra is empty or fails to parse.
			case MB_FEED_GROUP_FLOWER:
				text = String.format("<font size=13 color='#000000'>送了</font>" +
						"<font size=13 color=purple>%s</font>" +
						"<font size=13 color='#000000'>一朵小红花</font>", escapeHtml(mnick));
				break;
			case MB_FEED_GROUP_REFLOWER:
				text = String.format("<font size=13 color='#000000'>收到</font>" +
						"<font size=13 color=purple>%s</font>" +
						"<font size=13 color='#000000'>送出的一朵小红花</font>", escapeHtml(mnick));
				break;
			case MB_FEED_GROUP_JOININ:
				text = String.format("<font size=13 color='#000000'>加入了</font><font size=13 color=purple >%s</font>" +
						"<font size=13 color='#000000'>帮</font>", escapeHtml(this.text));
				break;
			case MB_FEED_GROUP_POST:
				text = String.format("<font size=13 color='#000000'>在</font><font size=13 color=purple>%s</font>" +
						"<font size=13 color='#000000'>中发表了</font><font size=13 color=purple>%s</font>",
						escapeHtml(this.extra), escapeHtml(this.text));
				break;
			case MB_FEED_GROUP_VOTE:
				text = String.format("<font size=13 color='#000000'>在</font><font size=13 color=purple>%s</font>" +
						"<font size=13 color='#000000'>问题里面，投了</font><font size=13 color=purple>%s</font>" +
						"<font size=13 color='#000000'>的答案一票</font>", escapeHtml(this.text), escapeHtml(this.extra));
				break;
			case MB_FEED_GROUP_REPLY:
				text = String.format("<font size=13 color='#000000'>回复了</font><font size=13 color=purple>%s</font>" +
						"<font size=13 color='#000000'>的帖子</font><font size=13 color=purple>%s</font>", escapeHtml(this.extra), escapeHtml(this.text));
				break;
			case MB_FEED_GROUP_FAVOUR:
				text = String.format("<font size=13 color='#000000'>收藏了帖子</font><font size=13 color=purple>%s</font>", escapeHtml(this.text));
				break;
			case MB_FEED_GROUP_COMMENT:
				text = String.format("<font size=13 color='#000000'>对</font><font size=13 color=purple>%s</font>" +
										"<font size=13 color='#000000'>的回答，评论道</font><font size=13 color=purple>%s</font>",
										escapeHtml(this.extra), escapeHtml(this.text));
				break;
			case MB_FEED_MODIFY:
				text = String
						.format("<font size=13 color='#000000'>修改了个人信息</font><font size=13 color='#666666'>%s</font>",
								escapeHtml(this.extra));
				break;
			// Kinds without their own case get a fixed notice text.
			default:
				text = "<font size=13 color='#000000'>格式不被支持，请下载更新</font>";
				break;
		}
		// Each markup string is built with size=13 and rewritten to size=3 here; the pattern holds
		// no regex metacharacters, so replaceAll acts as a plain replacement.
		text = text.replaceAll("size=13", "size=3");
		map.put("rich", text);
		r = map;
		return r;
	}

	/**
	 * Replaces the five HTML-special characters with entities, so a<b&'c becomes
	 * a&lt;b&amp;&#39;c; other characters are copied unchanged and null is returned as null.
	 */
	private static String escapeHtml(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
