/*
 * Handles a loaded page of a feed item's comments for FeedCommentActivity, reading and writing the
 * activity's fields directly. On the first page it fills the header with the author's avatar and
 * badge, the friend avatar or feed-kind icon, and the post's text and image. It then installs a
 * fresh comment adapter and the send button's listener. Later pages are merged into the item kept
 * from earlier pages, so activity.feedItem ends up holding every comment loaded so far. After each
 * non-null response it ends the pull-list refresh, sets the footer, and advances activity.page.
 */
package com.prinezo;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.android.common.util.ApiUtils;
import com.prinezo.constants.ApiEndpoint;
import com.prinezo.constants.FeedIcon;
import com.prinezo.decoder.AppUtils;
import com.prinezo.decoder.PhotoManager;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.Badge;
import com.prinezo.feed.FeedItem;
import com.prinezo.feed.ShareRecord;
import com.prinezo.image.DisplayOption;
import com.prinezo.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

final class FeedCommentLoadCallback extends ResponseCallback
{
	/**
	 * Every result is written into this activity's fields rather than returned.
	 */
	private FeedCommentActivity activity;
    FeedCommentLoadCallback(FeedCommentActivity activity,Context context, boolean showDialog, String title, String message, boolean cancelable)
    {
        super(context, true, title, message, true);
        this.activity = activity;
    }

    @Override
    public final void onError(ApiEndpoint apiendpoint, ResponseStatus responsestatus, int i)
    {
        // Errors go to ResponseCallback unchanged, and page does not advance, because only
        // onSuccess increments it.
        super.onError(apiendpoint, responsestatus, i);
    }
    
