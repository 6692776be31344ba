/*
 * Shows one answer as a list header and pages its comments beneath it. onCreate reads the ItemList
 * "question" from the intent and fills the header from it and its Product, then calls onRefresh.
 * Refresh asks ansOne for page 1 through QuestionCommentLoadTask. Load more records the comment
 * count and asks for the next page through QuestionCommentAppendTask. Both tasks are built with
 * this activity, and comments, page and lastCount are package-level fields.
 */
package com.prinezo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinezo.api.ApiClient;
import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.ItemList;
import com.prinezo.feed.Product;
import com.prinezo.view.xlistview.water.XListView.ListViewListener;
import com.prinezo.view.xlistview.water.XListView;

import java.util.ArrayList;

/**
 * 该问题的更多评论
 * 
 * 
 */
public class SquareQuestionCommentActivity extends Activity implements
		ListViewListener {
	private TextView titleView;
	private ItemList question;
	/**
	 * Read once in onCreate and reused by every request.
	 */
	private String token;

	/**
	 * Refresh goes back to page 1. Only onLoadMore advances it.
	 */
	int page = 1;
	int pageCount = 0;
	/**
	 * Snapshot of comments.size() taken just before each load-more request.
	 */
	int lastCount = 0;
	ArrayList comments = new ArrayList();
	/**
	 * Created at field initialisation with this activity.
	 */
	QuestionCommentAdapter adapter = new QuestionCommentAdapter(this);

	XListView listView;
	private Button actionButton;
	private Button backButton;
	ProgressBar progressBar;
	/**
	 * 图片下载配置
	 */
	private SimpleImageLoadingListener imageLoaderOptions = new FadeInImageListener();

	/**
	 * 加载结束后隐藏进度条并停止列表的刷新和加载
	 */
	final void resetList() {
		progressBar.setVisibility(View.GONE);
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setHeaderTime(com.baidu.android.common.util.ApiUtils.getRefreshTime());
	}

	/**
	 * 刷新
	 */
	@Override
	public final void onRefresh() {
		// After loading pages 1 to 3, refresh goes back to page 1 and uses the load task instead
		// of the append task.
		page = 1;
		QuestionCommentLoadTask callback = new QuestionCommentLoadTask(
				this,this);
		new ApiClient(this).ansOne(token, page, question.getId(),
				callback);

	}

	/**
	 * 载入更多
	 */
	@Override
	public final void onLoadMore() {
		// Taken before page++ and the request, so it reflects the rows already shown.
		lastCount = comments.size();
		QuestionCommentAppendTask callback = new QuestionCommentAppendTask(
				this,this);
		// From page 1 this requests page 2.
		page++;
		new ApiClient(this).ansOne(token, page, question.getId(),
				callback);
	}

	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.square_question_more_comment);
		Intent i = getIntent();
		question = (ItemList) i.getSerializableExtra("question");
		token = com.baidu.android.common.util.ApiUtils.getLoginPref(this, "token");

		// The question extra must be present, since its product is read directly.
		Product product = question.getItem();
        backButton=(Button)findViewById(R.id.btn_left);
        backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new QuestionCommentCloseListener(this));
		actionButton = (Button) findViewById(R.id.btn_right);
		actionButton.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.tv_title_text);
		titleView.setText("该答案的更多评论");
		listView = (XListView) findViewById(R.id.lv_content);

		View v = LayoutInflater.from(SquareQuestionCommentActivity.this)
				.inflate(R.layout.square_question_header, null);
		TextView text = (TextView) v
				.findViewById(R.id.tv_summary);
		TextView title = (TextView) v.findViewById(R.id.tv_title);
		TextView content = (TextView) v
				.findViewById(R.id.tv_content);
		TextView body = (TextView) v
				.findViewById(R.id.tv_body);
		TextView date = (TextView) v
				.findViewById(R.id.tv_date);
		ImageView header = (ImageView) v
				.findViewById(R.id.iv_header);
		ImageView level = (ImageView) v
				.findViewById(R.id.iv_level);
		ImageView image = (ImageView) v
				.findViewById(R.id.iv_image);

		text.setText(question.getFooter());
		// comment_main_title is used as a format string filled with the question title.
		title.setText(String.format(getResources().getString(
				R.string.comment_main_title), question.getTitle()));
		com.baidu.android.common.util.ApiUtils.setEmojiText(content, question.getNote());
		com.baidu.android.common.util.ApiUtils.setEmojiText(body, product.getNote());
		// The date is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and shown as a time-ago
		// string.
		date.setText(AppUtils.getTimeAgo("yyyy-MM-dd HH:mm:ss",question
				.getDate()));
		// The avatar URL is built from the product's label and tag.
		String url = AppUtils.getHeadUrl(
				product.getLabel(), product.getTag());
		ImageLoader.getInstance().displayImage(url, header, AppConfig.avatarOptions,
				imageLoaderOptions);

		level.setImageResource(product.getIconResId());
		String mediaUrl = question.getExtra();
		// The image view is shown only when the extra is non-blank.
		if (mediaUrl != null && mediaUrl.trim().length() > 0) {
			image.setVisibility(View.VISIBLE);
			// Relative paths containing the marker get the upload base prefixed; other relative
			// paths are passed unchanged.
			if (!mediaUrl.startsWith("http")) {
				if (mediaUrl.contains("edevfdzh"))
					mediaUrl = "http://www.app.example/upload/" + mediaUrl;
			}
			ImageLoader.getInstance().displayImage(mediaUrl, image, null, imageLoaderOptions);
		}

		progressBar = (ProgressBar) findViewById(R.id.pb_progress);
		listView.addHeaderView(v);
		// Load more is enabled from the start, unlike the square list screens.
		listView.setFooterEnabled(true);
		listView.setAdapter(adapter);
		listView.setRefreshListener(this);
		this.onRefresh();

	}

}
