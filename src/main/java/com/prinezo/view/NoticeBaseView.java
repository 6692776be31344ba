package com.prinezo.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.prinezo.R;
import com.prinezo.database.NoticeDao;
import com.prinezo.database.SmsDao;

/**
 * Base for views that show an unread count. noticeType comes from the XML attribute and defaults
 * to 0.
 */
public abstract class NoticeBaseView  extends RelativeLayout{	
	public int noticeType;
	String action = null;
	private Handler handler;	
	private BroadcastReceiver receiver;
	private Context context;		
	public NoticeBaseView(Context context,AttributeSet attrs) {
		super(context,attrs);	
		this.context = context;
		TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.NoticeItemAttrs);
		noticeType = array.getInt(0, 0);
	}		
			
	/**
	 * Type 0 counts notices plus unread messages, type 1 notices only, type 2 messages only, and
	 * any other type gives 0. With 3 notices and 2 messages, type 0 gives 5 and type 2 gives 2.
	 * This also sets action, which register relies on.
	 */
	public final int getCount(int noticeType) {

		// 未读通知数
		int count = new NoticeDao(context).getNotices(noticeType, 1).size();
		int unreadCount = new SmsDao(context).getUnreadCount();

		switch(noticeType) {
		case 0:				
				count += unreadCount;
				action = "com.prinezo.broadcast_notice_service_all_new";
				break;
			case 1:
				action = "com.prinezo.broadcast_notice_service_notice_new";
				break;

			case 2:
				count = unreadCount;
				action = "com.prinezo.broadcast_notice_service_sms_new";
				break;
			default:
				count = 0;
				break;
		}

		return count;
	}		

	/**
	 * receiver stays null until register has run.
	 */
	public final void unregister(){	
		LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);										
	}
	
	/**
	 * Order matters: handler must be set before sendCount uses it, and getCount must run before
	 * the filter is built because it sets action. For an unknown type, action is left unchanged.
	 */
	public final void register(Handler handler){
		this.handler = handler;
		int count = getCount(this.noticeType);
		
		sendCount(count);
		receiver = new NoticeReceiver(this);
		LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(action)); 
	}		
		
	/**
	 * Posts what 5555 with the count under "count". Needs register to have set the handler first.
	 */
	public final void sendCount(int count){
		Message message = new Message();
		message.what = 5555;					
		Bundle bundle = new Bundle();
		bundle.putInt("count", count);
		message.setData(bundle);
		handler.sendMessage(message);
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();			
	}
}
