/*
 * Shows one member's profile header above a paged feed list, either the signed-in member or the
 * member passed in the launching intent. onCreate resolves which member is shown, builds the
 * header and the feed-type popup, asks the server for the relation to that member, starts a
 * repeating timer that refreshes comments in visible rows, and loads the first feed page.
 * refreshFeeds and loadMoreFeeds share the loading flag and the feeds list, and onScroll calls
 * loadMoreFeeds when the last row is reached. Cover changes run prepareUpload, then uploadImage,
 * then uploadCover, in that order.
 */
package com.prinezo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.imageupload.UploadConfig;
import com.imageupload.task.ImageUploader;
import com.imageupload.task.UploadHandle;
import com.prinezo.accounts.AccountManager;
import com.prinezo.adapter.feed.FeedAdapter;
import com.prinezo.api.ApiAction;
import com.prinezo.api.ApiClient;
import com.prinezo.api.param.RequestParams;
import com.prinezo.popup.ActionPopup;
import com.prinezo.popup.PopupGravity;
import com.prinezo.popup.PopupItem;
import com.prinezo.popup.PopupItemClickListener;
import com.prinezo.popup.PopupStateListener;
import com.prinezo.pojo.Feed;
import com.prinezo.pojo.Mother;
import com.prinezo.util.AppUtils;
import com.prinezo.view.RefreshImageButton;
import com.prinezo.view.RotateTriangle180;
import com.prinezo.view.xlistview.resilience.ListViewPro;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends SelectImageActivity implements
		View.OnClickListener,
		AbsListView.OnScrollListener,
		PopupStateListener,
		FeedUpdateListener {
	/**
	 * Only read by onScroll, which loads more only while it is 0; nothing shown here changes it.
	 */
	int loadState = 0;
	/**
	 * When true, even the member's own profile requests only that member's feeds instead of the
	 * unscoped list.
	 */
	boolean onlyMine =false;
	/**
	 * Its title fills the title bar and its ordinal is sent as feedType, so reordering FeedType
	 * constants changes what the server is asked for.
	 */
	FeedType viewType = FeedType.ALLFEED;
	
	ImageView headImage, coverImage;

	LinearLayout leftButtonParent,rightButtonParent;
	
	TextView titleText;

	TextView babyAgeText, locationText,  flowerCountText,
			beanCountText, nickText, ageText;
	
	LinearLayout titleWidget;
	
	ImageView grayLine;
	
	RotateTriangle180 rotateTriangle;
	
	RefreshImageButton refreshButton;

	ListViewPro feedList;
	
	View headerView;
	
	ActionPopup sharePopup;

	FeedAdapter feedAdapter;

	LinearLayout quickSendBanner;
	
	Button requestFriendButton, acceptButton, refuseButton;
	
	TextView tipText;
	
	LinearLayout acceptRefuseLayout;

	/**
	 * True when the shown member has the signed-in member's id; it decides the header buttons, the
	 * feed scope, whether the cover can be changed and whether onResume reloads the member.
	 */
	boolean isOwnProfile;

	View loadMoreView;

	public View rootView;
	
	private boolean fromTab = false;
	/**
	 * Set while a feed request is in flight so onScroll cannot start a second one before the
	 * callback clears it.
	 */
	boolean loading;
	
	Mother mother;
	ApiClient httpClient;
	Handler handler = new Handler();
	ArrayList<Feed> feeds = new ArrayList<Feed>();

	boolean hasMore = false;
	int pageIndex = 0;

	/**
	 * Kept so onDestroy can cancel the periodic comment refresh.
	 */
	TimerTask refreshTask;
	ProgressBar listProgress;

	@Override
	public int[] getImageMaxSize() {
		return new int[] { 1000, 1000 };
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (this.fromTab)
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				return false;
			}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_home);
		// Defaults to the signed-in member and is replaced below by a member passed in the intent.
		mother = accountManager.getCurrentMother();
		Intent intent = getIntent();
		Mother intentMother = (Mother) intent.getSerializableExtra("mother");
		fromTab = intent.getBooleanExtra("isTab", false);
		if (intent.hasExtra("viewType")) {
			viewType = (FeedType) intent.getSerializableExtra("viewType");
		}
		onlyMine = intent.getBooleanExtra("onlymine",false);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleText.setText(viewType.title);
		if(intentMother!=null){
			this.mother = intentMother;
		}
		// Ids are compared rather than objects, so a passed copy of the signed-in member still
		// counts as the own profile.
		if (this.mother.getId()
				.equals(accountManager.getCurrentMother().getId())) {
			isOwnProfile = true;
		} else {
			isOwnProfile = false;
		}
		
		feedList = (ListViewPro) findViewById(R.id.list);
		listProgress = (ProgressBar) findViewById(R.id.listview_progress);
		grayLine = (ImageView)findViewById(R.id.line_gray);
		headerView = LayoutInflater.from(this).inflate(R.layout.cover, null);
		quickSendBanner = (LinearLayout)headerView.findViewById(R.id.quick_send_banner);
		feedList.addHeaderView(headerView);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loadMoreView = inflater.inflate(R.layout.loadmore, null, false);

		babyAgeText = (TextView) findViewById(R.id.baby_age);
		locationText = (TextView) findViewById(R.id.location);
		flowerCountText = (TextView) findViewById(R.id.flower_count);
		beanCountText = (TextView) findViewById(R.id.bean_count);

		titleWidget = (LinearLayout)findViewById(R.id.title_widget);
		rotateTriangle = (RotateTriangle180)findViewById(R.id.rotate_triangle);
		rotateTriangle.setVisibility(View.VISIBLE);
		rightButtonParent = (LinearLayout)findViewById(R.id.right_button_parent);
		rightButtonParent.setVisibility(View.VISIBLE);
		leftButtonParent = (LinearLayout)findViewById(R.id.left_button_parent);
		// On someone else's profile the left button and the quick-send banner are shown and the
		// right button is hidden.
		if (!isOwnProfile) {
			leftButtonParent.setVisibility(View.VISIBLE);
			rightButtonParent.setVisibility(View.GONE);
			quickSendBanner.setVisibility(View.VISIBLE);
		}
		refreshButton = (RefreshImageButton)headerView.findViewById(R.id.refresh_button);
		
		headImage = (ImageView) findViewById(R.id.head);
		coverImage = (ImageView) findViewById(R.id.cover);
		nickText = (TextView) findViewById(R.id.nick);
		ageText = (TextView) findViewById(R.id.mmbage);

		ArrayList<PopupItem> groupNames = new ArrayList<PopupItem>();
		// Adds one popup item per FeedType; choosing one switches viewType, retitles the bar and
		// reloads from the first page.
		for (FeedType key :FeedType.values()){
			PopupItem groupName = new PopupItem();
			groupName.setTitle(key.title);
			groupName.setClickListener(new PopupItemClickListener() {
				
				@Override
				public void onGroupClick(ActionPopup shareActionSheet, PopupItem group,
						int index) {
					viewType = key;
					titleText.setText(key.title);
					refreshFeeds();
				}
			});
			groupNames.add(groupName);
		}
		sharePopup = new ActionPopup(this,
				(int) this.getResources().getDimension(R.dimen.home_pop_width),
				(int) this.getResources().getDimension(R.dimen.home_pop_height),
				groupNames);
		sharePopup.setStateListener(this);
		httpClient = new ApiClient();

		// Fetches the relation to the shown member; only its callback calls refreshProfile, so the
		// header text and friend buttons are filled once it succeeds.
		RequestParams params = new RequestParams();
		params.put("fid", String.valueOf(mother.getId()));
		httpClient.request(this, ApiAction.MMB_USERRELATION, params,
				new HttpCallbackBytesHandler(this, false) {
					@Override
					public void onSuccess(Relation relation) {
						mother.setRelation(relation.getRelation());
						mother.setCommFriendCount(relation.getCount());
						refreshProfile();
					}
				});
		// The adapter is built over the same feeds list that loadMoreFeeds reads its cursor from.
		feedAdapter = new FeedAdapter(feeds, this,this);
		

		feedList.setAdapter(feedAdapter);

		// Hidden once refreshFeeds' request succeeds or fails.
		listProgress.setVisibility(View.VISIBLE);

		refreshButton.setOnClickListener(this);
		titleWidget.setOnClickListener(this);
		
		// First run after 1 second, then every 7 seconds, on the timer's own thread.
		Timer timer = new Timer();
		refreshTask = new TimerTask() {
			public void run() {
				// The row work is posted to the handler because list views may only be touched on
				// the main thread.
				handler.post(new Runnable() {
					public void run() {
						int firstVisiblePosition = feedList
								.getFirstVisiblePosition();
						int lastVisiblePosition = feedList
								.getLastVisiblePosition();
						for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
							// Child views are indexed from the first visible row, so list position
							// 12 with first visible 10 is child 2; a missing child is skipped.
							View view = feedList.getChildAt(i
									- firstVisiblePosition);
							if (view == null)
								continue;
							Object obj = view.getTag();
							// Only rows whose tag is a CommentBoxHandler are refreshed; their
							// comment list is rebuilt from the feed before the handler redraws.
							if (obj instanceof CommentBoxHandler) {
								CommentBoxHandler cbh = (CommentBoxHandler) obj;
								// update comments and vote status
								if(cbh.commentList!=null){
									cbh.commentList.clear();
									cbh.commentList.addAll(cbh.getFeed()
										.getComments());
									cbh.commentAdapter.notifyDataSetChanged();
								}
								cbh.refresh();
								
							}
						}
					}
				});
			}
		};
		timer.schedule(refreshTask, 1000, 7000);
		refreshFeeds();
	}

	
	/**
	 * Fills the header from the mother field and sets the friend controls for the current relation
	 * value; called after the relation fetch and from onResume.
	 */
	public void refreshProfile(){
		babyAgeText.setText(AppUtils
				.getBabyAge(mother));
		if (mother.getArea() != null
				&& mother.getArea().trim().length() > 0) {
			locationText.setText(AppUtils
					.formatArea(mother.getArea()));
		}
		flowerCountText.setText(mother.getFlowerCount()
				+ "");
		beanCountText.setText(mother.getBeanCount() + "");
		String avatar = AppUtils.getAvatarUrl(mother.getId(),
				mother.getAvatar());
		String cover = AppUtils.getCoverUrl(mother.getId(),
				mother.getCoverUrl());
		imageLoader.displayImage(avatar, headImage,
				ImageOptions.AVATAR);
		imageLoader.displayImage(cover, coverImage,
				ImageOptions.COVER);

		nickText.setText(mother.getNick());
		// Member age is written only when a register date is present.
		if (mother.getRegisterDate().length() > 0) {
			ageText.setText(AppUtils.getMemberAge(mother
					.getRegisterDate()));
		}

		coverImage.setOnClickListener(this);
		// The header views are looked up again on every call, so running this more than once only
		// resets visibility and listeners.
		requestFriendButton = (Button)headerView.findViewById(R.id.request_add_friend);
		tipText = (TextView)headerView.findViewById(R.id.tip);
		acceptRefuseLayout = (LinearLayout)headerView.findViewById(R.id.accept_and_refuse);
		acceptButton = (Button)headerView.findViewById(R.id.accept);
		refuseButton = (Button)headerView.findViewById(R.id.refuse);
		
		int relationType = this.mother.getRelation();
		// Relation 0 on someone else's profile shows the request button and a tip containing the
		// common-friend count; 2 shows the button with a sent tip; 3 shows the accept and refuse
		// pair. Views are only made visible here, never hidden.
		if (relationType == 0
				&& !isOwnProfile) {
			tipText.setText("有"
					+ mother.getCommFriendCount()
					+ "个共同好友");
			requestFriendButton.setVisibility(View.VISIBLE);
			tipText.setVisibility(View.VISIBLE);
		} else if (relationType == 1) {// 已经是好友
			
		} else if (relationType == 2
				&& !isOwnProfile) {
			// 已经发送请求
			requestFriendButton.setVisibility(View.VISIBLE);
			tipText.setText("已经发送好友请求");
			tipText.setVisibility(View.VISIBLE);
		} else if (relationType == 3) {
			// 点击接受，拒绝
			acceptRefuseLayout.setVisibility(View.VISIBLE);
		}
		requestFriendButton.setOnClickListener(this);
		acceptButton.setOnClickListener(this);
		refuseButton.setOnClickListener(this);
		
		final ImageView sendFlowerView = (ImageView)headerView.findViewById(R.id.send_flower);
		final ImageView sendMessageView = (ImageView)headerView.findViewById(R.id.send_message);
		sendFlowerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HomeActivity.this, SendFlowerActivity.class);
				intent.putExtra("to", mother);
				startActivity(intent);
			}
		});
		sendMessageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HomeActivity.this, ChatActivity.class);
				intent.putExtra("mother", mother);
				startActivity(intent);
			}
		});
	}
	/**
	 * Replaces the list with the first page for the current viewType and decides from its size
	 * whether scrolling can load more.
	 */
	public void refreshFeeds() {
		loading = true;
		refreshButton.startRefresh();
		RequestParams params = new RequestParams();

		// An empty uid leaves the request unscoped on one's own profile unless onlyMine is set;
		// otherwise the shown member's id is sent.
		params.put("uid", (this.isOwnProfile&&!onlyMine) ? ""
				: String.valueOf(this.mother.getId()));
		// Empty cursor fields ask for the first page, unlike loadMoreFeeds which sends the last
		// feed's id and time.
		params.put("feedID", "");
		params.put("upTime", "");
		params.put("feedType", String.valueOf(viewType.ordinal()));

		httpClient.request(this, ApiAction.MMB_FEEDUP, params,
				new HttpCallbackStringHandler(this, false) {
					@Override
					public void onSuccess(ArrayList<Feed> array) {
						loading = false;
						hasMore = true;
						pageIndex = 1;
						feedAdapter.clear();
						feedAdapter.addFeeds(array);
						feedAdapter.notifyDataSetChanged();
							// Fewer than 10 results means no further page, so the footer and
							// scroll listener are removed; 10 results keep them so scrolling can
							// fetch more.
							if (array.size() < 10) {
								feedList.removeFooterView(loadMoreView);
								feedList.setOnScrollListener(null);
							} else {
									// The footer is removed before being added so repeated
									// refreshes never attach it twice.
									feedList.removeFooterView(loadMoreView);
									feedList.addFooterView(loadMoreView,
											null, false);
									feedList.setOnScrollListener(HomeActivity.this);
							
							}
						listProgress.setVisibility(View.GONE);
						refreshButton.stopRefresh();
					}
					// On failure the loading flag and spinners are reset and the error is shown.
					@Override
					public void onFailure(String errorMessage) {
						loading = false;
						listProgress.setVisibility(View.GONE);
						refreshButton.stopRefresh();
						Toast.makeText(HomeActivity.this, errorMessage, Toast.LENGTH_SHORT).show();

					}
				});
	}

	/**
	 * Appends the next page after the last loaded feed, using the same uid and feedType rules as
	 * refreshFeeds.
	 */
	public void loadMoreFeeds() {
		loading = true;
		refreshButton.startRefresh();
		RequestParams params = new RequestParams();
		params.put("uid", (this.isOwnProfile&&!onlyMine) ? ""
				: String.valueOf(this.mother.getId()));
		// The cursor is the last feed's id and create date; with no feeds both are sent empty.
		params.put("feedID", this.feeds.size() > 0 ? String
				.valueOf(this.feeds.get(this.feeds.size() - 1).getId()) : "");
		params.put("upTime",
				this.feeds.size() > 0 ? this.feeds.get(this.feeds.size() - 1)
						.getCreateDate() : "");
		
		params.put("feedType", String.valueOf(viewType.ordinal()));

		httpClient.request(this, ApiAction.MMB_FEEDDOWN, params,
				new HttpCallbackStringHandler(this, false) {
					@Override
					public void onSuccess(ArrayList<Feed> array) {
						loading = false;
						hasMore = true;
						pageIndex++;
						feedAdapter.addFeeds(array);
						feedAdapter.notifyDataSetChanged();
						// A short page ends paging: for example 4 results remove the footer and
						// scroll listener, so onScroll no longer fires.
						if (array.size() < 10) {
							feedList.removeFooterView(loadMoreView);
							feedList.setOnScrollListener(null);
							hasMore = false;
						}
						
						refreshButton.stopRefresh();
					}
					@Override
					public void onFailure(String errorMessage) {
						// On failure the footer and scroll listener stay, so the next scroll to
						// the bottom tries again.
						loading = false;
						refreshButton.stopRefresh();

					}
					
				});
	}

	
	public void onLeftBttonClick(View view) {
		this.finish();
	}
	
	public void showPopup(View v){
		sharePopup.show(v, PopupGravity.CENTER);
		com.wbtech.ums.a_2.c(this, "HOME_POP");
	}
	public void onRightBttonClick(View view) {
		QuickActionDialog dialog = new QuickActionDialog(this, R.layout.home_quik_dialog, new HomeQuickDialogListener(this), R.style.fullscreen_dialog_style);
		dialog.show();
	}

	@Override
	public void onPopupStateChanged(boolean dismissed, int itemid) {
		if(dismissed){
			rotateTriangle.rotateForward();
		}
		else{
			rotateTriangle.rotateBack();
		}
		
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onScroll(AbsListView _view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// True when the last row is visible, e.g. first 5 plus 6 visible equals 11 total, and no
		// request is running.
		if (firstVisibleItem + visibleItemCount == totalItemCount && !loading && loadState == 0) {
			
			loadMoreFeeds();
		}
	}

	@Override
	public void onFeedUpdated() {
		feedAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.cover:
			showCoverSourceDialog();
			com.wbtech.ums.a_2.c(this, "HOME_SET_COVER");
			break;
		case R.id.refresh_button:
			refreshFeeds();
			break;
		case R.id.request_add_friend:
			inviteFriend();
			break;
		case R.id.accept:
			acceptFriend();
			break;
		case R.id.refuse:
			refuseFriend();
			break;
		case R.id.title_widget:
			sharePopup.show(view, PopupGravity.CENTER);
			break;

		default:
			break;
		}
	}

	/**
	 * Only the own profile can change its cover; whichever source item is chosen opens the same
	 * image-source dialog.
	 */
	public void showCoverSourceDialog() {
		if (!isOwnProfile)
			return;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("选择封面来源");
		builder.setItems(R.array.image_from, new DialogInterface.OnClickListener() {
		    @Override
			public void onClick(DialogInterface dialog, int which) {
		    	showImageSourceDialog();
		    }
		});

		builder.create().show();
		
	}

	/**
	 * The result only updates the mother object; the header shows it the next time refreshProfile
	 * runs.
	 */
	public void inviteFriend() {
		RequestParams params = new RequestParams();
		params.put("rid", mother.getId());

		httpClient.request(this, ApiAction.MMB_USERFDINVITE, params,
				new HttpCallbackBytesHandler(this, false) {
					@Override
					public void onSuccess(Relation relation) {
						mother.setRelation(relation.getRelation());
						mother.setCommFriendCount(relation.getCount());
					}
				});
	}

	/**
	 * On success the relation is set to 1 locally and every friend control in the header is
	 * hidden.
	 */
	public void acceptFriend() {
		RequestParams params = new RequestParams();
		params.put("rid", mother.getId());
		params.put("dc", "yes");
		httpClient.request(this, ApiAction.MMB_USERFDHANDLE, params,
				new HttpCallbackBytesHandler(this, true) {
					@Override
					public void onSuccess(String message) {
						mother.setRelation(1);
						requestFriendButton.setVisibility(View.GONE);
						tipText.setVisibility(View.GONE);
						acceptRefuseLayout.setVisibility(View.GONE);
					}
				});
	}

	/**
	 * On success the relation is set to 0 locally and the request button is shown in place of
	 * accept and refuse.
	 */
	public void refuseFriend() {
		RequestParams params = new RequestParams();
		params.put("rid", mother.getId());
		params.put("dc", "no");

		httpClient.request(this, ApiAction.MMB_USERFDHANDLE, params,
				new HttpCallbackBytesHandler(this, true) {
					@Override
					public void onSuccess(String message) {
						mother.setRelation(0);
						acceptRefuseLayout.setVisibility(View.GONE);
						requestFriendButton.setVisibility(View.VISIBLE);
					}
				});
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only request code 5 triggers a feed reload.
		if (requestCode == 5) {
			refreshFeeds();
		}
	}

	Uri imageUri;
	UploadHandle imageUploader;

	@Override
	public void prepareUpload(Uri imageUri, UploadHandle imageUploader) {
		this.imageUri = imageUri;
		this.imageUploader = imageUploader;
	}

	/**
	 * Sends the uploaded url as the new cover; the server's returned cover value is stored and
	 * shown through AppUtils.getCoverUrl.
	 */
	public void uploadCover(String url) {
		RequestParams params = new RequestParams();
		params.put("mid", String.valueOf(mother.getId()));
		params.put("mediaUrl", url);

		httpClient.request(this, ApiAction.MMB_UPCOVER, params,
				new HttpCallbackBytesHandler(this, false) {

					@Override
					public void onSuccess(String cover) {
						mother.setCoverUrl(cover);
						String url = AppUtils.getCoverUrl(
								HomeActivity.this.mother.getId(), cover);
						imageLoader.displayImage(url, coverImage,
								ImageOptions.COVER);
					}
				});
	}

	@Override
	public void uploadImage(String fileName) {

		Bitmap bitmap = BitmapFactory.decodeFile(fileName);
		if (bitmap == null) {
			Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
			return;
		}
		String sizes = UploadConfig.buildSizeParam(HomeActivity.this,new int[] {
				bitmap.getWidth(), bitmap.getHeight() });
		// Indeterminate and not cancelable; it is dismissed only in the success callback, before
		// uploadCover saves the uploaded url.
		final ProgressDialog dialog = ProgressDialog.show(HomeActivity.this, "提示", "正在上传", true, false);
		dialog.show();
		ImageUploader.upload(this, AccountManager.getInstance().getUploadToken(), UploadConfig.BUCKET, sizes, imageUri, imageUploader, 
				new CosCallback() {
					@Override
					public void onSuccess(String url) {
						dialog.dismiss();
						uploadCover(url);
					}
				});
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.b_2.a(this);
		com.wbtech.ums.a_2.b(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads the signed-in member on each resume so changes made on other screens show in
		// the header.
		if(isOwnProfile){
			//view self
			this.mother = AccountManager.getInstance().getCurrentMother();
			refreshProfile();
		}
		com.umeng.a.b_2.b(this);
		com.wbtech.ums.a_2.c(this);
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the comment task so its posts stop reaching views of the destroyed activity.
		refreshTask.cancel();
	}

}
