/*
 * Builds the current user's profile screen: a header view with avatar, baby count, area, flower
 * and bean counts and five shortcut entries, above a list of the user's groups. onCreate fills
 * both from the Mother returned by AccountManager, then onRefresh requests MMB_GROUP_POSTDAY with
 * empty parameters and hands the reply to PostDayCallback. Clicking a header entry records an
 * event through a_2.c and opens HomeActivity or MinePostHistoryActivity with the extras those
 * screens read. onResume and onPause make matching a_2 calls.
 */
package com.prinezo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinezo.account.AccountManager;
import com.prinezo.adapter.MineGroupAdapter;
import com.prinezo.api.ApiAction;
import com.prinezo.api.ApiClient;
import com.prinezo.api.request.RequestParams;
import com.prinezo.pojo.Group;
import com.prinezo.pojo.Mother;
import com.prinezo.util.AppUtils;
import com.prinezo.view.xlistview.water.XListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wbtech.ums.a_2;

import java.util.ArrayList;

public class MineActivity extends BaseActivity implements View.OnClickListener, XListView.OnRefreshListener {

	LinearLayout leftButtonParent, rightButtonParent, bottomBar;
	ImageView leftButton, rightButton;
	TextView titleView;
	XListView listView;	
	ProgressBar loadingBar;
	MineGroupAdapter groupAdapter;
	/**
	 * Shared with groupAdapter; addAll below copies the mother's groups into this separate list,
	 * so changing it leaves the Mother's own list untouched.
	 */
	ArrayList<Group> groups = new ArrayList<Group>();
	ApiClient apiClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine);
		apiClient = new ApiClient();
		leftButtonParent = (LinearLayout) findViewById(R.id.left_button_parent);
		rightButtonParent = (LinearLayout) findViewById(R.id.right_button_parent);
		leftButtonParent.setVisibility(View.VISIBLE);
		rightButtonParent.setVisibility(View.GONE);

		leftButton = (ImageView) findViewById(R.id.left_button);
		rightButton = (ImageView) findViewById(R.id.right_button);
		leftButton.setImageResource(R.drawable.icon_back);
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText("我的");
		listView = (XListView) findViewById(R.id.xlist);
		listView.setOnRefreshListener(this);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		loadingBar = (ProgressBar) findViewById(R.id.loadingprogress);
		Mother mother = AccountManager.getInstance().getCurrentMother();
		ArrayList<Group> myGroups = mother.getGroups();
		groups.addAll(myGroups);
		groupAdapter = new MineGroupAdapter(this,groups);
		
		// The header is inflated without a parent and added to the list before setAdapter, so it
		// scrolls with the group rows.
		View view = LayoutInflater.from(this).inflate(R.layout.mine_banner_extension_info, null);
		listView.addHeaderView(view);		
		ImageView avatarView = (ImageView)view.findViewById(R.id.avatar);
		String uri = AppUtils.getAvatarUrl(mother.getId(), mother.getAvatar());
		ImageLoader.getInstance().displayImage(uri, avatarView, ImageOptions.AVATAR);	
		TextView babyAge = (TextView)view.findViewById(R.id.baby_age);
		int babyCount = mother.getBabies().size();
		// The count is the size of the mother's baby list, e.g. 2 babies give "2个宝宝".
		babyAge.setText(new StringBuilder().append(babyCount).append("个宝宝").toString());
		TextView location = (TextView)view.findViewById(R.id.location);
		// An area that is null or blank after trimming is skipped, leaving the location view with
		// its layout text; otherwise AppUtils.formatArea formats it.
		if(mother.getArea()!=null&&mother.getArea().trim().length()>0){
			String source = mother.getArea();
			location.setText(AppUtils.formatArea(source));
		}	
		TextView flower = (TextView)view.findViewById(R.id.flower_count);
		// Appending "" turns the count into the text shown.
		flower.setText(mother.getFlowerCount()+"");
		TextView bean = (TextView)view.findViewById(R.id.bean_count);
		bean.setText(mother.getBeanCount()+"");
		
		TextView diary = (TextView)view.findViewById(R.id.diary);
		TextView favorites = (TextView)view.findViewById(R.id.favorites);
		TextView visited = (TextView)view.findViewById(R.id.visited);
		TextView post = (TextView)view.findViewById(R.id.post);
		TextView reply = (TextView)view.findViewById(R.id.reply);
		// Only these five header views use this activity as click listener, and onClick switches
		// on exactly their ids.
		diary.setOnClickListener(this);
		favorites.setOnClickListener(this);
		visited.setOnClickListener(this);
		post.setOnClickListener(this);
		reply.setOnClickListener(this);
				
		listView.setAdapter(groupAdapter);			
		// Row clicks go to MineItemClickListener, while the five header entries are handled by
		// onClick.
		listView.setOnItemClickListener(new MineItemClickListener(this));		
		onRefresh();
	}

	public void onLeftBttonClick(View view){
		finish();
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh stays off while the request runs; what happens on the reply is left to
		// PostDayCallback.
		listView.setPullRefreshEnable(false);
		RequestParams params = new RequestParams();
		apiClient.request(this, ApiAction.MMB_GROUP_POSTDAY, params, new PostDayCallback(this,this,false));
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.diary:
			intent = new Intent(this, HomeActivity.class);
			// The diary entry opens HomeActivity in MICROFEED view with onlymine set and the
			// current mother attached.
			intent.putExtra("viewType", ViewType.MICROFEED);
			intent.putExtra("onlymine", true);
			intent.putExtra("mother", AccountManager.getInstance().getCurrentMother());
			a_2.c(this, "OWN_DIARY");
			break;
		case R.id.favorites:
			intent = new Intent(this,MinePostHistoryActivity.class);
			// MinePostHistoryActivity reads "mmbinterface" as the ApiAction to call and
			// "titleName" as its title; no "gid" is passed, so its groupId is null.
			intent.putExtra("mmbinterface", ApiAction.MMB_MYCOLLPOST);
			intent.putExtra("titleName", "我的收藏");
			a_2.c(this, "OWN_FAVORITES");
			break;
		case R.id.visited:
			intent = new Intent(this,MinePostHistoryActivity.class);
			intent.putExtra("mmbinterface", ApiAction.MMB_MYVIEWPOST);
			intent.putExtra("titleName", "我浏览过的");
			a_2.c(this, "OWN_MYVIEWPOST");
			break;
		case R.id.post:
			intent = new Intent(this,MinePostHistoryActivity.class);
			intent.putExtra("mmbinterface", ApiAction.MMB_MYPOST);
			intent.putExtra("titleName", "我的帖子");
			a_2.c(this, "OWN_POST");
			break;
		case R.id.reply:
			intent = new Intent(this,MinePostHistoryActivity.class);
			intent.putExtra("mmbinterface", ApiAction.MMB_MYREPOST);
			intent.putExtra("titleName", "我的回复");
			a_2.c(this, "OWN_REPOST");
			break;
		default:
			break;
		}
		startActivity(intent);
	}

	@Override
	public void onLoadMore() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		a_2.c(this);
	}

	@Override
	protected void onPause() {
		super.onPause();	
		a_2.b(this);
	}

}
