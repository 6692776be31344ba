/*
 * Screen for filling in or editing the account: name, phone, birth date and time, father or mother
 * role, district, babies and avatar. Every choice is written into the PostData accountTask, which
 * registerAccount or updateAccount hands to ApiClient. When the intent carries a "mother"
 * ListingInfo, the screen runs in edit mode and is prefilled from it, including reuse of a cached
 * copy of the current avatar. Baby picks round-trip through BabyActivity with request code 3, the
 * district comes back through the DistrictPickerDialog callbacks, and the photo through
 * onPhotoSelected.
 */
package com.prinezo;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prinezo.api.ApiClient;
import com.prinezo.constants.AreaLevel;
import com.prinezo.constants.Permission;
import com.prinezo.database.DatabaseManager;
import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.Caption;
import com.prinezo.feed.ListingInfo;
import com.prinezo.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 账户信息更新页面
 * 
 */
@SuppressWarnings("unchecked")
public class MMBAccountUpdate extends SelectImageActivity implements
		SelectionCallback {

	private ImageView photoView;
	private ImageView photoPlaceholder;
	private ImageView photoBadge;
	EditText nameInput;
	EditText phoneInput;
	EditText birthDateInput;
	EditText birthTimeInput;

	private TextView districtText;
	ImageView fatherImage;
	ImageView motherImage;
	ImageView babyImageOne;
	ImageView babyImageTwo;

	ImageView districtHint;
	private LinearLayout babyContainer;

	private RadioButton motherRadio;
	private RadioButton fatherRadio;
	CheckBox agreeCheckBox;

	Resources resources;
	PostData accountTask;

	ListingInfo motherInfo;

	/**
	 * Indexed by a baby's subtitle parsed as an integer. Only 0 to 3 map to an icon; a larger
	 * value throws ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException.
	 */
	private int[] babyIconIds = new int[] { R.drawable.baby0, R.drawable.baby1,
			R.drawable.baby2, R.drawable.baby3 };

	private File photoFile = null;

	/**
	 * Holds raw Caption babies. It seeds the BabyActivity request and is refilled from that
	 * activity's result.
	 */
	ArrayList selectedBabies = new ArrayList();
	/**
	 * Built on the first selectphoto call and reused afterwards.
	 */
	private AlertDialog photoDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.umeng.a.a_2.b();
		// Null means a new account; non-null switches onCreate into edit mode below.
		motherInfo = (ListingInfo) getIntent().getSerializableExtra("mother");
		resources = this.getResources();
		// requestWindowFeature must run before setContentView, otherwise the platform throws
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.account_update);
		photoView = (ImageView) findViewById(R.id.avator);
		photoPlaceholder = (ImageView) findViewById(R.id.avator_placerholder);
		photoBadge = (ImageView) findViewById(R.id.avator_updated_badge);
		nameInput = (EditText) findViewById(R.id.accountname_update);
		fatherImage = (ImageView) findViewById(R.id.radiobutton_father);

		phoneInput = (EditText) findViewById(R.id.accountphone_update);
		motherImage = (ImageView) findViewById(R.id.radiobutton_mother);

		birthDateInput = (EditText) findViewById(R.id.accountbirth_update);
		babyImageOne = (ImageView) findViewById(R.id.imagebutton_baby_one);

		birthTimeInput = (EditText) findViewById(R.id.accountbirth_time_update);
		babyImageTwo = (ImageView) findViewById(R.id.imagebutton_baby_two);
		districtText = (TextView) findViewById(R.id.districtText);
		districtHint = (ImageView) findViewById(R.id.section_hoot);
		babyContainer = (LinearLayout) findViewById(R.id.baby_items);
		motherRadio = (RadioButton) findViewById(R.id.button_mother);
		fatherRadio = (RadioButton) findViewById(R.id.button_father);
		agreeCheckBox = (CheckBox) findViewById(R.id.readprotocol);
		photoPlaceholder.setVisibility(View.VISIBLE);

		// Created before the edit-mode block, because that block and every later callback write
		// into it.
		accountTask = new PostData();

		// title bar
		Button button = (Button) findViewById(R.id.btn_title_left);
		button.setVisibility(View.VISIBLE);
		TextView title = (TextView) findViewById(R.id.tv_title);
		title.setText(R.string.account_update);

		if (motherInfo != null) {// modification mode
			title.setText(R.string.edit_mother_title);
			if (motherInfo.getTag() != null && motherInfo.getTag().trim().length() > 0) {
				// Looks for the avatar under AppConfig.cacheFolder, using the name
				// HashCodeFileNameGenerator gives the avatar URL. If that file exists it becomes
				// the avatar to upload, so an unchanged avatar is still sent.
				String fileName = new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator()
						.generate(AppUtils.getHeadUrl(motherInfo.getLabel(),
								motherInfo.getTag()));
				File cacheFile = new File(AppConfig.cacheFolder + File.separator + fileName);
				if(cacheFile.exists()){
					accountTask.avatarFile = cacheFile;
					accountTask.avatarName = "faceImage.jpg";
					accountTask.avatarType = "image/jpg";
				}
			}
			nameInput.setText(motherInfo.getSubtitle());
			nameInput.setEnabled(false);
			phoneInput.setText(motherInfo.getNote());
			birthDateInput.setText(motherInfo.getSummary());
			birthDateInput.setEnabled(true);
			birthTimeInput.setText(motherInfo.getSummary());
			birthTimeInput.setEnabled(true);
			// Brand "1" selects the father role; anything else, null included, falls back to
			// mother. checkFather and checkMother ignore their view, so null is passed.
			if (motherInfo.getBrand() != null
					&& motherInfo.getBrand().equals("1")) {
				fatherRadio.setChecked(true);
				checkFather(null);
			} else {
				motherRadio.setChecked(true);
				checkMother(null);
			}

			// district name read
			String district = motherInfo.getCategory();
			// The stored category is a district code. The local district database turns it into a
			// comma-separated name, and the commas become spaces for display; a null result would
			// throw at replace.
			DatabaseManager dm = new DatabaseManager(this);
			// district db path
			String path = "/data/data/com.prinezo/databases/mmb_district.db";
			String districtName = (String) dm.execute(
					Permission.District_Names_Read, path, false, null,
					district, AreaLevel.DISTRICT);
			districtText.setText(districtName.replace(",", " "));

			// Seeds the request with the existing values, so an update sends them even when the
			// user changes nothing.
			accountTask.city = district;
			accountTask.userId = motherInfo.getLabel();
			// buildBabyJson returns null for an empty list.
			accountTask.birthday = buildBabyJson(motherInfo.getItems());
			selectedBabies.addAll(motherInfo.getItems());
			// One icon per baby, spaced by baby_icon_left_margin; onActivityResult draws the
			// returned babies the same way.
			for (Caption baby : (List<Caption>) motherInfo.getItems()) {
				ImageView babyIcon = new ImageView(this);
				babyIcon.setImageResource(babyIconIds[Integer.valueOf(baby
						.getSubtitle())]);
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				param.leftMargin = (int) getResources().getDimension(
						R.dimen.baby_icon_left_margin);
				babyContainer.addView(babyIcon, param);
			}

			String imagePath = AppUtils.getHeadUrl(motherInfo.getLabel(),
					motherInfo.getTag());
			ImageLoader.getInstance().displayImage(imagePath, photoView, null, false);

		}
		saveFinalButton();

		saveDraftButton();

	}

	private void saveDraftButton() {
		final Button saveButton = (Button) findViewById(R.id.btn_title_right);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setOnClickListener(new SaveAccountClickListener(this));

	}

	private void saveFinalButton() {
		final Button finishButton = (Button) findViewById(R.id.btn_title_left);
		finishButton.setVisibility(View.VISIBLE);
		finishButton
				.setOnClickListener(new FinishClickListener(this));
	}

	/**
	 * 注册账户
	 */
	void registerAccount() {
		// Sends whatever accountTask holds when this is called.
		LoginCallback dialogCallback = new LoginCallback(this,
				this, true, "提示", "正在注册", true);
		new ApiClient(this).register(accountTask, dialogCallback);
	}

	/**
	 * 更新账户
	 */
	void updateAccount() {
		UpdateAccountTask dialogCallback = new UpdateAccountTask(this, this,
				true, "提示", "正在更新", true);
		// Uses the same request object as registerAccount, but sends it through modify220 with an
		// UpdateAccountTask callback.
		new ApiClient(this).modify220(accountTask, dialogCallback);
	}

	/**
	 * 确保日志记录
	 */
	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
	}

	/**
	 * 确保日志记录
	 */
	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
	}

	public void selectBabyInfo(View view) {
		// Icons are removed and selectedBabies cleared, so the returned list replaces the current
		// babies rather than adding to them. The extra is serialized when the intent is sent,
		// before clear() runs, so BabyActivity still receives the old babies. If BabyActivity
		// returns result code 0, nothing is redrawn and the row stays empty.
		babyContainer.removeAllViews();
		Intent intent = new Intent(this, BabyActivity.class);
		intent.putExtra("ownbaby", selectedBabies);
		this.startActivityForResult(intent, 3);
		selectedBabies.clear();
	}

	/**
	 * check father，选择爸爸身份
	 * 
	 * @param view
	 */
	public void checkFather(View view) {
		// Gender "1" is father and "2" is mother (see checkMother).
		accountTask.gender = "1";

	}

	/**
	 * check mother，选择妈妈身份
	 * 
	 * @param view
	 */
	public void checkMother(View view) {
		accountTask.gender = "2";
	}

	/**
	 * select location，选择所在城市
	 * 
	 * @param view
	 */
	public void selectDistrict(View view) {

		// The dialog reports back through onAddressSelected for the shown text and
		// onAddressCodeSelected for the code stored as the city.
		DistrictPickerDialog provinceDialog = new DistrictPickerDialog(this,
				this);
		provinceDialog.show();

	}

	/**
	 * select photo，设置头像
	 */
	public void selectphoto(View v) {
		if (photoDialog == null) {
			photoDialog = new AlertDialog.Builder(this)
			.setTitle("设置头像")
			.setItems(new String[] { "相机","相册" }, new ConfirmDialogListener(this))
			.create();
		}
		
		// Keeps repeated taps from showing the same dialog twice.
		if (!photoDialog.isShowing()) {
			photoDialog.show();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 0 is RESULT_CANCELED and is ignored. Any other code, RESULT_OK (-1)
		// included, is dispatched by request code.
		switch (resultCode) {
		case 0:// cancel
			break;
		default:
			switch (requestCode) {
			case 3:// 返回baby信息
				// Assumes data is non-null and carries a "babys" list. selectedBabies was cleared
				// in selectBabyInfo, so it now holds only the returned babies.
				selectedBabies.addAll((ArrayList) data
						.getSerializableExtra("babys"));
				for (Caption baby : (ArrayList<Caption>) selectedBabies) {
					ImageView babyIcon = new ImageView(this);
					babyIcon.setImageResource(babyIconIds[Integer.valueOf(baby
							.getSubtitle())]);
					LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					param.leftMargin = (int) getResources().getDimension(
							R.dimen.baby_icon_left_margin);
					babyContainer.addView(babyIcon, param);
				}
				break;

			}
			break;
		}
	}

	/**
	 * 构建baby json string
	 */
	static String buildBabyJson(List babys) {

		// Builds a JSON array by string concatenation, one object per Caption. mbid and sbid are
		// fixed to "0", bg takes the subtitle, and bb takes the title with 年 and 月 turned into
		// dashes and 日 dropped. A subtitle "1" and title "Y年M月D日" give
		// [{"mbid":"0","bg":"1","sbid":"0","bb":"Y-M-D"}]. An empty list returns null.
		String result = null;
		if (babys.size() > 0) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < babys.size(); i++) {
				sb.append("{\"mbid\":\"0\"," + "\"bg\":\"" + ((Caption) babys.get(i)).getSubtitle()
						+ "\"," + "\"sbid\":\"0\"," + "\"bb\":\"" +
						((Caption) babys.get(i)).getTitle()
								.replace("年", "-")
								.replace("月", "-")
								.replace("日", "") + "\"}");
				// Puts a comma between objects, never after the last one.
				if (i != babys.size() - 1) {
					sb.append(",");
				}
			}

			result = "[" + sb.toString()
					+ "]";

		}
		return result;
	}

	public void showRule(View view) {
		// titleDesc is passed as a string resource id, which MMBWebViewActivity reads back with
		// getIntExtra.
		Intent ruleIntent = new Intent(this, MMBWebViewActivity.class);
		ruleIntent.putExtra("url", "http://www.portal.example/ruooglerule");
		ruleIntent.putExtra("titleDesc", R.string.post_protocol);
		this.startActivity(ruleIntent);
	}

	@Override
	public void uploadAndSend(Uri key, com.upload.io.UploadExtra response) {

	}

	@Override
	public void onAddressSelected(String value) {
		// Null or empty names are ignored, so the previous text stays.
		if (value != null && value.length() > 0) {
			districtText.setText(value);
			districtHint.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onAddressCodeSelected(String code) {
		// The code, not the display name, is what gets submitted as the city.
		accountTask.city = code;
	}

	@Override
	public void onPhotoSelected(String path) {
		// photoFile is kept even if it fails to decode. accountTask only switches to it when
		// BitmapFactory returns a bitmap; otherwise the previous avatar, possibly the cached one
		// from onCreate, remains the upload.
		this.photoFile = new File(path);
		if (photoFile != null && photoFile.exists()) {
			Bitmap bitmap = BitmapFactory
					.decodeFile(photoFile.getAbsolutePath());
			if (bitmap != null) {
				photoView.setImageBitmap(bitmap);
				photoPlaceholder.setVisibility(View.GONE);
				photoBadge.setVisibility(View.VISIBLE);
				accountTask.avatarFile = photoFile;
				accountTask.avatarName = "faceImage.jpg";
				accountTask.avatarType = "image/jpg";

			}
		}
		
	}

}
