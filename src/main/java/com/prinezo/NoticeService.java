package com.prinezo;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.baidu.android.common.util.ApiUtils;
import com.prinezo.api.ApiClient;
import com.prinezo.database.FriendDao;
import com.prinezo.database.NoticeDao;
import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.Inbox;
import com.prinezo.feed.Message2;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles one Inbox per intent on the IntentService worker thread. It applies friend changes and
 * re-sends private messages as push broadcasts. It then stores the other messages as notices,
 * marks the handled messages read on the server and tells local listeners.
 */
public class NoticeService extends IntentService
{
  public NoticeService() 
	{
    super("NoticeService");
  }

  @Override
  protected void onHandleIntent(Intent intent) 
	{
		Inbox inbox = (Inbox) intent.getSerializableExtra("notice");
		
    // An intent without a "notice" extra is dropped, and none of the broadcasts below are sent.
    if(inbox == null)
		{
			return;
		}
		
		List message2s = inbox.getMessages();		
		
		StringBuilder mids = new StringBuilder();
		
		int i = 0;
		
		for(; i < message2s.size(); i++)
		{
      String []data = ((Message2)message2s.get(i)).getText().split("://");
      String type = data[0];

      // Every type except "nc" stays in message2s and is marked read below. "lc" and "td" need no
      // local work.
      if(type.equals("fg"))
      {
        AppUtils.sendTokenRequest(this, ((Message2)message2s.get(i)).getBadge().getLabel());

        Intent friend_change_intent = new Intent("com.prinezo.friend.change");
        LocalBroadcastManager.getInstance(this).sendBroadcast(friend_change_intent);
      }
      else if(type.equals("fd"))
      {
      	new FriendDao(this).deleteFriend(((Message2)message2s.get(i)).getBadge().getLabel());

        Intent friend_change_intent = new Intent("com.prinezo.friend.change");
        LocalBroadcastManager.getInstance(this).sendBroadcast(friend_change_intent);
      }
      else if(type.equals("lc"))
      {
      }
      else if(type.equals("nc"))
      {
      	//新的评论不在服务器上标记为已读
        message2s.remove(i);
        // the next entry moved into this slot, check it as well
        i--;
      }
      else if(type.equals("td"))
      {
      }
      else if(type.equals("le"))
      {
      	Message2 omessage = ((Message2)message2s.get(i));
      	
      	// This goes out through Context.sendBroadcast, not LocalBroadcastManager, carrying the
      	// push-service message action.
      	Intent push_intent = new Intent("com.baidu.android.pushservice.action.MESSAGE");
      	push_intent.setPackage(getPackageName());

        // JSONObject.quote escapes quotes and backslashes, so a note or text containing them still
        // yields valid JSON.
        push_intent.putExtra("message_string", "{\"alert\":" + JSONObject.quote(omessage.getBadge().getNote() + "给你发了一条私信")
      	                                    + ",\"a\":" + JSONObject.quote(omessage.getText()) + "}");
          
        this.sendBroadcast(push_intent);
      }
    }
		
		// What is acknowledged is kept as notices, letters aside (those go to the push receiver),
		// as PushMessageReceiver keeps pushed ones.
		List<Message2> notices = new ArrayList<Message2>();
		for (Object message2 : message2s) {
			if (!((Message2) message2).getText().startsWith("le://")) {
				notices.add((Message2) message2);
			}
		}
		new NoticeDao(this).saveNotices(notices);

		// No server call is made when the inbox was empty or held only "nc" entries. The
		// broadcasts below are still sent.
		if(message2s.size() != 0 )
		{
      mids.append(((Message2)message2s.get(0)).getText().split("&")[1]);
      mids.append(";1");

      for(i = 1; i < message2s.size(); i++)
      {
        String mid = ((Message2)message2s.get(i)).getText().split("&")[1];
      	mids.append("||");
      	mids.append(mid+";1");
      }
          
      String user_token = ApiUtils.getLoginPref(this, "token");
      
      ApiClient noticeApiClient = new ApiClient(this);
    	noticeApiClient.handleNotif(user_token, mids.toString(), new NoticeServiceTask(this, this));
		}

    // NoticAllActivity listens for this action.
    Intent intent2 = new Intent("com.prinezo.broadcast_notice_service_notice_new");
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent2);
    
    Intent intent4 = new Intent("com.prinezo.broadcast_notice_service_all_new");
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent4);
  }
}
