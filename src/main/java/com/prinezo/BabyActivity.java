/*
 * Lets the user build a list of babies and returns it to the caller. Each baby is a row with an
 * avatar, birthday text and a hidden indicator. onCreate first adds a prompt row without a border,
 * then one row for each Caption in the "ownbaby" extra, and onDateSelected adds a row for each new
 * date. Every row is tagged with a Caption holding the bare birthday as title and the avatar index
 * as subtitle. finishWithBabies gathers the tags of all rows except the prompt row and returns
 * them in the "babys" extra.
 */
package com.prinezo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinezo.feed.Caption;

import java.util.ArrayList;

public class BabyActivity extends Activity implements DateSelectListener {

	private LinearLayout babyContainer;
	/**
	 * Row layouts in the order added; index 0 is the prompt row added first in onCreate, which
	 * finishWithBabies skips.
	 */
	ArrayList babyViews = new ArrayList();
	/**
	 * Avatars indexed by the style number stored in each Caption subtitle; any index outside 0..3
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private int[] avatarIds = { R.drawable.mps_c, R.drawable.mps_a,
			R.drawable.mps_b, R.drawable.mps_d };
	private ArrayList babies = new ArrayList();
	boolean changed = false;

	private void addBabyView(int id, String dateText, boolean addBorder) {
		LinearLayout babyLayout = new LinearLayout(this);
		babyLayout.setOrientation(LinearLayout.VERTICAL);
		if (addBorder) {
			LinearLayout.LayoutParams border = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 1);
			View view = new View(this);
			// The border id is taken before this row is added to babyViews, so the second row
			// (size 1) gets id 2.
			view.setId(babyViews.size() + 1);
			view.setBackgroundColor(getResources().getColor(R.color.checked));
			babyLayout.addView(view, border);
		}

		LinearLayout content = new LinearLayout(this);
		content.setOrientation(LinearLayout.HORIZONTAL);
		content.setGravity(Gravity.CENTER_VERTICAL);
		Resources resources = getResources();
		float left = resources.getDimension(R.dimen.babyPadLeft);
		float right = resources.getDimension(R.dimen.babyPadRight);
		float top = resources.getDimension(R.dimen.babyPadTop);
		float bottom = resources.getDimension(R.dimen.babyPadBottom);
		content.setPadding((int) left, (int) top, (int) right, (int) bottom);

		ImageView avatar = new ImageView(this);
		avatar.setImageResource(id);
		content.addView(avatar);

		TextView info = new TextView(this);
		info.setText(dateText);
		info.setTextColor(resources.getColor(R.color.checked));
		LinearLayout.LayoutParams txtLP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		txtLP.leftMargin = (int) resources.getDimension(R.dimen.babyLeftMargin);
		content.addView(info, txtLP);

		ImageView indicator = new ImageView(this);
		// Every row gives its indicator id 100, so a lookup by that id has to start from the row's
		// own layout.
		indicator.setId(100);
		indicator.setImageResource(R.drawable.male);
		LinearLayout.LayoutParams indLP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		indLP.leftMargin = (int) resources.getDimension(R.dimen.babyIndiMargin);
		indicator.setVisibility(View.GONE);
		content.addView(indicator, indLP);
		babyLayout.addView(content);
		babyViews.add(babyLayout);
		// Reverse lookup of the avatar's index, which becomes the subtitle; for example mps_b
		// gives 2, and the default of 1 remains only when id is not in avatarIds.
		int gender = 1;
		for (int i = 0; i < avatarIds.length; i++) {
			if (id == avatarIds[i]) {
				gender = i;
			}
		}
		Caption baby = new Caption();
		// Strips the birthday prefix so the title holds only the date; the prompt text has no
		// prefix and is stored unchanged.
		baby.setTitle(dateText.replace("生日:", ""));
		baby.setSubtitle(String.valueOf(gender));
		babyLayout.setTag(baby);
		babyContainer.addView(babyLayout);
	}

	public final void finishWithBabies() {
		// Starts at 1 to leave out the prompt row; each tag is appended to babies.
		for (int i = 1; i < babyViews.size(); i++) {
			LinearLayout layout = (LinearLayout) babyViews.get(i);
			Caption baby = (Caption) layout.getTag();
			babies.add(baby);
		}
		Intent intent = getIntent();
		// The launching intent is reused as the result, so its other extras go back to the caller
		// too.
		intent.putExtra("babys", babies);
		
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public final void onDateSelected(String birthday, int style) {

		String dateText = "生日:" + birthday;
		// style is used directly as an index into avatarIds and must be 0..3.
		addBabyView(avatarIds[style], dateText, true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.baby);

		Intent intent = getIntent();
		ArrayList cob = (ArrayList) intent.getSerializableExtra("ownbaby");
		Button finishButton = (Button) findViewById(R.id.fdownnext);
		finishButton.setVisibility(View.VISIBLE);
		TextView txtTitle = (TextView) findViewById(R.id.ttext);
		txtTitle.setText(R.string.titlebaby);
		finishButton.setOnClickListener(new BabyClickListener(this));
		Button editButton = (Button) findViewById(R.id.fdownreset);
		editButton.setText(R.string.modify);
		editButton.setVisibility(View.VISIBLE);
		editButton.setOnClickListener(new EditModeToggleListener(this,editButton));

		babyContainer = (LinearLayout) findViewById(R.id.baby_input);
		addBabyView(avatarIds[0],
				getResources().getString(R.string.addbabyplz), false);
		// The prompt row is the first entry of babyViews, and tapping it starts adding a baby.
		LinearLayout addBaby = (LinearLayout) babyViews.get(0);
		addBaby.setOnClickListener(new AddBabyClickListener(this));
		if (cob == null)
			return;
		// Each subtitle must parse as an integer, or Integer.valueOf throws NumberFormatException.
		for (Caption baby : (ArrayList<Caption>) cob) {
			addBabyView(avatarIds[Integer.valueOf(baby.getSubtitle())],
					"生日:" + baby.getTitle(), true);

		}
		return;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets the result through finishWithBabies before the key goes on to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishWithBabies();	
		}
		return super.onKeyDown(keyCode, event);
	}

}
