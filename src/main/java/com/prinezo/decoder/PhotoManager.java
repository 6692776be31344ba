/*
 * Builds and parses photo storage paths that encode the image size, and keeps one shared instance
 * that requests an upload token. buildPhotoPath writes a name ending in _WIDTHxHEIGHT.jpg, and
 * parseImageSize reads those two numbers back from the last underscore segment. init must run
 * before uploading means anything: it creates the ApiClient and a PhotoUploadCallback, and that
 * callback sets uploading to true or false when the token request answers.
 */
package com.prinezo.decoder;

import android.content.Context;

import com.baidu.android.common.util.ApiUtils;
import com.prinezo.api.ApiClient;

/**
 * 图片管理类，单例模式<br/>
 * 用于上传时记录状态及生成上传路径
 * 
 */
public final class PhotoManager {

    public static String appName = "prinezo";
    
    private Context context;

    private ResponseCallback callback;

    private ApiClient requester;

    public boolean uploading;

    private static PhotoManager instance;

    private PhotoManager() {
    }

    public synchronized static PhotoManager getInstance() {
        if (instance == null) {
            instance = new PhotoManager();
        }
        return instance;
    }
    
    /**
     * 获取保存路径
     */
    public static String buildPhotoPath(Context context, int[] size) {
    	// Example: size {640, 480} gives photo/<mid>/<millis>_<four digits>_640x480.jpg, so size
    	// needs at least two elements.
    	return "photo/" + ApiUtils.getLoginPref(context, "mid")+"/" +System.currentTimeMillis() + "_" + new String(randomDigits()) + "_" + size[0] + "x" + size[1] + ".jpg";
    }
    
    public static int[] parseImageSize(String p) {
    	int[] t = new int[2];
    	try {
	    	String pic = p.split("_")[p.split("_").length - 1];
	    	String[] imageSize = pic.split("\\.")[0].split("x");
	    	// A last segment like abc.jpg splits into one part and returns null; a non-numeric
	    	// part throws inside the try, so the array comes back with zeros.
	    	if (imageSize.length == 2 && imageSize[0] != null && imageSize[0].trim().length() > 0 && imageSize[1] != null && imageSize[1].trim().length() > 0) {
		    	t[0] = Integer.valueOf(imageSize[0]);
		    	t[1] = Integer.valueOf(imageSize[1]);
	    	} else {
	    		t = null;
	    	}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return t;
    }
    
    private static char[] randomDigits() {
    	char[] digits = new char[4];
    	String str = "0123456789";
    	for (int i = 0; i < digits.length; i++) {
    		// Math.random() * 10 lies in [0, 10), so the index is always 0 to 9.
    		digits[i] = str.charAt((int) (Math.random() * 10));
    	}
    	return digits;
    }
    
    public void init(Context context) {
        this.context = context;
        requester = new ApiClient(this.context);
        callback = new PhotoUploadCallback(this, this.context);
        requester.qiniuToken(ApiUtils.getLoginPref(this.context, "token"), callback);
    }
}
