/*
 * A ListView that registers itself as its own scroll listener and forwards both scroll callbacks
 * to a separately stored listener. awakenScrollBars, dispatchDraw, onLayout and onMeasure only
 * delegate to super. When the view is detached, any pendingTask posted on handler is removed so it
 * cannot run afterwards.
 */
package com.prinezo.view;

import android.graphics.Canvas;
import android.os.Handler;
import android.widget.AbsListView;
import android.widget.ListView;

public class ExtendedListView extends ListView implements AbsListView.OnScrollListener {

    @Override
    protected boolean awakenScrollBars(int startDelay, boolean invalidate) {
        return super.awakenScrollBars(startDelay, invalidate);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeCallbacks(pendingTask);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    
    
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    	// Scroll events that arrive before a listener is set, or after null is set, are dropped.
    	if (scrollListener != null) {
    		scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    	}
    }
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    	if (scrollListener != null) {
    		scrollListener.onScrollStateChanged(view, scrollState);
    	}
    }

    /**
     * Registers this view with super. The stored listener only hears events that reach this view's own
     * onScroll and onScrollStateChanged.
     */
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
    	this.scrollListener = l;
    	// The caller's listener is stored before registration, so the first callback already
    	// reaches it. Passing l straight to super would skip this forwarding.
    	super.setOnScrollListener(this);
    }
    
    private Handler handler;
    private AbsListView.OnScrollListener scrollListener;
    
  private Runnable pendingTask;

    /**
     * This constructor is protected, so only subclasses or code in the same package can call it.
     * It passes a null Context to ListView.
     */
    protected ExtendedListView() {
        super(null);
    }

    public interface OnPositionChangedListener {
    }
}
