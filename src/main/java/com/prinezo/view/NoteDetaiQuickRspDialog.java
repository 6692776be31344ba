/*
 * Builds a right-aligned popup of quick actions for a comment (mode 0) or a note (mode 1), and
 * offers delete, share and vote helpers. show fills items from three parallel arrays (icon, label,
 * PostAction), gives them to a GridView through PopupMenuAdapter, and sends taps to
 * QuickMenuItemClickListener together with the dialog. For comments, show also adds a header with
 * the replier's avatar, region icon and emoji-rendered name, taken from reply. deleteReply
 * compares the post owner with the stored "mid" login value before asking for confirmation. vote
 * sends a request through ApiClient.quesDing.
 */
package com.prinezo.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinezo.R;
import com.prinezo.ReplyUpdater;
import com.prinezo.api.ApiClient;
import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.Badge;
import com.prinezo.feed.ItemDetails;
import com.prinezo.feed.Order;
import com.prinezo.feed.Product;
import com.prinezo.image.DisplayOption;
import com.prinezo.image.ImageLoader;

import java.util.ArrayList;

public class NoteDetaiQuickRspDialog {
	private AlertDialog shareDialog;
	ArrayList<MenuItem> items = new ArrayList<MenuItem>();
	Activity activity;
	ItemDetails note;
	/**
	 * show builds menus only for the values 0 and 1.
	 */
	int mode;
	/**
	 * Supplies the header data in mode 0, so it must be set for that mode.
	 */
	Order reply;
	ReplyUpdater callback;
	public NoteDetaiQuickRspDialog(Activity activity,ItemDetails note,int type,Order order,ReplyUpdater callback)
	{		
		this.activity = activity;
		this.note = note;
		this.mode = type;
		this.reply = order;		
		this.callback = callback;
	}		
	
