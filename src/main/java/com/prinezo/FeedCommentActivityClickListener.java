package com.prinezo;

import android.view.View;
import android.widget.Toast;

import java.util.Iterator;

final class FeedCommentActivityClickListener implements View.OnClickListener {
    FeedCommentActivityClickListener(FeedCommentActivity activity) {
		this.activity=activity;
	}
    private FeedCommentActivity activity ;
    @Override
    public final void onClick(View v) {
        // Clicks from any other view id are ignored.
        switch(v.getId())
        {
        default:
            return;

        case R.id.ani_exit:
           activity.finishWithResult();
           return;
           
   	    case R.id.send_btn:
   			String text = activity.commentInput.getText().toString();
   			
   			if (text == null || text.length() <4) //限制，至少输入4个字
   			{
   				Toast.makeText(activity, "你输入的评论太简短了", Toast.LENGTH_LONG).show();
   				return;
   			}
   			// Only the first reply target is used. Its "bubble_tip<key>:" prefix is stripped from the
   			// text before posting as a reply. An empty map posts a plain comment with empty key
   			// and value.
   			Iterator iterator = activity.mentionMap.keySet().iterator();
   			if (iterator.hasNext())
   			{
   				String key = (String) iterator.next();
   				String value = (String) activity.mentionMap.get(key);
   				String str = text.replace(activity.getResources().getString(R.string.bubble_tip)+"<"+key+">"+":", "");
   				activity.postComment(str, key, value);
   			}
   			else
   			{
   				activity.postComment(text, "", "");
   			}
   			break;
        }
    }

}
