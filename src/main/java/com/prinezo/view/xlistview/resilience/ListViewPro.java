/*
 * ListView that stretches a header's cover image when the user pulls down at the top, then
 * animates it back after release. dispatchTouchEvent records the cover's geometry on ACTION_DOWN,
 * sets the cover's height from an ElasticOffsetHelper on ACTION_MOVE, and starts a Scroller on
 * ACTION_UP. computeScroll then steps the cover's layout on each frame until the scroller
 * finishes. A header holding a view with id cover must be added through addHeaderView before any
 * touch arrives, since every event looks it up.
 */
package com.prinezo.view.xlistview.resilience;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.prinezo.R;

public class ListViewPro extends ListView {
    View headerView, coverView;
    private Context context;

    private Scroller scroller;
    /**
     * Cover geometry captured on ACTION_DOWN; coverHeight is the height the release animation
     * returns to.
     */
    int coverLeft, coverBottom, viewWidth, viewHeight, coverHeight;
    float downX, downY;
    float currentX, currentY;

    ElasticOffsetHelper elasticHelper;

    public ListViewPro(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        scroller = new Scroller(this.context);
    }

    /**
     * Every constructor creates the Scroller that dispatchTouchEvent and computeScroll use.
     */
    public ListViewPro(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        scroller = new Scroller(this.context);
    }

    public ListViewPro(Context context) {
        super(context);
        this.context = context;
        scroller = new Scroller(this.context);
    }

    /**
     * Keeps a reference so touch handling can find the cover view inside it.
     */
    @Override public void addHeaderView(View headerView) {
        this.headerView = headerView;

        super.addHeaderView(headerView);
    }

    /**
     * Extra pixels the cover may stretch below the header's bottom, also passed to startScroll as
     * the spring-back duration in milliseconds.
     */
    static final int BOUNCE_LIMIT = 200;
    /**
     * Set on release so computeScroll also writes the animated height into layout params; cleared
     * by any move while the header is shown at the top.
     */
    boolean pulling;

    /**
     * 下拉时拉伸头部的封面图，松手后回弹
     */
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result;

        if (!scroller.isFinished()) {
            // 回弹动画未结束时直接交给onTouchEvent处理
            result = super.onTouchEvent(ev);
        } else {

            coverView = headerView.findViewById(R.id.cover);
            currentX = ev.getX();
            currentY = ev.getY();

            final float rawX = currentX;
            // A header top of zero or more means the list is at its very top, the only case where
            // a move stretches the cover.
            final int top = headerView.getTop();

            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    coverLeft = coverView.getLeft();
                    coverBottom = coverView.getBottom();
                    viewWidth = getWidth();
                    viewHeight = getHeight();
                    coverHeight = coverView.getHeight();

                    downX = rawX;
                    downY = currentY;

                    // Built from the cover's current bottom and a bottom BOUNCE_LIMIT pixels
                    // lower; its computeOffset result for the drag distance becomes the cover's
                    // new bottom while moving.
                    elasticHelper = new ElasticOffsetHelper(coverView.getLeft(), coverView.getBottom(),
                            coverView.getLeft(), coverView.getBottom() + BOUNCE_LIMIT);

                    break;
                case MotionEvent.ACTION_UP:
                    pulling = true;

                    // 回弹动画
                    scroller.startScroll(
                            coverView.getLeft(),
                            coverView.getBottom(),
                            0 - coverView.getLeft(),
                            coverHeight - coverView.getBottom(),
                            BOUNCE_LIMIT
                    );

                    // The scroll runs from the cover's current corner to x 0 and y coverHeight
                    // taken at ACTION_DOWN. For example, a cover stretched to bottom 380 with
                    // coverHeight 300 animates y from 380 back to 300 over 200 ms. Calling
                    // invalidate starts the computeScroll loop.
                    invalidate();

                    break;

                case MotionEvent.ACTION_MOVE:
                    if (headerView.isShown() && top >= 0) {

                        if (elasticHelper != null) {
                            int bottom = elasticHelper.computeOffset(currentY - downY);

                            // A bottom is applied only between the touch-down bottom and
                            // BOUNCE_LIMIT below the header's bottom; pushing up or over-pulling
                            // leaves the last size in place.
                            if (bottom >= coverBottom && bottom <= headerView.getBottom() + BOUNCE_LIMIT) {
                                RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
                                        coverView.getWidth(), bottom);

                                // The new params carry only width and height, so any
                                // RelativeLayout rules the cover had are dropped.
                                coverView.setLayoutParams(layout);
                            }
                        }

                        pulling = false;
                    }

                    break;
            }

            // The list still gets every event, so normal scrolling goes on alongside the stretch.
            result = super.dispatchTouchEvent(ev);
        }

        return result;
    }

    @Override public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();

            // Places the cover at the origin with its bottom at the animated y; the x offset
            // shrinks to zero, so the right edge ends at the cover's own width.
            coverView.layout(0, 0, newX + coverView.getWidth(), newY);
            invalidate();

            // Layout params are replaced on every frame after a release, so a later
            // layout pass keeps the animated height.
            if (pulling) {
                RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
                        coverView.getWidth(), newY);


                coverView.setLayoutParams(layout);
            }
        }
    }
}