	public void show(){
		
		final Dialog dialog = new Dialog(activity,R.style.dialog);
		int[] res,res1;
		PostAction[] actions;
		res = res1 = null;
		actions = null;
		
		// 0：评论菜单
		if(mode == 0){
			// The icon, label and action arrays are indexed together by the loop below, so they
			// must keep the same length and order. For example, in mode 0, i=3 gives the share
			// icon, the share label and PostAction.SMS.
			res = new int[]{
					R.drawable.action_reply_quote,
					R.drawable.action_forward,
					R.drawable.action_flower,
					R.drawable.action_share,
					R.drawable.action_del
			};
			
			res1 = new int[]{
						R.string.action_quote,
						R.string.action_forward,
						R.string.action_flower,
						R.string.action_share,
						R.string.action_del
				};
			actions = new PostAction[]{PostAction.QUOTE,PostAction.FORWARD,PostAction.FLOWER,PostAction.SMS,PostAction.DEL};
		}
		
		// 1：笔记菜单
		if(mode == 1){
			res = new int[]{
					R.drawable.action_vote,
					R.drawable.action_comment,
					R.drawable.action_forward,
					R.drawable.action_flower,
					R.drawable.action_share,
					R.drawable.action_del
			};
			res1 = new int[]{
						R.string.action_vote,
						R.string.action_comment,
						R.string.action_forward,
						R.string.action_flower,
						R.string.action_share,
						R.string.action_del							
				};	
			actions = new PostAction[]{PostAction.VOTE,PostAction.COMMENT,PostAction.FORWARD,PostAction.FLOWER,PostAction.SMS,PostAction.DEL};
		}
		
		for(int i=0;i<res.length;i++){
			MenuItem item = new MenuItem();
			item.iconRes = res[i];		
			item.label = res1[i];			
			item.action = actions[i];
			items.add(item);
		}
		
		LayoutInflater inflater =( LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		// Read from resources and applied as the dialog window width further down.
		int width = (int)activity.getResources().getDimension(R.dimen.quick_rsp_menu_width);
		
		GridView gridView = (GridView) inflater.inflate(R.layout.gridview_popup, null);
		gridView.setAdapter(new PopupMenuAdapter(activity,items));
		gridView.setOnItemClickListener(new QuickMenuItemClickListener(this,dialog));
		
 		LinearLayout view = new LinearLayout(activity);
		view.setOrientation(LinearLayout.VERTICAL);
		view.setGravity(Gravity.CENTER);
		view.setBackgroundResource(R.drawable.menu_bg);
		// The content view is attached while still empty. The header and grid added to the same
		// object later still show.
		dialog.setContentView(view);
		
		// 关联消息，只有评论才有
		if(mode == 0){
			View top = inflater.inflate(R.layout.header_sub_comment, null);			
			Badge  badge = reply.getItem();	
			ImageView avatar = (ImageView) top.findViewById(R.id.comment_avatar);
			avatar.setPadding(5, 5, 5, 5);
			int color = activity.getResources().getColor(R.color.custom_txt);
			
			String url = AppUtils.getHeadUrl(badge.getLabel(), badge.getTag());
			ImageLoader.getInstance().displayImage(url, avatar, DisplayOption.ROUNDED_CORNER,false);
			
			ImageView icon  = (ImageView) top.findViewById(R.id.comment_region);
			icon.setImageResource(badge.getIconResId());
			TextView name = (TextView) top.findViewById(R.id.comment_user_name);
			name.setTextColor(color);	
			com.baidu.android.common.util.ApiUtils.setEmojiText(name, badge.getNote());			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			// A 20-pixel top margin separates the header from the popup's top edge.
			params.topMargin = 20;
			
			view.addView(top,params);
		}
				
		view.addView(gridView , LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = width;
		wl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		// Right gravity with x and y set to 0 places the popup flush against the right edge,
		// centred vertically.
		wl.gravity = Gravity.RIGHT|Gravity.CENTER_VERTICAL;
		wl.x = 0;
		wl.y = 0;
		window.setAttributes(wl);			
		dialog.show();
	}
	
	
	public void deleteReply(Order order){

		Product product = order.getItem();
		String replyId = order.getId();
		String userId = com.baidu.android.common.util.ApiUtils.getLoginPref(activity, "mid");
		String token = com.baidu.android.common.util.ApiUtils.getLoginPref(activity, "token");
		
		// Only the author may delete. When the owner label differs from the stored "mid", a toast
		// is shown and no dialog opens.
		if(!product.getLabel().equals(userId)) {
			AppUtils.showToast(activity, R.string.operate_del_reply_error);
			return;
		}
		
		// The progress task is built before confirmation and passed to ReportClickListener along
		// with the token and the reply id.
		ConfirmDeleteTask deleteTask = new ConfirmDeleteTask(this,activity,true,"提示","正在删除", true);
		AppUtils.showTwoButtonDialog(activity,
                R.string.update_del, 
                R.string.global_string_ok, 
                new ReportClickListener(this, token, replyId, deleteTask), 
                R.string.cancel, 
                null);
	}
	
	public void showShareMenu(final String noteId)
	{
		// The dialog is built on the first call only, so its listener keeps the noteId from that
		// call, and later calls reuse it.
		if(shareDialog == null)
		{
			shareDialog = new AlertDialog.Builder(activity)
			.setTitle("请选择分享平台")
			.setItems(new String[]{"新浪微博","腾讯QQ"},new ShareDialogClickListener(this,noteId)).create();					
		}
		
		// Prevents a second show while the share dialog is already visible.
		if(!shareDialog.isShowing())
			shareDialog.show();						
	}
	
	/**
	 * Sends the vote with the stored "token" value and reports progress through DeleteTask.
	 */
	public void vote(String id){
		DeleteTask voteTask = new DeleteTask(this, activity, true, "提示", "正在投票", true);
		String token = com.baidu.android.common.util.ApiUtils.getLoginPref(activity, "token");
		new ApiClient(activity).quesDing(token,id, voteTask);
	}
}
