package com.prinezo;

import android.view.View;
import android.widget.Toast;

/**
 * Save button of the account page: reads the form into the activity's PostData, then registers a
 * new account or, with a "mother" extra, updates that account.
 */
final class SaveAccountClickListener implements View.OnClickListener {
	private final MMBAccountUpdate activity;

	SaveAccountClickListener(MMBAccountUpdate activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.agreeCheckBox.isChecked()) {
			Toast.makeText(activity, R.string.enterRule, Toast.LENGTH_LONG).show();
			return;
		}
		PostData post = activity.accountTask;
		post.account = activity.nameInput.getText().toString().trim();
		post.nickname = activity.phoneInput.getText().toString().trim();
		post.password = activity.birthDateInput.getText().toString().trim();
		post.birthday = MMBAccountUpdate.buildBabyJson(activity.selectedBabies);
		if (post.account.length() == 0 || post.nickname.length() == 0
				|| post.password.length() == 0 || post.gender == null
				|| post.city == null || post.birthday == null) {
			Toast.makeText(activity, R.string.fillAccountForm, Toast.LENGTH_LONG).show();
			return;
		}
		// The second password field must repeat the first.
		if (!post.password.equals(activity.birthTimeInput.getText().toString().trim())) {
			Toast.makeText(activity, R.string.passwordMismatch, Toast.LENGTH_LONG).show();
			return;
		}
		if (activity.motherInfo == null) {
			activity.registerAccount();
		} else {
			activity.updateAccount();
		}
	}
}
