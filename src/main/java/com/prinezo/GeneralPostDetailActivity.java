/*
 * Shows a general post with its replies, building on PostDetailBaseActivity, which supplies
 * postId, pageNo, showAll, apiClient and the shared views. onCreate sets the layout and calls
 * initViews before onRefresh, so views exist before the first load. The overrides provide the
 * request, the list header and the reply adapter.
 */
package com.prinezo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.prinezo.adapter.ReplyAdapter;
import com.prinezo.api.ApiAction;
import com.prinezo.api.params.RequestParams;
import com.prinezo.pojo.PostReply;

import java.util.ArrayList;

public class GeneralPostDetailActivity extends PostDetailBaseActivity{
	ArrayList<PostReply> replies=new ArrayList<PostReply>();
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.post_detail);
	    initViews();
	    onRefresh();
	}
	@Override
	public void loadPost() {
		 RequestParams params = new RequestParams();
	 		params.put("postID", postId+"");
	 		params.put("pageNo", pageNo+"");
	 		// repID is sent empty, and "all" carries showAll as text.
	 		params.put("repID", "");
	 		params.put("all", showAll+"");
	 		apiClient.request(this, ApiAction.MMB_POSTONE, params, new PostDetailHandler(this,this,false));
	 		 
	}
	@Override
	void addHeader() {
		headerView=LayoutInflater.from(this).inflate(R.layout.general_post_detail_list_header,null);
	    
	    // The post title view is taken from this header, so it scrolls with the replies.
	    titleView = (TextView)headerView.findViewById(R.id.post_title);
	    replyListView.addHeaderView(headerView);
	}
	@Override
	void createAdapter() {
		replyAdapter=new ReplyAdapter(this,post,replies);
	}
	
}
