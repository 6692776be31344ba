/*
 * Lists private-message conversations from a local ORMLite database, one latest message per
 * target, and opens a chat on tap. On create it shows the stored list and then calls syncMessages,
 * which fetches messages newer than the highest stored id, saves them and reloads. The list is
 * also reloaded on resume and whenever a NEW_MESSAGE broadcast arrives, through the receiver
 * registered in onCreate and unregistered in onDestroy.
 */
package com.prinezo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OrmLiteBaseActivity;
import com.j256.ormlite.dao.Dao;
import com.prinezo.accounts.AccountManager;
import com.prinezo.adapter.MessageAdapter;
import com.prinezo.api.ApiAction;
import com.prinezo.api.ApiClient;
import com.prinezo.api.param.RequestParams;
import com.prinezo.pojo.Message;
import com.prinezo.pojo.MessageComparator2;
import com.prinezo.pojo.Mother;
import com.prinezo.sqlite.DataHelper;
import com.prinezo.util.AppUtils;
import com.prinezo.view.xlistview.water.XListView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageActivity extends OrmLiteBaseActivity<DataHelper> implements
		View.OnClickListener, XListView.OnRefreshListener {

	TextView titleText;

	XListView messageList;
	List<Message> messages = new ArrayList<Message>();
	MessageAdapter messageAdapter;

	ProgressBar loadingProgress;
	ApiClient httpClient;

	Mother mother;
	LinearLayout leftButtonParent,rightButtonParent,containerLayout;
	
	ImageView rightButton,leftButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message);
		httpClient = new ApiClient();
		mother = AccountManager.getInstance().getCurrentMother();
		
		leftButtonParent =(LinearLayout)findViewById(R.id.left_button_parent);
		rightButtonParent =(LinearLayout)findViewById(R.id.right_button_parent);
		leftButtonParent.setVisibility(View.VISIBLE);
		rightButtonParent.setVisibility(View.VISIBLE);
		leftButton  = (ImageView)findViewById(R.id.left_button);
		rightButton = (ImageView)findViewById(R.id.right_button);
		leftButton.setImageResource(R.drawable.icon_back);
		rightButton.setImageResource(R.drawable.icon_message);
		
		titleText = (TextView)findViewById(R.id.title_tv);
		titleText.setText("私信");
		messageList = (XListView) findViewById(R.id.xlist);
		messageList.setRefreshListener(this);
		// Both pull gestures start off; pull-to-refresh is enabled after the first database load,
		// and load-more stays off.
		messageList.setPullLoadEnable(false);
		messageList.setPullRefreshEnable(false);
		loadingProgress = (ProgressBar) findViewById(R.id.loadingprogress);
		
		messageAdapter = new MessageAdapter(this, messages);
		messageList.setAdapter(messageAdapter);
		messageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The code treats list positions as one ahead of adapter indices, so it subtracts
				// one before reading the item.
				Message message = (Message) messageAdapter.getItem(position - 1);
				if(message!=null){
					Intent intent = new Intent(MessageActivity.this, ChatActivity.class);
					String targetId = message.getTargetId();
					// When the stored target is the signed-in member, the conversation partner is
					// the sender instead.
					if(targetId.equals(mother.getId())){
						targetId = message.getFromUser();
					}
					
					Mother target = AppUtils.findFriend(MessageActivity.this, targetId);
					// A partner not found among friends gets a placeholder with the default avatar
					// and a nickname built from its id.
					if(target==null){
						target = new Mother();
						target.set_id(targetId);
						target.setAvatar("default.png");
						target.setNick("妈粉"+targetId);
						target.setMom(true);
					}
					intent.putExtra("mother", target);
					startActivity(intent);
				}
			}
		});
		
		refresh();
		loadingProgress.setVisibility(View.VISIBLE);
		syncMessages();
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("NEW_MESSAGE");
		
		this.registerReceiver(newMessageReceiver, filter);
	}

	/**
	 * Deletes messages with non-friend partners, then keeps the newest message per targetId and
	 * sorts them with MessageComparator2.
	 */
	public void loadMessagesFromDb(){
		try {
			Dao<Message, Integer> messageDao = this.getHelper().getMessageDao();
			messages.clear();
			
			List<Message> all = messageDao.queryForAll();
			List<Message> toDeleteMessages = new ArrayList<Message>();
			for(int i=0;i<all.size();i++){
				Message m = all.get(i);
				// As in the click handler, a message stored with this mother as its target belongs
				// to the conversation with its sender.
				String partnerId = m.getTargetId().equals(this.mother.getId()) ? m.getFromUser() : m.getTargetId();
				Mother mother = AppUtils.findFriend(MessageActivity.this, partnerId);
				if(mother==null){
					// Messages whose partner is not found as a friend are deleted from the
					// database, not just hidden.
					toDeleteMessages.add(m);
				}
			}
			if(toDeleteMessages.size()>0){
				messageDao.delete(toDeleteMessages);
			}
			all.clear();
			// Grouping by targetId gives one row per target; each is replaced by that target's
			// message with the highest messageId, e.g. ids 3 and 7 for one target keep 7.
			List<Message> groupMessages = messageDao.queryBuilder().groupBy("targetId").query();
			for(Message message:groupMessages){
				Message temp = messageDao.queryBuilder().orderBy("messageId", false).where().eq("targetId", message.getTargetId()).queryForFirst();
				all.add(temp);
			}
		
			messages.addAll(all);
			Collections.sort(messages, new MessageComparator2());
			
			// The refresh spinners stop and pull-to-refresh is enabled only after a successful
			// load; a SQLException is printed and leaves them as they were.
			loadingProgress.setVisibility(View.GONE);
			messageList.stopRefresh();
			messageList.stopLoadMore();
			messageList.setPullRefreshEnable(true);
			messageList.setRefreshTime(AppUtils.getCurrentTime());
			messageAdapter.notifyDataSetChanged();
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void syncMessages(){
		try {
			// Stays 0 for an empty database, so the first sync requests from id 0.
			int maxMessageId = 0;
			Dao<Message, Integer> messageDao = this.getHelper().getMessageDao();
			List<Message> messages1 = messageDao.queryForAll();
			for(Message message:messages1){
				if(message.getMessageId()>maxMessageId){
					maxMessageId = message.getMessageId();
				}
			}
			
			RequestParams params = new RequestParams();
			params.put("lastLetterID", String.valueOf(maxMessageId));

			httpClient.request(this, ApiAction.MMB_RECVLETTER, params,
					new HttpCallbackStringHandler(this, false) {
						
						@Override
						public void onSuccess(ArrayList<Message> m) {
							saveMessages(m);
							loadMessagesFromDb();
						}
						
						@Override
						public void onFailure(String failureMessage) {
						}
					});
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	public void saveMessages(ArrayList<Message> messages){
		for(Message message:messages){
			// Each message is inserted on its own, so a failed insert is printed and the remaining
			// ones are still saved.
			try {
				Dao<Message, Integer> messageDao = this.getHelper().getMessageDao();
				messageDao.create(message);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public void refresh() {
		loadMessagesFromDb();
	}

	@Override
	public void loadMore() {
		
	}

	public void onLeftBttonClick(View view){
		this.finish();
	}
	
	public void onRightBttonClick(View view){
		ComposeMessageDialog dialog = new ComposeMessageDialog(this, R.style.common_dialog_style);
		dialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refresh();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(newMessageReceiver);
	}
	
	BroadcastReceiver newMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			refresh();
		}
	};
	
}
