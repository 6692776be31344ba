/*
 * Takes an account name for password recovery, checks whether it is a phone number or an email,
 * and sends a reset request. onRightBttonClick trims the input and stops on empty text. It then
 * calls validateAccount, which sets the accountType field that the request reads right after. The
 * request goes out through PasswordResetHandler, with a new PasswordResetHandler as its callback.
 */
package com.prinezo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prinezo.api.ApiAction;
import com.prinezo.api.params.RequestParams;
import com.prinezo.util.AppUtils;

public class ForgetPasswordActivity extends BaseActivity{
	
	TextView titleView;
	LinearLayout leftButtonParent;
	LinearLayout rightButtonParent;
	ImageView leftButton;
	ImageView rightButton;
	EditText userNameInput;
	private int accountType=1;
	
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_password);
        leftButtonParent=(LinearLayout)findViewById(R.id.left_button_parent);
        rightButtonParent=(LinearLayout)findViewById(R.id.right_button_parent);
        leftButton=(ImageView)findViewById(R.id.left_button);
        rightButton=(ImageView)findViewById(R.id.right_button);
    	leftButtonParent.setVisibility(View.VISIBLE);
    	rightButtonParent.setVisibility(View.VISIBLE);
    	titleView=(TextView)findViewById(R.id.title_tv);
    	titleView.setText("密码找回");
    	
    	leftButton.setImageResource(R.drawable.cancle_icon);
    	rightButton.setImageResource(R.drawable.confirm_icon);
    	
    	userNameInput=(EditText)findViewById(R.id.user_name);
	}
	public void onLeftBttonClick(View v) {
		finish();
	}
	
	// Checks the account and picks the account type sent with the reset request
	public boolean validateAccount(String userName) {
    	// Numeric input must also pass the phone check, which gives type 2. A numeric string that
    	// is not a phone number is rejected with a toast and is never tried as an email.
    	// Non-numeric input must be an email, which gives type 1.
    	if(AppUtils.isNumber(userName))
    	{
    		if(AppUtils.isPhoneNumber(userName))
    			 this.accountType=2;
    		else
    		{
    			Toast.makeText(this, "输入有误", Toast.LENGTH_LONG).show();
    			return false;
    		}
    	}
    	else if(AppUtils.isEmail(userName))
    		accountType=1;
    	else 
		{
			Toast.makeText(this, "输入有误", Toast.LENGTH_LONG).show();
			return false;
		}
    	return true;
	}
	public void onRightBttonClick(View v) {
		String userName=userNameInput.getText().toString().trim();
		// Empty input is ignored silently, with no toast.
		if(userName.length()==0)
		{
			return;
		}
		if(!validateAccount(userName)) {
			return;
		}
		RequestParams params=new RequestParams();

		params.put("mlogin", userName);
		params.put("deviceID", AppUtils.getDeviceId(this));
		// accountType is the value validateAccount has just set; its initial 1 equals the email
		// type.
		params.put("type", String.valueOf(accountType));
		// encodeStr is built from the user name alone, with an empty second argument.
		params.put("encodeStr",AppUtils.encode(userName,""));
		PasswordResetHandler.request(this, ApiAction.MMB_PASSWORD_RESET, params, new PasswordResetHandler(this,this,true));
		
	}
}
