/*
 * Application start-up that initializes the sharing, utility, settings, notification and analytics
 * libraries once per process, and offers loadFriends to cache the signed-in member's friends.
 */
package com.prinezo;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.baidu.frontia.FrontiaApplication;
import com.prinezo.accounts.AccountManager;
import com.prinezo.api.ApiAction;
import com.prinezo.api.ApiClient;
import com.prinezo.api.param.RequestParams;
import com.prinezo.notification.NotificationCounter;
import com.prinezo.pojo.Mother;
import com.prinezo.util.AppUtils;

import java.util.ArrayList;

public class MMBApplication extends FrontiaApplication {
	/**
	 * Static, so the friend list is shared across the process; loadFriends replaces the whole list
	 * rather than adding to it.
	 */
	public static ArrayList<Mother> motherList = new ArrayList<Mother>();
	ApiClient httpClient;
	@Override
	public void onCreate(){
		super.onCreate();
		this.httpClient = new ApiClient();
		ShareSDK.a(this);
		AppUtils.initialize(this);
		AppUtils.loadSettings(this);
		NotificationCounter.getInstance().init(this);
		ShareSDK.b(this, SinaWeibo.u).a(true);
		// analytics agent setup
		com.wbtech.ums.a_2.f(this);
		com.wbtech.ums.a_2.a(this,0);
		com.wbtech.ums.a_2.a("http://10.1.4.1/m?");
		com.wbtech.ums.a_2.d(this);
		com.wbtech.ums.a_2.g(this);
	}
	
	/**
	 * Does nothing when no member is signed in; on success the list is swapped for the server's,
	 * and a failure leaves the old list in place.
	 */
	public void loadFriends(){
		RequestParams params = new RequestParams();
		Mother mother = AccountManager.getInstance().getCurrentMother();
		if(mother!=null){
			params.put("mid", mother.getId());
			httpClient.request(this, ApiAction.MMB_USERFRIENDS, params, new HttpCallbackStringHandler(this,false){
				@Override
				public void onSuccess(ArrayList<Mother> motherlist){
					motherList=motherlist;
				}
				@Override
				public void onFailure(String errorMessage) {
					
				}
			});
		}
	}
}
