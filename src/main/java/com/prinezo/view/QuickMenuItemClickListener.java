/*
 * Item-click handler for the quick-response menu. It dismisses the shown dialog and finds the
 * tapped row's PostAction, then maps it through a lazily built table to a case number. Each case
 * passes a StatEvent name to com.umeng.a.a_2.a and runs the matching action on the
 * NoteDetaiQuickRspDialog: vote, quote, comment, forward, flower, message or delete.
 */
package com.prinezo.view;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinezo.MessageChatActivity;
import com.prinezo.PostType;
import com.prinezo.PublishActivity;
import com.prinezo.StatEvent;
import com.prinezo.decoder.AppUtils;

final class QuickMenuItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Table from PostAction ordinal to case number; it stays null until the first click builds it.
	 */
	private static int[] actionOrdinals;
	private final Dialog shownDialog;
	private NoteDetaiQuickRspDialog dialog;

	QuickMenuItemClickListener(NoteDetaiQuickRspDialog dialog,
			Dialog shownDialog) {
		this.dialog = dialog;
		this.shownDialog = shownDialog;
	}

	/**
	 * Builds the table once and then returns the cached array. Example: VOTE maps to 1 and DEL to
	 * 7. A slot left unassigned keeps 0 and reaches the default branch. Each assignment catches
	 * NoSuchFieldError, so a constant missing at run time is skipped instead of failing the whole
	 * build.
	 */
	private static int[] buildActionOrdinals() {
		int[] ordinals = QuickMenuItemClickListener.actionOrdinals;
		if (ordinals == null) {
			ordinals = new int[PostAction.values().length];
			try {
				ordinals[PostAction.COMMENT.ordinal()] = 3;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				ordinals[PostAction.DEL.ordinal()] = 7;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				ordinals[PostAction.FLOWER.ordinal()] = 5;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				ordinals[PostAction.FORWARD.ordinal()] = 4;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				ordinals[PostAction.QUOTE.ordinal()] = 2;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				ordinals[PostAction.SMS.ordinal()] = 6;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				ordinals[PostAction.VOTE.ordinal()] = 1;
			} catch (NoSuchFieldError ignored) {
			}
			QuickMenuItemClickListener.actionOrdinals = ordinals;
		}
		return ordinals;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The menu dialog closes before any action runs, so it is already gone when another screen
		// or dialog opens.
		this.shownDialog.dismiss();
		// position indexes the dialog's items list, so it must match the order in which the menu
		// adapter shows rows.
		PostAction action = dialog.items.get(position).action;
		switch (buildActionOrdinals()[action.ordinal()]) {
		case 1:
			com.umeng.a.a_2.a(this.dialog.activity,
					StatEvent.SQUARE_POST_DETAIL_MENU_VOTE.name());
			// Voting and the later actions all work on the reply's id, not the note's.
			dialog.vote(dialog.reply.getId());
			break;
		case 2:
			com.umeng.a.a_2.a(this.dialog.activity,
					StatEvent.SQUARE_POST_DETAIL_MENU_REFRENCE.name());
			Intent quoteIntent = new Intent(this.dialog.activity, PublishActivity.class);
			// Quoting sends the note id as the notes id and the reply id as the reply id; the
			// result comes back under request 888.
			quoteIntent.putExtra("com.prinezo.sth_publish", PostType.POST_QUOTE.ordinal());
			quoteIntent.putExtra("com.prinezo.sth_publish_notes_notes_id", this.dialog.note.getId());
			quoteIntent.putExtra("com.prinezo.sth_publish_notes_notes_repid",
					this.dialog.reply.getId());
			this.dialog.activity.startActivityForResult(quoteIntent, 888);
			break;
		case 3:
			com.umeng.a.a_2.a(this.dialog.activity,
					StatEvent.SQUARE_POST_DETAIL_MENU_COMMENT.name());
			Intent commentIntent = new Intent(this.dialog.activity, PublishActivity.class);
			commentIntent.putExtra("com.prinezo.sth_publish",
					PostType.QUESTION_COMM.ordinal());
			// Commenting puts the reply id in both id extras, unlike quoting, and its result comes
			// back under request 999.
			commentIntent.putExtra("com.prinezo.sth_publish_notes_notes_id",
					this.dialog.reply.getId());
			commentIntent.putExtra("com.prinezo.sth_publish_notes_notes_repid",
					this.dialog.reply.getId());
			this.dialog.activity.startActivityForResult(commentIntent, 999);
			break;
		case 4:
			com.umeng.a.a_2.a(this.dialog.activity,
					StatEvent.SQUARE_POST_DETAIL_MENU_FOWARD.name());
			dialog.showShareMenu(dialog.reply.getId());
			break;
		case 5:
			com.umeng.a.a_2.a(this.dialog.activity,
					StatEvent.SQUARE_POST_DETAIL_MENU_FLOWER.name());
			// Flowers and messages both use the reply item's label and note.
			AppUtils.showFlowerDialog(dialog.activity, dialog.reply.getItem().getLabel(), dialog.reply.getItem().getNote());
			break;
		case 6:
			com.umeng.a.a_2.a(this.dialog.activity,
					StatEvent.SQUARE_POST_DETAIL_MENU_SMS.name());
			Intent chatIntent = new Intent(this.dialog.activity, MessageChatActivity.class);
			chatIntent.putExtra("mid", this.dialog.reply.getItem().getLabel());
			chatIntent.putExtra("nick", this.dialog.reply.getItem().getNote());
			this.dialog.activity.startActivity(chatIntent);
			break;
		case 7:
			com.umeng.a.a_2.a(this.dialog.activity,
					StatEvent.SQUARE_POST_DETAIL_MENU_DELETE.name());
			// Deletion receives the whole reply object rather than its id.
			dialog.deleteReply(dialog.reply);
			break;
		default:
			break;
		}
	}
}
