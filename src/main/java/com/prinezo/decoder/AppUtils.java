/*
 * Collects static helpers that the app's screens call directly: unit conversion, choosing a feed
 * item's display mode, distance and age labels, dialogs, notifications, stored login credentials,
 * date parsing and relative-time labels, image loader setup, connectivity checks and a
 * contacts-to-JSON export. The dialog helpers wrap the caller's listener in small classes that
 * dismiss the dialog before forwarding the click, so callers may pass null. Credentials live in
 * one private preferences file: saveCredentials writes it, getCredentials returns them only when
 * both fields exist, and clearCredentials empties it. showNotification and cancelNotification
 * share notification id 0. Only pxToDp and getDeviceId2 need an instance, built with a Context.
 */
package com.prinezo.decoder;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.baidu.android.common.util.ApiUtils;
import com.prinezo.DisplayMode;
import com.prinezo.AppConfig;
import com.prinezo.R;
import com.prinezo.feed.FeedItem;
import com.prinezo.api.ApiClient;

import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public final class AppUtils {
	private static final float[] zeroDimension = { 0f, 0f };
	/**
	 * Held only for the two instance methods; every static helper takes its Context as an argument
	 * instead.
	 */
	private Context context;

	public AppUtils(Context context) {
		this.context = context;
	}

	// 根据屏幕密度把dp转换成px
	public static int dpToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: at
		// density 1.5, 11dp gives 16.5 + 0.5 = 17px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Inverse of dpToPx without rounding; at density 2.0, 30px returns 15.0dp.
	 */
	public final float pxToDp(final float px) {
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		return px / context.getResources().getDisplayMetrics().density;
	}
	
	public final String getDeviceId2() {
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
	}

	/**
	 * Media posts are split by reply count, where zero replies gives MICRO_TEXT and any other
	 * count MICRO_PIC. Other posts get PUTONG_PIC when ApiUtils.hasPicture finds a picture in the
	 * raw data, else PUTONG_TEXT.
	 */
	public static DisplayMode getMessageType(FeedItem item) {
		if (item.isMediaPost()) {
			return item.getReplyCount() == 0 ? DisplayMode.MICRO_TEXT
					: DisplayMode.MICRO_PIC;
		}

		if (ApiUtils.hasPicture(item.getRawData())) {
			return DisplayMode.PUTONG_PIC;
		}

		return DisplayMode.PUTONG_TEXT;
	}

	/**
	 * Bands are checked in ascending order, so the first upper bound above the value wins: 120
	 * gives 200米以内. Zero means unknown, and negative values land in the first band. From 5001 up
	 * the label comes from the caller's dictionary (index 2 below 29900, index 1 below 699000,
	 * index 0 beyond), so it needs at least three entries.
	 */
	public static String getDistanceText(int distance, String [] dictionary) {
		String str = "未知距离";
		if (distance == 0) {
			str = "未知距离";
		} else if (distance < 50) {
			str = "50米以内";
		} else if (distance < 100) {
			str = "100米以内";
		} else if (distance < 200) {
			str = "200米以内";
		} else if (distance < 300) {
			str = "300米以内";
		} else if (distance < 500) {
			str = "500米以内";
		} else if (distance < 800) {
			str = "800米以内";
		} else if (distance < 1000) {
			str = "1公里以内";
		} else if (distance < 2000) {
			str = "2公里以内";
		} else if (distance < 5001) {
			str = "5公里以内";
		} else if (distance < 29900) {
			str = dictionary[2];
		} else if (distance < 699000) {
			str = dictionary[1];
		} else {
			str = dictionary[0];
		}
		return str;
	}

	/**
	 * Reads a string from the app's manifest meta-data. Returns null when context or key is null,
	 * when the package lookup fails, when there is no meta-data bundle, or when the key is absent.
	 */
	public static String getMetaData(Context context, String key) {
		String value = null;
		if (context != null) {
			if (key != null) {
				ApplicationInfo appInfo;
				try {
					appInfo = context.getPackageManager().getApplicationInfo(
							context.getPackageName(),
							PackageManager.GET_META_DATA);
					Bundle metaData = appInfo != null ? appInfo.metaData : null;
					value = metaData != null ? metaData.getString(key) : null;
				} catch (PackageManager.NameNotFoundException e) {
				}
			}
		}
		return value;
	}

	public static String getBabyAge(String preganacyEndDate) {
		// 日期格式 yyyy-MM-dd
		String[] birthday = preganacyEndDate.split("-");
		
		// The input needs three dash-separated numeric parts, otherwise the indexing or the
		// integer parsing throws.
		int year = Integer.valueOf(birthday[0]);
		// Minus one because Calendar months are zero-based.
		int month = Integer.valueOf(birthday[1]) -1;
		int day = Integer.valueOf(birthday[2]);
		
		Calendar diffCal = new GregorianCalendar(year, month, day);
		Calendar nowCal = Calendar.getInstance();

		// Subtracts field by field, then borrows below. Example: born on day 25 of the third
		// month, today is day 10 of the first month three years later, giving days -15, months -2,
		// years 3.
		int dayOfMon = nowCal.get(Calendar.DATE)
				- diffCal.get(Calendar.DATE);
		int mon = nowCal.get(Calendar.MONTH)
				- diffCal.get(Calendar.MONTH);
		int year2 = nowCal.get(Calendar.YEAR)
				- diffCal.get(Calendar.YEAR);

		// 计算天数:日<0说明少于一个月,月份减１,以上个月的天数补足
		if (dayOfMon < 0) {
			mon--;
			// Steps back one month so getActualMaximum gives the previous month's length. This
			// runs after all three differences were read, so moving nowCal does not change them.
			// With a 31-day previous month, -15 becomes 16 and months become -3.
			nowCal.add(Calendar.MONTH, -1);
			dayOfMon = dayOfMon + nowCal.getActualMaximum(Calendar.DATE);
		}
		// 计算月份:月份<0说明少于一年,年份减１去负还正
		if (mon < 0) {
			// Continuing the example, -3 becomes 9 and years drop to 2, giving 2年9个月16天.
			mon = (mon + 12) % 12;
			year2--;
		}

		// 完整年份,完成月份,完整天数
		String str1 = "", str2 = "", str3 = "";
		// Zero parts are omitted, so an end date equal to today yields an empty string.
		if (year2 > 0) {
			str1 = new StringBuilder(String.valueOf(year2)).append("年")
					.toString();
		}
		if (mon > 0) {
			str2 = new StringBuilder(String.valueOf(mon)).append("个月")
					.toString();
		}
		if (dayOfMon > 0) {
			str3 = new StringBuilder(String.valueOf(dayOfMon)).append("天")
					.toString();
		}
		return new StringBuilder(String.valueOf(str1)).append(str2).append(
				str3).toString();
	}

	public static String getHeadUrl(String userId, String head) {
		// A value not starting with http is treated as a file name and gets the site's head upload
		// path plus the user id in front. The .jpg suffix is added whenever it is missing, even to
		// full URLs.
		if (!head.startsWith("http")) {
			head = "http://www.parenting.example/upload/edevfdzh/head/head_" + userId
					+ head;
		}
		if (!head.endsWith(".jpg")) {
			head += ".jpg";
		}
		return head;
	}

	public static void cancelNotification(Context ctx) {
		// Cancels id 0, the id showNotification posts with, so this removes that notification.
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) ctx
				.getSystemService(ns);
		mNotificationManager.cancel(0);
	}

	public static void showToast(Context context, int resId) {
		Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
		// Centers the toast instead of using the default bottom position.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	public static void showConfirmDialog(Context ctx, int color, int icon,
			DialogInterface.OnClickListener cl) {
		// Shows the server_general_error message with a yes button whatever the other arguments
		// are; the wrapper dismisses before calling cl, which may be null.
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setMessage(R.string.server_general_error).setCancelable(true)
				.setPositiveButton(R.string.yes, new DismissClickListener(cl));
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public static void showTwoButtonDialog(Context context, int msgId,
			int txt1, DialogInterface.OnClickListener listener1, int txt2, 
			DialogInterface.OnClickListener listener2) {
		// The message resource is resolved here because showDialog takes its text as a String.
		String msg = context.getResources().getString(msgId);
		showDialog(context, msg, txt1, listener1, txt2, listener2);
	}

	public static void showOkDialog(Context ctx, int msgId,
			DialogInterface.OnClickListener cl) {
		// Same shape as showConfirmDialog, but with a caller-chosen message resource.
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setMessage(msgId).setCancelable(true)
				.setPositiveButton(R.string.yes, new DismissForwardListener(cl));
		AlertDialog alert = builder.create();
		alert.show();
	}

	private static void showDialog(Context context, String msg, int positiveButtonResId,
			DialogInterface.OnClickListener positiveCl, int negativeButtonResId,
			DialogInterface.OnClickListener negativeCl) {
		// Both buttons get wrappers that dismiss the dialog first, so either listener may be null
		// and the button still closes the dialog; showFlowerDialog relies on this for its negative
		// button.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(msg)
				.setCancelable(true)
				.setPositiveButton(positiveButtonResId,
						new PositiveClickListener(positiveCl))
				.setNegativeButton(negativeButtonResId,
						new NegativeClickListener(negativeCl));
		AlertDialog alert = builder.create();
		alert.show();
	}

	public static void showMessageDialog(Context context, String msg,
			DialogInterface.OnClickListener cl) {
		// FlowerSendTask uses this with a null listener to show the gift result.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(msg).setCancelable(true)
				.setPositiveButton(R.string.yes, new MessageClickListener(cl));
		AlertDialog alert = builder.create();
		alert.show();
	}

	public static void saveCredentials(Context ctx, String name, String password){
		// Name and password go in two separate commits; getCredentials treats the pair as missing
		// unless both keys are present.
		SharedPreferences loginPre = ctx.getSharedPreferences(
				AppConfig.loginInfoKey, Context.MODE_PRIVATE);
		loginPre.edit().putString("name", name).commit();
		loginPre.edit().putString("password", password).commit();
	}
	
	public static void showNotification(Context context, String title, String text, Class<?> activityClass) {
		// Uses notification id 0, so each call replaces the previous notification and
		// cancelNotification removes it; tapping it starts activityClass.
		NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification(R.drawable.icon, 
        		title, System.currentTimeMillis());
        notification.defaults = Notification.DEFAULT_SOUND 
        				 | Notification.DEFAULT_LIGHTS;
        notification.ledARGB = Color.BLUE;
        notification.ledOnMS = 5000; //闪光时间，毫秒
        Intent intent = new Intent(context, activityClass);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        notification.setLatestEventInfo(context, title, text, pendingIntent);
        mNotificationManager.notify(0, notification);
	}
	
	public static boolean isAppInBackground(Context context) {      
        boolean isInBackground = false;    
        ActivityManager activityManager = (ActivityManager) context          
                .getSystemService(Context.ACTIVITY_SERVICE);    
        // Looks only at the frontmost task. The app counts as in the background when that task's
        // top activity belongs to another package, and an empty task list yields false.
        List<ActivityManager.RunningTaskInfo> runningProcesses = activityManager.getRunningTasks(1);    
        if (!runningProcesses.isEmpty()) {
            ComponentName topActivity = runningProcesses.get(0).topActivity;
            isInBackground = !topActivity.getPackageName().equals(context.getPackageName());
        }
        return isInBackground;    
    }

	public static void saveViewAsImage(View view, String fullPath) {
		// Renders the view at its current size, so it must already be laid out; a zero width or
		// height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);

		FileOutputStream stream = null;
		try {
			stream = new FileOutputStream(fullPath);
			// PNG is lossless, so the quality value 100 has no effect. The stream is flushed only
			// when compression succeeds, and the finally block closes it in every case. File and
			// I/O errors are printed rather than thrown, so callers cannot tell whether the file
			// was written.
			if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
				try {
					stream.flush();
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * The first letter, M or F, goes to result[0], and result[0] is empty otherwise. The rest is
	 * read as a yyMMdd date and turned into an age or pregnancy label in result[1]. Codes longer
	 * than 8 characters are treated as a ';'-separated list and only counted, and both slots stay
	 * null for a null code.
	 */
	public static String[] getBabyInfo(String specialCode){
		String[] result = new String[2];
		if(specialCode != null){
			result[0] = specialCode.startsWith("M") || specialCode.startsWith("F") ? specialCode
					.substring(0, 1) 
					: "";
			int len = specialCode.length();
			if(len > 8){
				// Example: a 15-character code containing one semicolon gives 2个宝宝.
				result[1] = String.format("%d个宝宝", specialCode.split(";").length);
			} else if(len < 2){
				result[1] = "宝宝年龄未知";
			} else {
				SimpleDateFormat df = new SimpleDateFormat("yyMMdd");
				try {
					// Parses from index 1 whatever the first character is.
					Date date = df.parse(specialCode.substring(1, len));
					long timeDiff = Calendar.getInstance().getTimeInMillis()
							- date.getTime();
					// Whole days, truncated toward zero; a month counts as 30 days and a year as
					// 12 such months. 400 days ago gives 13 months and 1 year, so 宝宝13个月; 800 days
					// gives 26 and 2, so 宝宝2岁.
					int daysDiff = (int) (timeDiff / 1000 / 3600 / 24);
					int monthsDiff = daysDiff / 30;
					int yearsDiff = monthsDiff / 12;
					if (daysDiff > 0) {
						if (yearsDiff >= 2) {
							result[1] = String.format("宝宝%d岁", yearsDiff);
						} else {
							result[1] = String.format("宝宝%d个月", monthsDiff);
						}
					}else if (-daysDiff > 280) {
						result[1] = "准备怀孕的麻麻";
					} else {
						monthsDiff = daysDiff * -1 / 30;
						result[1] = String.format("怀孕%d个月的准麻麻", monthsDiff);
					}
				} catch (ParseException e) {
					e.printStackTrace();
					result[1] = "宝宝年龄未知";
				}
			}
		}
		return result;
	}
	
	/**
	 * Looks up the fixed package com.prinezo rather than context.getPackageName(), and returns -1
	 * when that package is not installed.
	 */
	public static int getVersionCode(Context context) {
		int code = -1;
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo("com.prinezo", 0);
			code = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.getStackTrace();
		}
		return code;
	}
	
	/**
	 * 获取sdcard路径，未挂载时返回数据目录
	 */
	public static String getStoragePath()
	{
		// Both branches end with a slash, so callers can append a file name directly.
		String sdStatus = Environment.getExternalStorageState();
		if(!sdStatus.equals(Environment.MEDIA_MOUNTED))
		{            
			return Environment.getDataDirectory().getAbsolutePath() +"/data/";
		}
		else
		{         
			return Environment.getExternalStorageDirectory().getAbsolutePath() +"/";
		}
	}
	
	/**
	 * 字符串转日期
	 * 
	 * @param formatStr
	 *            时间格式
	 * @param time
	 *            时间
	 * @return
	 * @throws ParseException
	 */
	public static Date parseDate(String formatStr, String time)
			throws ParseException {
		// Null or empty text returns null without throwing, and so does any pattern not in the
		// list below. A listed pattern that does not match the text throws ParseException.
		if (time == null || "".equals(time)) {
			return null;
		}
		// Both the 12-hour yyyy-MM-dd hh:mm:ss and the 24-hour yyyy-MM-dd HH:mm:ss patterns are
		// accepted.
		if (formatStr.equals("yy") || formatStr.equals("yyyy")
				|| formatStr.equals("MM") || formatStr.equals("dd")
				|| formatStr.equals("MM/dd") || formatStr.equals("yyyyMM")
				|| formatStr.equals("yyyyMMdd") || formatStr.equals("yyyy/MM")
				|| formatStr.equals("yy/MM/dd")
				|| formatStr.equals("yyyy/MM/dd")
				|| formatStr.equals("yyyy-MM-dd") || formatStr.equals("HH:mm")
				|| formatStr.equals("yy/MM/dd HH:mm")
				|| formatStr.equals("yyyy/MM/dd HH:mm:ss")
				|| formatStr.equals("yyyy-MM-dd hh:mm:ss")
				|| formatStr.equals("yyyy-MM-dd HH:mm:ss")
				|| formatStr.equals("MM-dd HH:mm")
				|| formatStr.equals("yyyyMMddHHmm")
				|| formatStr.equals("yyyyMMddHHmmss")
				|| formatStr.equals("yyyyMMdd-HHmmss")
				|| formatStr.equals("yyyy年MM月dd日")
				|| formatStr.equals("yyyy年MM月") || formatStr.equals("MM月dd日")
				|| formatStr.equals("dd日") || formatStr.equals("HH")
				|| formatStr.equals("mm")) {
			SimpleDateFormat sdf = null;
			Date d = null;
			sdf = new SimpleDateFormat(formatStr);
			d = sdf.parse(time);
			return d;
		}
		return null;
	}

	public static void sendTokenRequest(Context context, String mediaId) {
		String token = ApiUtils.getLoginPref(context, "token");
		// The request goes through ApiClient.userInfo with the stored token and the media id;
		// ShareSubmitCallback gets the context as both of its arguments and handles the reply.
		ApiClient apiClient = new ApiClient(context);
		apiClient.userInfo(token, mediaId, new ShareSubmitCallback(context, context));
	}
	
	/** Now, in the "yyyy-MM-dd HH:mm:ss" form that comment times are read back with. */
	public static String getCurrentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public static String getCoverUrl(String userId, String cover) {
		// Same prefixing as getHeadUrl but with the cover path, and no .jpg suffix is added.
		if (!cover.startsWith("http")) {
			cover = "http://www.parenting.example/upload/edevfdzh/cover/cover_"
					+ userId + cover;
		}
		return cover;
	}

	public static void initImageLoader(Context content) {
		// Uses the application context so the loader singleton does not keep the caller's context.
		// Images decoded into memory are capped at 500x500, disk copies are stored as JPEG quality
		// 75, and three loader threads run. The memory cache is a 2 MB usage-frequency cache, and
		// the disk cache has no size limit and names files by hash code. The singleton must be
		// initialised this way before any image is displayed.
		File cacheDir = ApiUtils.getCacheDir(content.getApplicationContext(), AppConfig.cacheFolder);
		// 创建配置并初始化图片加载器
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(content.getApplicationContext())
				.memoryCacheExtraOptions(500, 500)
				.discCacheExtraOptions(500, 500, Bitmap.CompressFormat.JPEG, 75, null)
				.threadPoolSize(3)
				.threadPriority(4)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
				.memoryCacheSize(2 * 1024 * 1024)
				.discCacheFileCount(100)
				.discCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache(cacheDir))
				.discCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator())
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.writeDebugLogs()
				.build());
	}

	/**
	 * Returns true only when an active network exists, reports connected and is in the CONNECTED
	 * state; any exception is logged and yields false.
	 */
	public static boolean isNetworkConnected(Context context) {
		try {
			ConnectivityManager mgr = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (mgr != null) {
				NetworkInfo networkinfo = mgr.getActiveNetworkInfo();
				if (networkinfo != null
						&& networkinfo.isConnected()
						&& networkinfo.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		} catch (Exception e) {
			Log.v("error", e.toString());
		}
		return false;
	}
	
	/**
	 * Both times become yyyyMMddHHmmss numbers. Dividing them by 10^10, 10^8, 10^6, 10^4 and 10^2
	 * leaves their year, year-month, day, hour and minute prefixes, and the first level where
	 * now's prefix is larger picks the label.
	 */
	public static String getTimeAgo(String formatStr, String timeStr) {
		Date d;
		try {
			d = parseDate(formatStr, timeStr);
		} catch (ParseException e1) {
			e1.printStackTrace();
			// A parse failure, null or empty input and an unsupported pattern all yield an empty
			// string.
			return "";
		}
		if (d == null) {
			return "";
		}
		Long mdate = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date()));
		long ddate = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss")
				.format(d));
		long between = 0;
		String timeLog = "";

		if (ddate == 0) {
			return timeLog;
		}
		try {
			// Year prefixes differ: one year back gives 去年, two gives 前年, and more shows the full
			// date.
			between = (mdate / 10000000000L) - (ddate / 10000000000L);// 年份差
			if (between > 0) {
				System.out.println("between=" + between);
				if (between == 1) {
					timeLog = new SimpleDateFormat("去年MM月dd日 HH:mm").format(d);
				} else if (between == 2) {
					timeLog = new SimpleDateFormat("前年MM月dd日 HH:mm").format(d);
				} else {
					timeLog = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(d);
				}
			} else {

				// Same year but a different month: the month and day are shown with the time.
				between = (mdate / 100000000L - ddate / 100000000L);
				if (between > 0) {
					timeLog = new SimpleDateFormat("MM月dd日 HH:mm").format(d);
				} else {
					// Same month: one day back is 昨天, two is 前天, and more shows the plain date.
					between = (mdate / 1000000L - ddate / 1000000L);
					if (between > 0) {
						if (between == 1) {
							timeLog = new SimpleDateFormat("昨天 HH:mm").format(d);
						} else if (between == 2) {
							timeLog = new SimpleDateFormat("前天 HH:mm").format(d);
						} else {
							timeLog = new SimpleDateFormat("MM月dd日 HH:mm").format(d);
						}
					} else {
						// Same day: the difference of the hour prefixes, so 13:20 against 15:40
						// gives 2小时前.
						between = (mdate / 10000L - ddate / 10000L);
						if (between > 0) {
							timeLog = between + "小时前";
						} else {
							between = (mdate / 100L - ddate / 100L);
							if (between > 0) {
								timeLog = between + "分钟前";
							} else {
								// A time in the same minute, or one later than now, shows 1分钟前.
								timeLog = "1" + "分钟前";
							}
						}
					}
				}
			}
		} catch (Exception e) {
		}

		return timeLog;
	}
	
	/**
	 * Clears every key in the login preferences file, not only name and password.
	 */
	public static void clearCredentials(Context context) {
		context.getSharedPreferences(
				AppConfig.loginInfoKey, Context.MODE_PRIVATE)
				.edit().clear().commit();
	}
	
	/**
	 * Returns {name, password} only when both are stored and otherwise null, so callers must check
	 * for null before indexing.
	 */
	public static String[] getCredentials(Context context) {
		String[] result = new String[2];
		SharedPreferences loginPre = context.getSharedPreferences(
				AppConfig.loginInfoKey, Context.MODE_PRIVATE);
		String name = loginPre.getString("name", null);
		String password = loginPre.getString("password", null);
		result = new String[] {name, password};
		if(result[0] == null || result[1] == null){
			result = null;
		}
		return result;
	}
	
	public static void showFlowerDialog(Context context, String userId,
			String tip) {
		// confirm_provide_flower is used as a format string with tip as its argument.
		String p = context.getResources().getString(R.string.confirm_provide_flower);
		String message = String.format(p, tip);
		// On the positive button, ShareClickListener gets the user id and this FlowerSendTask,
		// whose onSuccess shows the returned balance and flower count. The negative button has no
		// listener and only dismisses.
		FlowerSendTask listener = new FlowerSendTask(context, true, "提示", "正在送花", true, context);
		ShareClickListener scl = new ShareClickListener(context, userId, listener);
		showDialog(context, message, R.string.send_tip, scl, R.string.no, null);
	}
	
	/**
	 * 传递contact的json格式字符串
	 * 
	 * @return
	 */
	public static String getContactsJson(Context context) {
		// Builds a JSON array of {no, name} objects and needs permission to read contacts. It
		// returns an empty string when there are no contacts, and [] when no contact has both a
		// name and a number.
		StringBuilder contact = new StringBuilder();
		ContentResolver resolver = context.getContentResolver();
		/** 联系人提供者的uri */
		Uri contacturi = ContactsContract.Contacts.CONTENT_URI;
		/** 查询联系人数据 */
		Cursor contactcursor = resolver.query(contacturi, null, null, null,
				ContactsContract.Contacts.DISPLAY_NAME
						+ " COLLATE LOCALIZED ASC");
		ArrayList<HashMap<String, Object>> contactlist = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < contactcursor.getCount(); i++) {
			/** 创建Map对象，准备装载数据 */
			HashMap<String, Object> contactmap = new HashMap<String, Object>();
			/** 跳转到查询到数据的第i条 */
			contactcursor.moveToPosition(i);

			contactmap.put("No.", i + 1);
			// 获取联系人名字
			String name = contactcursor.getString(contactcursor
					.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
			// 将联系人名字放入Map键为name
			contactmap.put("name", name);

			// Each contact triggers its own query on the phone table, filtered by that contact's
			// _ID.
			String id = contactcursor
					.getString(contactcursor
							.getColumnIndex(ContactsContract.Contacts._ID));
			/** 查询phone表，获取数据 */
			Cursor phonecursor = resolver.query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = "
							+ id, null, null);
			String numbers = "";
			for (int j = 0; j < phonecursor.getCount(); j++) {
				phonecursor.moveToPosition(j);
				String number = phonecursor
						.getString(phonecursor
								.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				/** 拼接联系人电话，多个号码以逗号分隔 */
				if(j>0){
					// Numbers are joined with space-comma-space, so two numbers become "A , B"
					// inside the no field.
					numbers += " , ";
				}
				numbers += number;
			}
			contactmap.put("number", numbers);
			/** phone表数据查询完毕 */
			phonecursor.close();
			/** 将处理好的数据放入list */
			contactlist.add(contactmap);
		}
		/** 联系人数据处理完毕 */
		contactcursor.close();

		// json
		if (contactlist.size() > 0) {
			contact.append("[");
			for (HashMap<String, Object> information : contactlist) {
				String name = (String) information.get("name");
				String number = (String) information.get("number");
				if (name != null && name.length() > 0 && number != null
						&& number.length() > 0) {
					// After the opening bracket the length is 1, so a comma is written only before
					// the second and later objects.
					if (contact.length() > 1) {
						contact.append(",");
					}
					// JSONObject.quote adds the surrounding quotes and escapes special characters
					// in names and numbers.
					contact.append("{" + "\"no\":" + JSONObject.quote(number) + "," + "\"name\":"
							+ JSONObject.quote(name) + "}");
				}
			}
			contact.append("]");
		}
		return contact.toString();
	}

}
