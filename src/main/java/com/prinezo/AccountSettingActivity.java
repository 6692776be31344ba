/*
 * Shows one form that registers a new account when AccountManager has no logged-in mother, and
 * edits the existing account otherwise. Avatar, babies and area come through separate flows.
 * SelectImageActivity calls onImageSelected, BabySettingActivity returns babies under request code
 * 6, and LocationPickerDialog calls back with an area name and code. onRightBttonClick validates
 * the fields in a fixed order, then sends either a register or a modify request whose callback
 * receives this activity.
 */
package com.prinezo;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prinezo.account.AccountManager;
import com.prinezo.api.ApiAction;
import com.prinezo.api.ApiClient;
import com.prinezo.api.params.RequestParams;
import com.prinezo.util.AppUtils;
import com.prinezo.pojo.Baby;
import com.prinezo.pojo.Mother;
import com.prinezo.sqlite.area.AreaLookup;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class AccountSettingActivity extends SelectImageActivity implements View.OnClickListener, LocationPickerDialog.LocationPickerListener {
    LinearLayout leftButtonParent;
    LinearLayout rightButtonParent;
    LinearLayout centerPanel;
    ImageView leftButton;
    ImageView rightButton;
    TextView titleView;
    ImageView avatarView;
    /**
     * Null when no one is logged in; this null test decides register versus modify across the
     * screen.
     */
    Mother mother;
    EditText userNameEdit;
    EditText nickEdit;
    EditText passwordEdit;
    EditText repasswordEdit;
    EditText comeFromEdit;
    LinearLayout babyBanner;
    Bitmap avatarBitmap;
    LinearLayout passwordPanel;
    Button motherButton;
    Button fatherButton;
    ApiClient apiClient;
    /**
     * Set only by onImageSelected. register and modifyAccount attach it only if it is non-null and
     * still exists on disk.
     */
    File avatarFile;
    /**
     * 0 selects mother and 1 father, set by onClick; the default 0 matches the mother button drawn
     * pressed in onCreate.
     */
    int gender = 0;
    /**
     * Area code from the location picker or the stored account. While it is empty, submission is
     * blocked.
     */
    String area = "";
    ArrayList<Baby> babies = new ArrayList<Baby>();
    /**
     * Read from the "improve" intent extra; when true, the username format check in
     * onRightBttonClick is skipped.
     */
    boolean improveMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_setting);
        improveMode = getIntent().getBooleanExtra("improve", false);
        leftButtonParent = (LinearLayout) findViewById(R.id.left_button_parent);
        rightButtonParent = (LinearLayout) findViewById(R.id.right_button_parent);
        leftButtonParent.setVisibility(View.VISIBLE);
        rightButtonParent.setVisibility(View.VISIBLE);
        leftButton = (ImageView) findViewById(R.id.left_button);
        rightButton = (ImageView) findViewById(R.id.right_button);
        leftButton.setImageResource(R.drawable.cancle_icon);
        rightButton.setImageResource(R.drawable.confirm_icon);
        titleView = (TextView) findViewById(R.id.title_tv);
        mother = AccountManager.getInstance().getMother();
        titleView.setText(mother == null ? "注册『示例应用』" : "修改『示例应用』账号信息");
        apiClient = new ApiClient();
        passwordPanel = (LinearLayout) findViewById(R.id.password_panel);
        avatarView = (ImageView) findViewById(R.id.avatar);
        userNameEdit = (EditText) findViewById(R.id.user_name);
        nickEdit = (EditText) findViewById(R.id.nick);
        passwordEdit = (EditText) findViewById(R.id.password);
        repasswordEdit = (EditText) findViewById(R.id.repassword);
        comeFromEdit = (EditText) findViewById(R.id.come_from);
        babyBanner = (LinearLayout) findViewById(R.id.baby_banner);
        motherButton = (Button) findViewById(R.id.select_mother);
        fatherButton = (Button) findViewById(R.id.select_father);
        motherButton.setBackgroundResource(R.drawable.comm_pink_button_d);
        motherButton.setOnClickListener(this);
        fatherButton.setOnClickListener(this);
        if (mother != null) {
            babies = mother.getBabies();
            // The password panel is hidden unless registerType is 1, yet the fields below are
            // still filled with the stored password, so the non-empty and match checks pass on
            // submit.
            if (mother.getRegisterType() != 1) passwordPanel.setVisibility(View.GONE);
            String url = AppUtils.getAvatarUrl(mother.getId(), mother.getAvatar());
            ImageLoader.getInstance().displayImage(url, avatarView, ImageOptions.AVATAR);
            userNameEdit.setText(mother.getUserName());
            nickEdit.setText(mother.getNick());
            passwordEdit.setText(mother.getPassword());
            repasswordEdit.setText(mother.getPassword());
            area = mother.getArea();
            // The text field shows the area name looked up from the stored code, while area keeps
            // the code that is sent to the server.
            String comeFrom = AreaLookup.getInstance().getAreaName(area);
            comeFromEdit.setText(comeFrom);
            refreshBabyBanner();
        } else {
            userNameEdit.setEnabled(true);
        }
    }

    /**
     * Rebuilds the banner from scratch on each call. It adds one gender icon per baby, girl for
     * gender 2 and boy for any other value, each with a 10 px left margin.
     */
    public void refreshBabyBanner() {
        babyBanner.removeAllViews();
        if (babies.size() > 0) {
            for (Baby baby : babies) {
                int gender = baby.getGender();
                ImageView avatar = new ImageView(this);
                ImageView genderImage = new ImageView(this);
                if (gender == 2) {
                    genderImage.setImageResource(R.drawable.girl);
                } else {
                    genderImage.setImageResource(R.drawable.boy);
                }
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.leftMargin = 10;
                babyBanner.addView(genderImage, linearParams);
            }
        }
    }


    /**
     * The source choices come from the image_from array, and AvatarSourceListener handles the
     * picked item.
     */
    public void setAvatar(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择头像来源");
        builder.setItems(R.array.image_from, new AvatarSourceListener(this));
        builder.create().show();
    }

    public void onLeftBttonClick(View view) {
        finish();
    }

    public void register() {
        RequestParams params = new RequestParams();
        params.put("mnick", nickEdit.getText().toString());
        params.put("mlogin", userNameEdit.getText().toString());
        params.put("deviceID", AppUtils.getDeviceId(this));
        // encodeStr combines the login name and password as typed, without trimming.
        params.put("encodeStr", AppUtils.encode(userNameEdit.getText().toString(), passwordEdit.getText().toString()));
        // Avatar parameters are added only for an existing file. If opening it throws, the error
        // is printed and the request still goes out with the file name but no file.
        if (avatarFile != null && avatarFile.exists()) {
            params.put("SV_fileCount_SV", "1");
            try {
                params.put("myFile", avatarFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            params.put("fileName", avatarFile.getName());
            params.put("contentType", avatarFile.getName());
        }
        // md carries the area code, mg the gender (0 or 1), and mbaby the babies as JSON from
        // AppUtils.toBabyJson.
        params.put("md", area);
        params.put("mg", String.valueOf(gender));
        params.put("mpswd", passwordEdit.getText().toString());
        params.put("mbaby", AppUtils.toBabyJson(babies));
        apiClient.request(this, ApiAction.MMB_REGISTER, params, new RegisterCallback(this, this, true));
    }

    /**
     * Unlike register, this identifies the account by mid and sends no login name, device id or
     * encodeStr.
     */
    public void modifyAccount() {
        RequestParams params = new RequestParams();
        params.put("mid", mother.getId());
        params.put("mnick", nickEdit.getText().toString());
        if (avatarFile != null && avatarFile.exists()) {
            params.put("SV_fileCount_SV", "1");
            try {
                params.put("myFile", avatarFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            params.put("fileName", avatarFile.getName());
            params.put("contentType", avatarFile.getName());
        }
        params.put("md", area);
        params.put("mg", String.valueOf(gender));
        params.put("mpswd", passwordEdit.getText().toString());
        params.put("mbaby", AppUtils.toBabyJson(babies));
        apiClient.request(this, ApiAction.MMB_MODIFY220, params, new ModifyAccountCallback(this, this, true));
    }

    public void onRightBttonClick(View view) {
        // Lengths are taken after trimming, so a field of only spaces counts as empty.
        int usernameSize = userNameEdit.getText().toString().trim().length();
        int nickSize = nickEdit.getText().toString().trim().length();
        int passwordSize = passwordEdit.getText().toString().trim().length();
        int repasswordSize = repasswordEdit.getText().toString().trim().length();
        int babySize = babies.size();
        int areaSize = area.length();
        String username = userNameEdit.getText().toString();
        // The format check uses the untrimmed username and runs before the empty check. Outside
        // improve mode, an empty username therefore gets the format message rather than the
        // required-field one.
        if (improveMode == false && !AppUtils.isEmail(username) && !AppUtils.isMobileNumber(username)) {
            Toast.makeText(this, "用户名格式只能是邮箱或者手机号", Toast.LENGTH_LONG).show();
            return;
        }
        if (usernameSize == 0) {
            Toast.makeText(this, "必须填写用户名", Toast.LENGTH_LONG).show();
            return;
        }
        if (nickSize == 0) {
            Toast.makeText(this, "必须填写昵称", Toast.LENGTH_LONG).show();
            return;
        }
        if (passwordSize == 0) {
            Toast.makeText(this, "必须填写密码", Toast.LENGTH_LONG).show();
            return;
        }
        if (repasswordSize == 0) {
            Toast.makeText(this, "必须重复输入密码", Toast.LENGTH_LONG).show();
            return;
        }
        // Passwords are compared after trimming, so "abc " and "abc" match, while the untrimmed
        // text is what gets sent.
        if (!passwordEdit.getText().toString().trim().equals(repasswordEdit.getText().toString().trim())) {
            Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_LONG).show();
            return;
        }
        if (babySize == 0) {
            Toast.makeText(this, "必须填写宝宝信息", Toast.LENGTH_LONG).show();
            return;
        }
        if (areaSize == 0) {
            Toast.makeText(this, "必须选择城市", Toast.LENGTH_LONG).show();
            return;
        }
        // Checks stop at the first failure with a long toast. Only when all of them pass does the
        // mother null test pick modify or register.
        if (mother != null) {
            modifyAccount();
        } else {
            register();
        }
    }

    public void babySetting(View view) {
        Intent intent = new Intent(this, BabySettingActivity.class);
        // The current list goes out under "babies" and comes back under the same key with request
        // code 6, handled in onActivityResult.
        intent.putExtra("babies", babies);
        startActivityForResult(intent, 6);
    }

    public void selectLocation(View view) {
        LocationPickerDialog dialog = new LocationPickerDialog(this, this);
        dialog.show();
    }

    @Override
    public int[] getCropSize() {
        // The crop size given to SelectImageActivity is 300 by 300.
        return new int[]{300, 300};
    }

    @Override
    public void onImageCropped(Uri uri, com.crop.image.CropParams crop) {

    }

    @Override
    public void onImageSelected(String file) {
        avatarFile = new File(file);
        // The decoded bitmap is kept in a field so onDestroy can recycle it.
        avatarBitmap = BitmapFactory.decodeFile(file);
        avatarView.setImageBitmap(avatarBitmap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no image was chosen, so there is nothing to recycle.
        if (avatarBitmap != null) {
            avatarBitmap.recycle();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_mother:
                fatherButton.setBackgroundResource(R.drawable.comm_pink_button_u);
                motherButton.setBackgroundResource(R.drawable.comm_pink_button_d);
                gender = 0;
                break;
            case R.id.select_father:
                fatherButton.setBackgroundResource(R.drawable.comm_pink_button_d);
                motherButton.setBackgroundResource(R.drawable.comm_pink_button_u);
                gender = 1;
                break;
        }
    }

    @Override
    public void onAreaNameSelected(String address) {
        comeFromEdit.setText(address);
    }

    @Override
    public void onAreaCodeSelected(String area) {
        this.area = area;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data is present; the list is refilled in place
        // and the banner redrawn.
        if (requestCode == 6 && data != null) {
            babies.clear();
            babies.addAll((ArrayList<Baby>) data.getSerializableExtra("babies"));
            refreshBabyBanner();
        }
    }

}
