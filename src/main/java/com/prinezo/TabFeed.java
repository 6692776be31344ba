/*
 * Shows a member's activity feed, either the signed-in user's own or another member's, under a
 * header with their profile and friendship state. onCreate reads the intent extras, picks the
 * member and the feed type, then requests the member's relation through loadUserInfo. bindHeader
 * builds the header once and creates the adapter over feedList. onRefresh and onLoadMore page the
 * feed through feedApi, while handle and onActivityResult edit items of feedList in place and then
 * notify the adapter. The static helpers take the activity as an argument and work directly on its
 * fields.
 */
package com.prinezo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinezo.api.ApiClient;
import com.prinezo.constants.AreaLevel;
import com.prinezo.constants.Permission;
import com.prinezo.database.DatabaseManager;
import com.prinezo.decoder.AppUtils;
import com.prinezo.decoder.PhotoManager;
import com.prinezo.decoder.RelationType;
import com.prinezo.feed.Ballot;
import com.prinezo.feed.FeedItem;
import com.prinezo.feed.ListingInfo;
import com.prinezo.feed.ShareRecord;
import com.prinezo.popup.MenuItem;
import com.prinezo.popup.PopupListener;
import com.prinezo.popup.PopupMenu;
import com.prinezo.view.ImageViewWithUnderText;
import com.prinezo.view.RefreshImageButton;
import com.prinezo.view.RotateTriangle180;
import com.prinezo.view.bangmenu.ArcMenu;
import com.prinezo.view.xlistview.water.XListView.ListViewListener;
import com.prinezo.view.xlistview.water.XListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TabFeed extends SelectImageActivity implements PushEventHandler,
        PopupListener, ListViewListener {
    // 信息流
    private String memberId;
    /**
     * Built lazily by showCoverDialog and kept for reuse.
     */
    AlertDialog coverDialog;
    XListView listView;
    TextView emptyView;
    ProgressBar progressBar;
    /**
     * Backing list of feedAdapter. handle and onActivityResult change its items in place, and
     * onLoadMore reads its last item as the paging cursor.
     */
    ArrayList<FeedItem> feedList = new ArrayList<FeedItem>();
    Context context;
    private ApiClient feedApi;
    String token;
    TextView titleText;
    private Button followButton;
    PopupMenu feedMenu;
    private Button allButton;
    /**
     * Comes from the "all" extra (default true). When true, the feed requests send an empty member
     * id instead of memberId.
     */
    private boolean showAll;
    /**
     * Comes from the "tab" extra (default true). False shows a back button in the title bar and
     * lets the back key reach super.
     */
    private boolean showTab;
    boolean isSelf;
    private View headerView;
    private RotateTriangle180 triangleArrow;
    /**
     * Guards bindHeader so that inflating the header, adding it and creating the adapter happen
     * only on the first call.
     */
    private boolean headerAdded = false;
    /**
     * Passed to PhotoManager.buildPhotoPath when the upload path is built.
     */
    private int[] imageSize = new int[2];
    RelationType relation;
    ListingInfo userInfo;
    int commonFriendCount;
    /**
     * Created in bindHeader, so it stays null until bindHeader first runs.
     */
    FeedAdapter feedAdapter;

    private View.OnClickListener clickListener = new TabFeedClickListener(this);

    RefreshImageButton refreshButton;

    int unusedCounter;
    /**
     * Its ordinal is sent with every page request, so reordering FeedType changes what is
     * requested.
     */
    FeedType feedType;
    private SimpleImageLoadingListener imageOptions = new FadeInImageListener();
    int loadState = 0;

    private ArcMenu arcMenu;
    /**
     * One quick-menu entry per drawable, in this order; each index is passed to
     * QuickMenuClickListener as its position.
     */
    private static final int[] items = new int[] { R.drawable.add3,
            R.drawable.style4_never, R.drawable.style4_like };

    private void initArcMenu() {
        // The quick-publish arc menu is set up only on the user's own feed; otherwise it stays as
        // the layout left it.
        if (isSelf) {
            arcMenu = (ArcMenu) findViewById(R.id.arc_menu_layout);
            arcMenu.setVisibility(View.VISIBLE);
            final int itemCount = items.length;
            for (int i = 0; i < itemCount; i++) {
                ImageView item = new ImageView(this);
                item.setImageResource(items[i]);
                int position = i;
                Intent intent = new Intent(TabFeed.this, PublishActivity.class);
                arcMenu.addItem(item,
                        new QuickMenuClickListener(this, position, intent));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode, so any launched activity that returns 888 or
        // 777 triggers these paths.
        switch (resultCode) {
        case 888:
            // Result 888 reloads the first page only when it carries refresh_command set to true.
            if ((data != null)
                    && (data.getBooleanExtra("refresh_command", false))) {
                onRefresh();
                progressBar.setVisibility(View.VISIBLE);
            }
            break;
        case 777:
            if (data == null)
                break;
            // Result 777 carries new ShareRecords under "rsp" and the target feed id under "fid".
            // An empty list leaves everything unchanged.
            ArrayList<ShareRecord> shareAdded = (ArrayList<ShareRecord>) data
                    .getSerializableExtra("rsp");
            String fid = data.getStringExtra("fid");
            if (shareAdded.size() == 0)
                break;
            for (Object obj : feedList) {
                if (!(obj instanceof FeedItem))
                    continue;
                FeedItem item = (FeedItem) obj;
                if ((item.getId() == null) || !item.getId().equals(fid))
                    continue;
                List<ShareRecord> imageList = item.getImages();
                // Records go to the front, except on a media post with replies, where slot 0 is
                // kept and they go to index 1. Each insert lands at the same index, so records [a,
                // b] end up as [b, a, ...old].
                for (ShareRecord record : shareAdded) {
                    if ((item.isMediaPost() && (item.getReplyCount() == 0))
                            || !(item.isMediaPost()))
                        imageList.add(0, record);
                    else
                        imageList.add(1, record);
                }
                // Only the first item with that id is updated.
                break;
            }
            // Runs whenever shareAdded is non-empty, even if no item matched.
            feedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Sets loadState to 1 before asking for the first page.
        loadState = 1;
        // Sends an empty member id when showAll is set. The two empty strings stand where
        // onLoadMore passes the last feed id and media id.
        feedApi.feedUp(token, (showAll) ? "" : memberId, "", "",
                feedType.ordinal(), new FeedFirstPageCallback(this, context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.umeng.a.a_2.b();
        com.umeng.a.a_2.a(this, StatEvent.VIEW_HOME.name());
        setContentView(R.layout.tab_feed);
        context = this;
        feedApi = new ApiClient(this);
        Intent intent = getIntent();
        String mID = intent.getStringExtra("mid");
        showTab = intent.getBooleanExtra("tab", true);
        showAll = intent.getBooleanExtra("all", true);
        String currentUser = com.baidu.android.common.util.ApiUtils.readMotherObject().getLabel();
        // Without a "mid" extra the feed is the signed-in user's, which also makes isSelf true
        // below.
        memberId = (mID != null) ? mID : currentUser;
        feedType = (FeedType) intent.getSerializableExtra("type");
        // A missing "type" extra falls back to ALLFEED.
        feedType = (feedType == null) ? FeedType.ALLFEED : feedType;
        token = com.baidu.android.common.util.ApiUtils.getLoginPref(this, "token");
        isSelf = memberId.equals(currentUser);

        titleText = (TextView) findViewById(R.id.title);
        triangleArrow = (RotateTriangle180) findViewById(R.id.triangle);
        triangleArrow.setVisibility(View.VISIBLE);
        emptyView = (TextView) findViewById(R.id.empty);
        allButton = (Button) findViewById(R.id.confirm_btn);
        // The all button ends up hidden; only its listener stays set here.
        allButton.setVisibility(View.VISIBLE);
        allButton.setText("全部");
        allButton.setVisibility(View.GONE);
        allButton.setOnClickListener(clickListener);
        titleText.setText(R.string.tab_msg);
        // Standalone use (tab false) shows cancel_btn, wired to the shared click listener.
        if (!showTab) {
            followButton = (Button) findViewById(R.id.cancel_btn);
            followButton.setVisibility(Button.VISIBLE);
            followButton.setOnClickListener(clickListener);
        }
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        listView = (XListView) findViewById(R.id.list_view);
        // Pull-to-refresh is on and the load-more footer is off.
        listView.setPullRefreshEnabled(true);
        listView.setFooterEnabled(false);
        listView.setRefreshListener(this);
        titleText.setOnClickListener(clickListener);
        listView.setOnItemClickListener(new FeedItemClickListener(this));
        ArrayList<MenuItem> items = new ArrayList<MenuItem>();
        // Builds one popup entry per FeedType in declaration order, labelled with the constant's
        // label and bound to that type.
        for (FeedType type : FeedType.values()) {
            MenuItem item = new MenuItem();
            item.setLabel(type.label);
            items.add(item);
            item.setAction(new FeedTabClickListener(this, type));
        }
        feedMenu = new PopupMenu(this, 300, 500, items);
        feedMenu.setListener(this);
        // Requests the relation before the arc menu is set up. The arc menu only needs isSelf,
        // which is already set above.
        loadUserInfo(true);
        initArcMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.a.a_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.a.a_2.b(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When embedded as a tab, back is reported as unhandled and not passed to super, so this
        // activity does not finish itself on back.
        if (showTab) {
            switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
            default:
                break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPhotoSelected(String imagePath) {
    }

    @Override
    public final void uploadAndSend(Uri uri, com.upload.io.UploadExtra params) {
        // Builds the destination path from imageSize, then reads the token, member id and upload
        // token from the login prefs.
        String path = PhotoManager.buildPhotoPath(this, imageSize);
        String token = com.baidu.android.common.util.ApiUtils.getLoginPref(this, "token");
        String mid = com.baidu.android.common.util.ApiUtils.getLoginPref(this, "mid");
        String qiniuToken = com.baidu.android.common.util.ApiUtils.getLoginPref(this, "qiniu");
        // The dialog is indeterminate and not cancelable, and it is handed to UploadTask together
        // with the path.
        final ProgressDialog dialog = ProgressDialog.show(context, "提示",
                "正在处理", true, false);
        dialog.show();
        String appName = PhotoManager.appName;
        com.baidu.android.pushservice.d.e.a(this, qiniuToken, appName, path, uri, params,
                new UploadTask(this, dialog, token, mid, path));
    }

    @Override
    public final void handle(FeedUpdateType event, Object... args) {
        switch (event) {
        case SINGLE_FEED_SMILE:
            // args[0] is the feed id and args[1] is the new Ballot.
            String id = (String) args[0];
            Ballot vote = (Ballot) args[1];
            for (FeedItem item : feedList) {
                String oId = item.getId();
                if ((oId == null) || (!oId.equals(id)))
                    continue;
                List<Ballot> voteList = item.getMembers();
                // Removes at most one earlier ballot from the same owner, appends the new one,
                // then swaps it to the front. For example, [A, B, C] plus D gives [A, B, C, D] and
                // then [D, B, C, A]. A one-element list is unchanged by swap(0, 0).
                for (Ballot current : voteList) {
                    if (current.getOwner().getLabel()
                            .equals(vote.getOwner().getLabel())) {
                        voteList.remove(current);
                        break;
                    }
                }
                voteList.add(vote);
                Collections.swap(voteList, 0, voteList.size() - 1);
                feedAdapter.notifyDataSetChanged();
                // Stops at the first item with the matching id.
                break;
            }
            break;
        default:
            break;
        }
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // The arrow points up while the popup is visible and down when it hides.
        if (visible) {
            triangleArrow.rotateUp();
        } else {
            triangleArrow.rotateDown();
        }
    }

    @Override
    public final void onLoadMore() {
        // Pages from the last loaded item, whose id and media id form the cursor; both are empty
        // when the list is empty. The size before loading goes to FeedPageCallback.
        int count = feedList.size();
        String mediaId = "";
        String lastFeedId = "";
        if (count > 0) {
            FeedItem lastItem = feedList.get(count - 1);
            mediaId = lastItem.getMediaId();
            lastFeedId = lastItem.getId();
        }
        feedApi.feedDown(token, (showAll) ? "" : memberId, lastFeedId,
                mediaId, feedType.ordinal(), new FeedPageCallback(this, this,
                        count));
    }

    public final void loadUserInfo(boolean reLoad) {
        // Reads the token from the login prefs again rather than using the field. reLoad is only
        // forwarded to FeedLoadCallback.
        String token = com.baidu.android.common.util.ApiUtils.getLoginPref(this, "token");
        feedApi.userRelation(token, memberId, new FeedLoadCallback(this,
                context, reLoad));
    }

    public final void bindHeader() {
        Button friendButton;
        Button rejectButton;
        // The header is inflated once and reused, so its views are looked up and bound again on
        // every call.
        if (!headerAdded) {
            headerView = LayoutInflater.from(this).inflate(
                    R.layout.head_area_feed, null);
        }
        ImageView headUrl = (ImageView) headerView.findViewById(R.id.head_url);
        ImageView coverUrl = (ImageView) headerView
                .findViewById(R.id.cover_url);
        TextView userName = (TextView) headerView.findViewById(R.id.user_name);
        TextView age = (TextView) headerView.findViewById(R.id.age);

        coverUrl.setOnClickListener(clickListener);

        // userInfo is read here before any null check, so it must already be set when bindHeader
        // runs.
        String url = AppUtils.getHeadUrl(userInfo.getLabel(),
                userInfo.getTag());
        String cover = AppUtils.getCoverUrl(userInfo.getLabel(),
                userInfo.getTitle());
        // 加载封面
        if ((userInfo.getTitle() != null)
                && (userInfo.getTitle().trim().length() != 0)) {
            AppUtils.initImageLoader(this);
            ImageLoader.getInstance().displayImage(cover, coverUrl, null, imageOptions);
        }
        // 加载头像
        ImageLoader.getInstance()
                .displayImage(url, headUrl, AppConfig.photoOptions,
                        imageOptions);
        userName.setText(userInfo.getNote());

        // The price is the baby code (M or F and yyMMdd) that getBabyInfo reads, not a date.
        age.setText(AppUtils.getBabyInfo(userInfo.getPrice())[1]);
        View userInfoView = headerView.findViewById(R.id.user_info);
        // Profile details and relation controls are filled in only for another member's feed; on
        // the own feed user_info is hidden.
        if (!isSelf) {
            // In this branch isSelf is false, so the title becomes the member's note and
            // cancel_btn shows with BackClickListener.
            boolean self = isSelf;
            titleText = (TextView) findViewById(R.id.title);
            followButton = (Button) findViewById(R.id.cancel_btn);
            if (self) {
                titleText.setText(R.string.tab_msg);
            } else if (userInfo != null) {
                titleText.setText(userInfo.getNote());
                followButton.setVisibility(Button.VISIBLE);
                followButton.setOnClickListener(new BackClickListener(this));
            }
            userInfoView.setVisibility(View.VISIBLE);
            String babyInfoKey = userInfo.getPrice();
            String districtId = userInfo.getCategory();
            DatabaseManager manager = new DatabaseManager(this);
            // Looks up the district's name string. Its first three comma-separated parts fill the
            // area, city and district views.
            String districtName = (String) manager.execute(
                    Permission.District_Names_Read,
                    "/data/data/com.prinezo/databases/mmb_district.db", false, null, districtId,
                    AreaLevel.DISTRICT);
            // Appending ",," keeps indexes 1 and 2 in range, and the -1 limit keeps the empty
            // trailing parts. For example, "P,C" becomes "P,C,,", giving city "C" and district "".
            String city = (districtName + ",,").split(",", -1)[1];
            String district = (districtName + ",,").split(",", -1)[2];

            ImageViewWithUnderText baby_status = (ImageViewWithUnderText) userInfoView
                    .findViewById(R.id.baby_status);
            ImageViewWithUnderText area = (ImageViewWithUnderText) userInfoView
                    .findViewById(R.id.area);
            ImageViewWithUnderText city_view = (ImageViewWithUnderText) userInfoView
                    .findViewById(R.id.city);
            ImageViewWithUnderText district_view = (ImageViewWithUnderText) userInfoView
                    .findViewById(R.id.district);

            baby_status.setText(AppUtils.getBabyInfo(babyInfoKey)[1]);
            area.setText(districtName.split(",")[0]);
            city_view.setText(city);
            district_view.setText(district);
            TextView selfTabInfo = (TextView) headerView
                    .findViewById(R.id.self_tab_info);
            TextView otherTabInfo = (TextView) headerView
                    .findViewById(R.id.other_tab_info);
            friendButton = (Button) headerView.findViewById(R.id.friend_button);
            rejectButton = (Button) headerView.findViewById(R.id.reject_button);

            // Every relation shows the common-friend count. NO_RELATION adds an invite button,
            // RESPONSE_RELATION adds accept and reject buttons, REQUESTED_RELATION adds a waiting
            // note, and FRIENDSHIP adds nothing more.
            switch (relation) {
            case NO_RELATION:
                selfTabInfo.setText("共同好友数目" + commonFriendCount);
                friendButton.setVisibility(View.VISIBLE);
                friendButton.setText("申请好友");
                friendButton.setOnClickListener(new InviteClickListener(this,
                        friendButton, otherTabInfo, selfTabInfo));
                break;

            case RESPONSE_RELATION:
                selfTabInfo.setText("共同好友数目" + commonFriendCount);
                friendButton.setVisibility(View.VISIBLE);
                friendButton.setText("同意");
                rejectButton.setVisibility(View.VISIBLE);
                rejectButton.setText("拒绝");
                friendButton
                        .setOnClickListener(new AgreeFriendClickListener(this,
                                friendButton, rejectButton));
                rejectButton.setOnClickListener(new RejectFriendClickListener(
                        this, friendButton, rejectButton, otherTabInfo));
                break;

            case FRIENDSHIP:
                selfTabInfo.setText("共同好友数目" + commonFriendCount);
                break;

            case REQUESTED_RELATION:
                selfTabInfo.setText("共同好友数目" + commonFriendCount);
                otherTabInfo.setText("已经请求，等待对方确认");
                break;

            default:
                break;

            }
        } else {
            userInfoView.setVisibility(View.GONE);
        }
        headUrl.setOnClickListener(new MidFeedClickListener(this));
        refreshButton = (RefreshImageButton) headerView
                .findViewById(R.id.refresh);
        refreshButton.setOnClickListener(new FeedHeaderRefreshClickListener(this));
        // addHeaderView must come before setAdapter on older ListView versions, so both happen
        // together on the first bind only.
        if (!headerAdded) {
            listView.addHeaderView(headerView);
            feedAdapter = new FeedAdapter(this, feedList);
            listView.setAdapter(feedAdapter);
            headerAdded = true;
        }
    }

    // Does nothing with the selected cover file.
    static void setCoverImage(TabFeed feed, File file) {
    }

    /**
     * Creates the dialog on first use and reuses it after that. Showing it only when hidden keeps
     * repeated taps from stacking dialogs.
     */
    static void showCoverDialog(TabFeed feed) {
        if (feed.coverDialog == null) {
            feed.coverDialog = new AlertDialog.Builder(feed).setTitle("设置封面")
                    .setItems(new String[] { "相机", "相册" },
                            new ConfirmDialogListener(feed)).create();
        }
        if (!feed.coverDialog.isShowing()) {
            feed.coverDialog.show();
        }
    }

    // Ends the pull-to-refresh and load-more states of the list.
    static void finishLoading(TabFeed feed) {
        feed.listView.stopRefresh();
        feed.listView.stopLoadMore();
        // The empty view is shown only while feedList is empty. refreshButton is null until
        // bindHeader has run, which is why it is checked.
        feed.emptyView.setVisibility(feed.feedList.isEmpty() ? View.VISIBLE : View.GONE);
        feed.listView.setHeaderTime(com.baidu.android.common.util.ApiUtils.getRefreshTime());
        if (feed.refreshButton != null) {
            feed.refreshButton.stopSpin();
        }
    }

}
