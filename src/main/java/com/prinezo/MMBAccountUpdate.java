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

	private int[] babyIconIds = new int[] { R.drawable.baby0, R.drawable.baby1,
			R.drawable.baby2, R.drawable.baby3 };

	private File photoFile = null;

	ArrayList selectedBabies = new ArrayList();
	private AlertDialog photoDialog;

	/**
	 * With a "mother" extra the page edits that account: fields are prefilled, the name is locked
	 * and the cached avatar is reused. Without the extra the page starts empty, for registration.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.umeng.a.a_2.b();
		motherInfo = (ListingInfo) getIntent().getSerializableExtra("mother");
		resources = this.getResources();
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

		accountTask = new PostData(this);

		// title bar
		Button button = (Button) findViewById(R.id.btn_title_left);
		button.setVisibility(View.VISIBLE);
		TextView title = (TextView) findViewById(R.id.tv_title);
		title.setText(R.string.account_update);

		if (motherInfo != null) {// modification mode
			title.setText(R.string.edit_mother_title);
			if (motherInfo.getAvatar() != null && motherInfo.getAvatar().trim().length() > 0) {
				// The cache file name is derived from the head URL. The file is attached for
				// upload only if it already exists, so an unchanged avatar is sent again with the
				// update.
				String fileName = new com.a.a.a.a.b.a_2()
						.a(AppUtils.getHeadUrl(motherInfo.getMid(),
								motherInfo.getAvatar()));
				File cacheFile = new File(AppConfig.cacheFolder + File.separator + fileName);
				if(cacheFile.exists()){
					accountTask.imageFile = cacheFile;
					accountTask.fileName = "faceImage.jpg";
					accountTask.contentType = "image/jpg";
				}
			}
			nameInput.setText(motherInfo.getAccountName());
			nameInput.setEnabled(false);
			phoneInput.setText(motherInfo.getPhone());
			birthDateInput.setText(motherInfo.getBirth());
			birthDateInput.setEnabled(true);
			birthTimeInput.setText(motherInfo.getBirth());
			birthTimeInput.setEnabled(true);
			// Relation "1" selects father. Any other value, null included, falls back to mother.
			// These are the same codes that checkFather and checkMother set.
			if (motherInfo.getRelation() != null
					&& motherInfo.getRelation().equals("1")) {
				fatherRadio.setChecked(true);
			} else {
				motherRadio.setChecked(true);
			}

			// district name read
			String district = motherInfo.getDistrict();
			DatabaseManager dm = new DatabaseManager(this);
			// district db path
			String path = "/data/data/com.prinezo/databases/mmb_district.db";
			String districtName = (String) dm.execute(
					Permission.District_Names_Read, path, false, null,
					district, AreaLevel.DISTRICT);
			// Commas in the looked-up name become spaces for display.
			districtText.setText(districtName.replace(",", " "));

			accountTask.districtCode = district;
			accountTask.mid = motherInfo.getMid();
			// selectedBabies starts with the stored babies, so BabyActivity receives them as
			// already owned.
			accountTask.babyInfo = buildBabyJson(motherInfo.getBabies());
			selectedBabies.addAll(motherInfo.getBabies());
			for (Caption baby : (List<Caption>) motherInfo.getBabies()) {
				ImageView babyIcon = new ImageView(this);
				// Gender is used as an index into babyIconIds, so it must be a numeric string from
				// 0 to 3.
				babyIcon.setImageResource(babyIconIds[Integer.valueOf(baby
						.getGender())]);
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				param.leftMargin = (int) getResources().getDimension(
						R.dimen.baby_icon_left_margin);
				babyContainer.addView(babyIcon, param);
			}

			String imagePath = AppUtils.getHeadUrl(motherInfo.getMid(),
					motherInfo.getAvatar());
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
				.setOnClickListener(new FinishAccountUpdateListener(this));
	}

	/**
	 * 注册账户
	 */
	void registerAccount() {
		RegisterAccountTask dialogCallback = new RegisterAccountTask(this,
				this, true, "提示", "正在注册", true);
		new ApiClient(this).register(accountTask, dialogCallback);
	}

	/**
	 * 更新账户
	 */
	void updateAccount() {
		UpdateAccountTask dialogCallback = new UpdateAccountTask(this, this,
				true, "提示", "正在更新", true);
		new ApiClient(this).updateAccount(accountTask, dialogCallback);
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

	/**
	 * The clear comes after startActivityForResult, so the extra still holds the current
	 * selection. The result for request code 3 refills both the list and the icons. A cancelled
	 * pick restores nothing, so the selection stays empty.
	 */
	public void selectBabyInfo(View view) {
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
		// Relation codes are "1" for father and "2" for mother. Edit mode reads "1" back.
		accountTask.relation = "1";

	}

	/**
	 * check mother，选择妈妈身份
	 * 
	 * @param view
	 */
	public void checkMother(View view) {
		accountTask.relation = "2";
	}

	/**
	 * select location，选择所在城市
	 * 
	 * @param view
	 */
	public void selectDistrict(View view) {

		DistrictPickerDialog provinceDialog = new DistrictPickerDialog(this,
				this);
		provinceDialog.show();

	}

	/**
	 * select photo，设置头像
	 */
	public void selectphoto(View v) {
		// The dialog is built once and reused. The isShowing check stops a second tap from showing
		// it twice.
		if (photoDialog == null) {
			photoDialog = new AlertDialog.Builder(this)
			.setTitle("设置头像")
			.setItems(new String[] { "相机","相册" }, new AvatarSourceListener(this))
			.create();
		}
		
		if (!photoDialog.isShowing()) {
			photoDialog.show();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode 0 is Activity.RESULT_CANCELED. Any other result is handled by request code.
		switch (resultCode) {
		case 0:// cancel
			break;
		default:
			switch (requestCode) {
			case 3:// 返回baby信息
				// Appends to the list cleared in selectBabyInfo and adds one icon per baby, as
				// onCreate does.
				selectedBabies.addAll((ArrayList) data
						.getSerializableExtra("babys"));
				for (Caption baby : (ArrayList<Caption>) selectedBabies) {
					ImageView babyIcon = new ImageView(this);
					babyIcon.setImageResource(babyIconIds[Integer.valueOf(baby
							.getGender())]);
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

		String result = null;
		if (babys.size() > 0) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < babys.size(); i++) {
				sb.append("{\"mbid\":\"0\"," + "\"bg\":\"" + ((Caption) babys.get(i)).getGender()
						+ "\"," + "\"sbid\":\"0\"," + "\"bb\":\"" +
						((Caption) babys.get(i)).getBirthday()
								.replace("年", "-")
								.replace("月", "-")
								.replace("日", "") + "\"}");
				// A comma goes between objects only, never after the last one.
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
		Intent ruleIntent = new Intent(this, MMBWebViewActivity.class);
		ruleIntent.putExtra("url", "http://www.portal.example/ruooglerule");
		ruleIntent.putExtra("titleDesc", R.string.post_protocol);
		this.startActivity(ruleIntent);
	}

	@Override
	public void uploadAndSend(Uri key, com.b.b.a_2 response) {

	}

	@Override
	public void onAddressSelected(String value) {
		// A null or empty name is ignored, leaving the previous text and hint in place.
		if (value != null && value.length() > 0) {
			districtText.setText(value);
			districtHint.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onAddressCodeSelected(String code) {
		accountTask.districtCode = code;
	}

	@Override
	public void onPhotoSelected(String path) {
		this.photoFile = new File(path);
		if (photoFile != null && photoFile.exists()) {
			Bitmap bitmap = BitmapFactory
					.decodeFile(photoFile.getAbsolutePath());
			if (bitmap != null) {
				photoView.setImageBitmap(bitmap);
				photoPlaceholder.setVisibility(View.GONE);
				photoBadge.setVisibility(View.VISIBLE);
				accountTask.imageFile = photoFile;
				// The upload is always named faceImage.jpg with type image/jpg, whatever format
				// the source file has.
				accountTask.fileName = "faceImage.jpg";
				accountTask.contentType = "image/jpg";

			}
		}
		
	}

}
