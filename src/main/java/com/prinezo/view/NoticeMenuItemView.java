/*
 * A badge view that inflates badge_layout and exposes its TextView as badgeView. A NoticeHandler
 * bound to this view is registered with NoticeBaseView when the view is attached and unregistered
 * when it is detached. Notices therefore reach it only while it is in a window.
 */
package com.prinezo.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prinezo.R;

public class NoticeMenuItemView  extends NoticeBaseView{
	private View     	 rootView;
	private Context  	 context;
	TextView    badgeView;
	
	private Handler handler2 = new NoticeHandler(this);

	public NoticeMenuItemView(Context context,AttributeSet attrs) {
		super(context,attrs);	
		this.context = context;
		LayoutInflater lif = LayoutInflater.from(this.context);
		this.rootView = lif.inflate(R.layout.badge_layout, null);
		this.addView(rootView);
		badgeView = (TextView) this.rootView.findViewById(R.id.textview);
	}							

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		super.register(handler2);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();		
		super.unregister();
	}		
}
