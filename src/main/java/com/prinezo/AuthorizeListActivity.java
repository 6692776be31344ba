/*
 * Lists three sharing platforms named in SharePlatform through PlatformAdapter, which also handles
 * item clicks. The PlatformActionListener callbacks post a Message through ShareSDK's UIHandler to
 * handleMessage. Each Message has arg1 set to 1 for completion, 2 for error or 3 for cancel, arg2
 * set to the action and obj set to the platform. handleMessage refreshes the list after a
 * completion or an unknown code.
 */
package com.prinezo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;

import com.prinezo.adapter.PlatformAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AuthorizeListActivity extends Activity implements Handler.Callback,
        PlatformActionListener {
    LinearLayout leftButtonParent;
    LinearLayout rightButtonParent;
    LinearLayout centerPanel;
    ImageView leftButton;
    ImageView rightButton;
    TextView titleView;
    ListView listView;
    PlatformAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorize_list);
        leftButtonParent = (LinearLayout) findViewById(R.id.left_button_parent);
        rightButtonParent = (LinearLayout) findViewById(R.id.right_button_parent);
        leftButtonParent.setVisibility(View.VISIBLE);
        rightButtonParent.setVisibility(View.GONE);
        leftButton = (ImageView) findViewById(R.id.left_button);
        rightButton = (ImageView) findViewById(R.id.right_button);
        leftButton.setImageResource(R.drawable.icon_back);
        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText("其它关联账号绑定");
        listView = (ListView) findViewById(R.id.list);
        ArrayList<Platform> list = new ArrayList<Platform>();
        addPlatforms(list, new SharePlatform[]{SharePlatform.SINA_WEIBO, SharePlatform.QZON, SharePlatform.TECENT_WEIBO});
        adapter = new PlatformAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);
    }


    public void onLeftBttonClick(View v) {
        finish();
    }

    /**
     * Adds one Platform per entry, in array order, looked up by platformName(). A null list or
     * array leaves the list unchanged.
     */
    private void addPlatforms(List<Platform> list, SharePlatform[] platforms) {
        if (list == null || platforms == null)
            return;
        for (SharePlatform platform : platforms) {
            list.add(ShareSDK.getPlatform(this, platform.platformName()));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj must be the Platform set by the callbacks below, and arg2 is the action that
        // ActionUtils turns into text.
        Platform platform = (Platform)msg.obj;
        String text = ActionUtils.actionToString(msg.arg2);
        switch(msg.arg1) {
            // Completion redraws the list through notifyDataSetChanged, while errors and cancels
            // leave the list as it is.
            case 1: {
                text = new StringBuilder(String.valueOf(platform.getName())).append(" completed at ").append(text).toString();
                // 授权完成后刷新列表
                adapter.notifyDataSetChanged();
            } break;
            case 2: {
                text = new StringBuilder(String.valueOf(platform.getName())).append(" caught error at ").append(text).toString();
            } break;
            case 3: {
                text = new StringBuilder(String.valueOf(platform.getName())).append(" canceled at ").append(text).toString();
            } break;
            // Any other arg1 value also redraws the list. Every path returns false.
            default: {
                adapter.notifyDataSetChanged();
            }
            return false;
        }

        return false;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Log.e("onCancel", "");
        // Each callback builds the same message shape, differing only in arg1, and hands it to
        // UIHandler.sendMessage with this activity as the Handler.Callback.
        Message msg = new Message();
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        Log.e("onComplete", "");
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // String.valueOf turns a null throwable message into the text "null" for the log.
        Log.e("onError", String.valueOf(t.getMessage()));
        Message msg = new Message();
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }
}
