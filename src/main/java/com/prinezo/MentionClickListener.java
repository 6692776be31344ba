package com.prinezo;

import android.view.View;

import com.prinezo.feed.Badge;

/**
 * Tapping a mentioned user starts a reply to them. The comment box becomes bubble_tip + "<note>:",
 * and the note-to-label (member id) pair is recorded in mentions.
 */
final class MentionClickListener implements View.OnClickListener 
{
  final private Badge entry;
  private FeedCommentAdapter owner;
  
  MentionClickListener(FeedCommentAdapter paramFeedCommentAdapter, Badge paramMentionEntry)
  {
    this.owner = paramFeedCommentAdapter;
    this.entry = paramMentionEntry;
  }
  
  @Override
  public final void onClick(View v)
  {
  	owner.activity.commentInput.setText("");
  	
    String str = owner.activity.getResources().getString(R.string.bubble_tip) + "<" + this.entry.getNote() + ">:";
  	owner.activity.mentionMap.put(this.entry.getNote(), this.entry.getLabel());
  	
  	owner.activity.commentInput.setText(str);
  	// The cursor goes to the end so typing continues after the prefix.
  	owner.activity.commentInput.setSelection(str.length());

  	owner.activity.commentInput.requestFocus();
  }
}
