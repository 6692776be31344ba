/*
 * Shows the about screen with a back button and a fixed title, and opens two social-media pages in
 * an external viewer when their handlers are called.
 */
package com.prinezo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AboutUsActivity extends BaseActivity {
    LinearLayout leftButtonParent;
    LinearLayout rightButtonParent;
    LinearLayout centerPanel;
    ImageView leftButton;
    ImageView rightButton;
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus);
        leftButtonParent = (LinearLayout) findViewById(R.id.left_button_parent);
        rightButtonParent = (LinearLayout) findViewById(R.id.right_button_parent);
        // The right slot is hidden, so onLeftBttonClick is the only title-bar action on this
        // screen.
        leftButtonParent.setVisibility(View.VISIBLE);
        rightButtonParent.setVisibility(View.GONE);
        leftButton = (ImageView) findViewById(R.id.left_button);
        rightButton = (ImageView) findViewById(R.id.right_button);
        leftButton.setImageResource(R.drawable.icon_back);
        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText("关于我们");
    }

    public void weiboSina(View v){
        // ACTION_VIEW hands the address to whichever app handles it; startActivity throws
        // ActivityNotFoundException if none can.
        Uri uri = Uri.parse("http://weibo.example/sampleapp");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(it);
    }

    public void weiboTencent(View v){
        Uri uri = Uri.parse("http://tweibo.example/sampleapp");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(it);
    }

    /**
     * Finishes the activity, returning to the one below it.
     */
    public void onLeftBttonClick(View v) {
        finish();
    }
}
