/*
 * Signs the user in by account and password, by QQ or by Sina Weibo, and starts a password reset
 * for a phone number or e-mail address. Each route checks the network, and the three sign-in
 * routes also require the agreed flag that agree toggles. checkAccount both validates the account
 * and sets accountType, which forget reads to choose between the SMS and e-mail wording. Password
 * login reuses the LoginCallback built in onCreate. The social routes hand fresh callbacks to
 * their managers, and onActivityResult passes results to the QQ client.
 */
package com.prinezo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.baidu.android.common.util.ApiUtils;
import com.prinezo.api.ApiClient;
import com.prinezo.constants.ShareChannel;
import com.prinezo.decoder.AppUtils;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.decoder.TencentManager;
import com.prinezo.decoder.WeiboShare;
import com.prinezo.feed.UserProfile;
import com.tencent.tauth.Tencent;

public class LoginActivity extends Activity {
	
	/**
	 * Starts true, and each agree click flips it.
	 */
	private boolean agreed=true;
	UserProfile loginResult;
	private EditText accountInput;
	private EditText passwordInput;
	// 1: phone number, 2: e-mail
	int accountType = 1;
	/**
	 * Set to the channel of the sign-in route just started.
	 */
	ShareChannel loginType;
	ResponseCallback loginTask;
	
    /**
     * Anything that looks like an e-mail must be a valid e-mail; anything else must be a phone
     * number. Both failures show the same e-mail prompt and leave accountType unchanged.
     */
    private boolean checkAccount(String account){
    	if(ApiUtils.isEmailLike(account)){
    	    if(!ApiUtils.isEmail(account)){
    	        Toast.makeText(this, R.string.enterEmail, Toast.LENGTH_LONG).show();
    	        return false;
    	    }
    	    accountType = 2;
    	}else if(ApiUtils.isPhone(account)){
    	    accountType = 1;
    	}else{
    		Toast.makeText(this, R.string.enterEmail, Toast.LENGTH_LONG).show();
    	    return false;
    	}
    	return true;
    }
	public void agree(View v)
	{
		agreed = !agreed;
	}

	public void cancel(View v) {
		this.finish();
	}

	public void forget(View v) {
		if (!AppUtils.isNetworkConnected(this)) {
			Toast.makeText(this, "网络异常,请检查网络连接", Toast.LENGTH_LONG).show();
			return;
		}
		// The account is trimmed here, so a blank account shows the enter-phone-or-email prompt.
		String account = accountInput.getText().toString().trim();
		if(!account.isEmpty()){
		    if(!checkAccount(account)){
		        return;
		    }
		    
		    Resources res= getResources();
		    // Uses the accountType just set by checkAccount.
		    String smsContent = accountType == 1 ? res
		            .getString(R.string.smsForget) : res
		            .getString(R.string.emailForget);
		    
		    String title=res.getString(R.string.resetTitle);
		    
		    String ok = res.getString(R.string.ok);
		    String cancel = res.getString(R.string.cancel);
            
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The account is formatted into the chosen message template.
            builder.setMessage(String.format(smsContent,account));
            builder.setTitle(title);
            builder.setPositiveButton(ok ,new SendCodeClickListener(this,account,res));
            builder.setNegativeButton(cancel,new DismissDialogListener(this));
            builder.create().show();
		}else{
		    Toast.makeText(this, R.string.enterPhoneorEmail, Toast.LENGTH_LONG).show();
		}
	}

	public void login(View v) {
		if (!AppUtils.isNetworkConnected(this)) {
			Toast.makeText(this, "网络异常,请检查网络连接", Toast.LENGTH_LONG).show();
			return;
		}
		loginType = ShareChannel.MMB;
		loginResult = null;
		String name = accountInput.getText().toString();
		String password = passwordInput.getText().toString();
		
		// Checks run in the order terms, account name, password, and the first failure shows its
		// toast and stops.
		if(!agreed)
		{
			Toast.makeText(this, R.string.enterRule, Toast.LENGTH_LONG).show();
			return;
		}
		
		if (name.trim().length() == 0) {
			Toast.makeText(this, "请输入用户名", Toast.LENGTH_LONG).show();
			return;
		}else{
			if(!checkAccount(name)){
			    return;
			}
		}
		
		if (password.trim().length() == 0) {
			Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
			return;
		}
		// The reply goes to the loginTask built in onCreate, and empty strings fill the two
		// remaining arguments.
		new ApiClient(this).login(name,password,"","",loginTask);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // The returned manager is not kept. The static client is read after this call, and a null
	    // client means the result is dropped.
	    TencentManager.getInstance(getApplicationContext());
	    Tencent qqClient = TencentManager.tencentClient;
	    if(qqClient != null){
	        qqClient.onActivityResult(requestCode, resultCode, data);
	    }
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		this.accountInput = (EditText) findViewById(R.id.account);
		this.passwordInput = (EditText) findViewById(R.id.pass);
		
		// Saved credentials, when present, prefill the account from index 0 and the password from
		// index 1.
		String pref[]=AppUtils.getCredentials(this);
		if(pref!=null){//have the login information in pref
			this.accountInput.setText(pref[0]);
			this.passwordInput.setText(pref[1]);
		}
		
		// Built once and shared by every password login from this screen.
		loginTask = new LoginCallback(this,this, true, "提示", "正在登录", true);
	}

	public void qq(View v) {
		// Here the terms check comes before the network check, unlike in password login.
		if(!agreed)
		{
			Toast.makeText(this, R.string.enterRule, Toast.LENGTH_LONG).show();
			return;
		}
		
		if (!AppUtils.isNetworkConnected(LoginActivity.this)) {
			Toast.makeText(LoginActivity.this, "网络异常,请检查网络连接", Toast.LENGTH_LONG)
					.show();
			return;
		}
		loginType = ShareChannel.QQ;
		
		TencentManager manager = TencentManager.getInstance(getApplicationContext());
		manager.loginForCallback(this, new QqLoginCallback(this));	
	}

	public void showRule(View v)
	{
		 // Opens the terms page in the in-app web view, passing a title resource id.
		 Intent intent = new Intent(this,MMBWebViewActivity.class);	
		 intent.putExtra("titleDesc", R.string.ruleTitle);
		 intent.putExtra("url", "http://www.app.example/ruooglerule");
		 startActivity(intent);
	}
	public void sina(View v) {
		if(!agreed)
		{
			Toast.makeText(this, R.string.enterRule, Toast.LENGTH_LONG).show();
			return;
		}
		
		if (!AppUtils.isNetworkConnected(LoginActivity.this)) {
			Toast.makeText(LoginActivity.this, "网络异常,请检查网络连接", Toast.LENGTH_LONG)
					.show();
			return;
		}
		loginType = ShareChannel.Weibo_Sina;
	    WeiboShare weiboShare = WeiboShare.getInstance();
	    // Uses the same checks as qq, then starts the Weibo login with a callback bound to this
	    // activity.
	    weiboShare.login(this, new SinaLoginCallback(this));	    
	}
	
}