    @Override
    public final void onSuccess(Object... results)
    {
    	// Size of the comment list gathered before this response. A later page is inserted at this
    	// index, which appends it. The value stays 0 when no item has loaded yet.
    	int tVal = 0;
    	// A null first result leaves every field, the refresh state and page untouched.
    	if(results[0] != null){
    	   // The previous item is kept in feed before feedItem is overwritten, so a later page can
    	   // be merged into it below.
    	   if(activity.feedItem!=null){
    		   tVal=activity.feedItem.getImages().size();
    		   activity.feed = activity.feedItem;
    	   }
    	   activity.feedItem =(FeedItem) results[0];
		   // Copy of this page's comments, taken before any list is changed, so it survives the
		   // clear on page 1.
		   ArrayList<ShareRecord> records = new ArrayList<ShareRecord>();
		   records.addAll(activity.feedItem.getImages());
		   // The like count is used as the total page count. It is compared with page to stop
		   // load-more.
		   activity.pageSize=activity.feedItem.getLikeCount();
    	   if(activity.page == 1){
    		   // The header is only built while commentsLoaded is false.
    		   if(!activity.commentsLoaded){
    			   //load head icon and text content
    			   String url = AppUtils.getHeadUrl(activity.feedItem.getAuthor().getLabel(),
  					activity.feedItem.getAuthor().getTag());
    			   
    			   // The avatar URL is built from the author's label and tag and shown with
    			   // rounded corners.
    			   ImageLoader.getInstance().displayImage(url, activity.headerAvatar, DisplayOption.ROUNDED_CORNER, false);
    			   
    			   // Levels other than "0" and "20" map to badge index level minus one; for
    			   // example, level "3" shows icons[2]. Level "0" shows no badge, and a
    			   // non-numeric level makes Integer.valueOf throw.
    			   if(!activity.feedItem.getAuthor().getLevel().equals("0") && !activity.feedItem.getAuthor().getLevel().equals("20")){
    				   int icon= (Badge.icons)[Integer.valueOf(activity.feedItem.getAuthor().getLevel())-1];
    				   activity.headerSmile.setImageResource(icon);
    			   }
    			   // Level "20" always takes the last badge, whatever the table's length.
    			   if(activity.feedItem.getAuthor().getLevel().equals("20")){
    				   int icon= (Badge.icons)[(Badge.icons).length-1];
    				   activity.headerSmile.setImageResource(icon);
    			   }
    			   
    			   // Friend feeds show the first parsed friend's avatar as a small circle. Any
    			   // other kind shows its own icon resource.
    			   if(activity.feedItem.getFeedKind() == FeedIcon.MB_FEED_FRIEND)
    			   {
    				   List<Badge> friendList = activity.feedItem.parseFriendList();
    				   // With no friends parsed, headerImage is left as it was.
    				   if(friendList.size() > 0){
    					   Badge friend = friendList.get(0);
    					   String url2 = AppUtils.getHeadUrl(friend.getLabel(), friend.getTag());
    					   ImageLoader.getInstance().displayImage(url2, activity.headerImage, DisplayOption.CIRCLE_MIN, false);
    				   }
    			   }
    			   else
    			   {
    				   //不是关注的人的信息
    				   activity.headerImage.setImageResource(activity.feedItem.getFeedKind().getIconRes());
    			   }
    			   // Media posts with a non-zero reply count show a sized image beside the text.
    			   // With zero replies, only the text is shown, on a different background.
    			   if(activity.feedItem.isMediaPost()){
    	    		   if(activity.feedItem.getReplyCount()!=0){
    	    	    	   String imgUrl = activity.feedItem.getRawData();
    	    	    	   // relative upload paths are served from the upload host
    	   				   if(imgUrl!=null && !imgUrl.startsWith("http") && imgUrl.contains("edevfdzh")){
    	   					   imgUrl="http://www.app.example/upload/"+imgUrl;
    	   				   }
    	   				   // Places the text block to the right of a view given by a fixed
    	   				   // resource id.
    	   				   RelativeLayout.LayoutParams resultLayout = (android.widget.RelativeLayout.LayoutParams) activity.headerLayout.getLayoutParams();
    	   				   resultLayout.addRule(RelativeLayout.RIGHT_OF, 2131427397);
    	   				   activity.headerLayout.setLayoutParams(resultLayout);
    	   				     
    	   				   activity.headerMedia.setVisibility(View.VISIBLE);
    	   				   RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.headerMedia.getLayoutParams();
    	   				   // 2 dp, converted to pixels for the screen's density.
    	   				   params.rightMargin = AppUtils.dpToPx(activity, 2.0f);
    	   				   activity.headerMedia.setLayoutParams(params);
    	   				   // The display width comes from the avatar-width dimension, and the
    	   				   // height below keeps the image's aspect ratio.
    	   				   int wImg = (int) activity.headerMedia.getContext().getResources().getDimension(R.dimen.image_avartar_width);
    			           int[] imgsize = PhotoManager.parseImageSize(imgUrl);
    			           if (imgsize != null) {
    			                int w = imgsize[0];
    			                int h = imgsize[1];
    			                // Integer arithmetic: for wImg 120 and a 400x300 image, hImg =
    			                // 120*300/400 = 90.
    			                int hImg = wImg*h/w;
    			                // These new params carry only width and height, and they replace
    			                // the params set just above.
    			                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(wImg,hImg);
    			                activity.headerMedia.setLayoutParams(params2);
    			                activity.headerMedia.setScaleType(ImageView.ScaleType.FIT_XY);    			            
    			           }else{
    			                // Without a parsed size, the view keeps its params and the image
    			                // is aligned to the start instead of stretched.
    			                activity.headerMedia.setScaleType(ImageView.ScaleType.FIT_START);
    			           }   			
    	   				   
    	   				  // The target width is appended to the image URL as a query suffix.
    	   				  String img = imgUrl + "?imageView/2/w/" +wImg;
    	   				   ImageLoader.getInstance().displayImage(img, activity.headerMedia, null, false);
    	   				   activity.headerCountText.setVisibility(View.VISIBLE);
    	   				   activity.headerCountText.setBackgroundResource(R.drawable.feed_brand_bg);
    			           activity.headerCountText.setText(Html.fromHtml(activity.feedItem.getText()));
    	    	       }else{
    	    		       RelativeLayout.LayoutParams resultLayout = (android.widget.RelativeLayout.LayoutParams) activity.headerLayout.getLayoutParams();
	   				       // Without replies, the text block sits to the right of the feed content
	   				       // image instead.
	   				       resultLayout.addRule(RelativeLayout.RIGHT_OF, R.id.feedContent_img);
	   				       activity.headerLayout.setLayoutParams(resultLayout);
    	    		       activity.headerCountText.setVisibility(View.VISIBLE);
    	    		       activity.headerCountText.setBackgroundResource(R.drawable.sharevideo_bg);
    	    		       activity.headerCountText.setText(Html.fromHtml(activity.feedItem.getText()));
    	    	       }
    			   }else
    			   {
    				   // For non-media posts, the text block is also placed to the right of the
    				   // feed content image.
    				   RelativeLayout.LayoutParams resultLayout = (android.widget.RelativeLayout.LayoutParams) activity.headerLayout.getLayoutParams();
    				   resultLayout.addRule(RelativeLayout.RIGHT_OF, R.id.feedContent_img);
    				   activity.headerLayout.setLayoutParams(resultLayout);
    				   //普通的原创帖子
    				   if(ApiUtils.hasPicture(activity.feedItem.getRawData()))
    				   {
    					   // The raw data is used as the image URL, with the same upload-host
    					   // prefixing as in the media branch.
    					   String imgUrl = activity.feedItem.getRawData();
       				       if(imgUrl!=null && !imgUrl.startsWith("http") && imgUrl.contains("edevfdzh")){
       					     imgUrl="http://www.app.example/upload/"+imgUrl;
       				       } 
    					   activity.headerMedia.setVisibility(View.VISIBLE);
    					   RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.headerMedia.getLayoutParams();
    					   // The image goes below the top view with a 10 dp gap.
    					   params.addRule(RelativeLayout.BELOW, R.id.feedContent_topView);
    					   params.topMargin = AppUtils.dpToPx(activity, 10.0f);
    					   activity.headerMedia.setLayoutParams(params);
    					   ImageLoader.getInstance().displayImage(imgUrl, activity.headerMedia, null, false);
    				   }
    				   activity.headerCountText.setVisibility(View.VISIBLE);
    				   // Text comes from the "rich" entry of buildRichContent and is rendered as
    				   // HTML; it is shown whether or not there is a picture.
    				   activity.headerCountText.setText(Html.fromHtml((String) activity.feedItem.buildRichContent().get("rich")));
    			   }
    			   
    			   // load header
    			   
    			   activity.listView.addHeaderView(activity.headerView);
 	
    			   activity.setUIEnabled(true);
    		   }
    		   // A new adapter is set on every first-page load, after any header view was added.
    		   // Older ListView versions accept header views only before setAdapter.
    		   activity.commentAdapter = new FeedCommentAdapter(activity);
    		   activity.listView.setAdapter(activity.commentAdapter);
			   // The send button gets its listener only once a first page has arrived.
			   activity.sendButton.setOnClickListener(activity.submitClickListener);
    	   }
    	   // This is the new response's own list, because feedItem still points at the new item
    	   // here.
    	   ArrayList<ShareRecord> cmtList = activity.feedItem.getImages();
    	   activity.pageSize=activity.feedItem.getLikeCount();
    	   // An empty page changes neither the list nor the load-more state, yet page still
    	   // advances below.
    	   if(cmtList!=null && cmtList.size() > 0) 
    	   {
    		   // On page 1, clearing the list and re-adding the saved copy leaves the new item
    		   // with the same comments.
    		   if(activity.page == 1)
    		   {
    			   activity.feedItem.getImages().clear();
    			   activity.feedItem.getImages().addAll(0,records);
    		   }
    		   else{
    			   // This page's comments go after the earlier ones, and feedItem is pointed back
    			   // at the accumulated item. Example: with 10 comments loaded and 10 more
    			   // arriving, tVal is 10 and the list ends with 20.
    			   activity.feed.getImages().addAll(tVal,records);
    			   activity.feedItem=activity.feed;
    		   }
    		   activity.commentAdapter.notifyDataSetChanged();
    		   // Checked before the increment, so this is the page just loaded. Example: with
    		   // pageSize 3, loading page 3 turns load-more off.
    		   if(activity.pageSize == activity.page)
    			   activity.pullDownList.setFooterEnabled(false);
    		   else
    			   activity.pullDownList.setFooterEnabled(true);
    	   }
    	   else if(activity.page != 1)
    	   {
    		   // feedItem is pointed back at the accumulated item, which drops the empty response.
    		   activity.feedItem=activity.feed;
    	   }
    	   // Runs for every non-null response, whether empty or not.
    	   activity.pullDownList.onRefreshComplete();
    	   // Advancing after the footer check makes the next request ask for the following page.
    	   activity.page++;
    	} 
   }
}
