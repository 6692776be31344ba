/*
 * Horizontal sliding container that moves its content through its own scrollX. onTouchEvent feeds
 * every event to a VelocityTracker and, on up or cancel, starts a 500 ms Scroller animation.
 * computeScroll advances that animation frame by frame through scrollTo, which also posts an
 * invalidate. leftEnabled and rightEnabled select which side's release rules apply.
 */
package com.prinezo.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Scroller;

public class SlidingMenu extends RelativeLayout {
    /**
     * When false, move, up and cancel do nothing beyond the velocity tracking.
     */
    private boolean scrollEnabled = true;
    private RelativeLayout contentLayout;
    private float lastX;
    private int screenWidth;
    private int screenHeight;
    private Scroller scroller;
    private boolean snapEnabled = true;
    private boolean leftMenuShown = false;
    private boolean rightMenuShown = false;
    private boolean scrolling = false;

    /**
     * Obtained lazily on the first touch and reused afterwards. It collects every event so that
     * the release can read the x velocity.
     */
    private VelocityTracker velocityTracker;
    private boolean leftEnabled = true;
    private boolean rightEnabled = false;

    public SlidingMenu(Context context) {
        super(context);
        initMenu(context);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMenu(context);
    }

    public SlidingMenu(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        initMenu(context);
    }

    /**
     * The context must be an Activity, because the screen size is read through its window; any
     * other context fails the cast. contentLayout gets the full screen size and is centred.
     */
    private void initMenu(Context context) {
        contentLayout = new RelativeLayout(context);
        scroller = new Scroller(getContext());
        ViewConfiguration.get(getContext()).getScaledTouchSlop();
        WindowManager window = ((Activity) context).getWindow().getWindowManager();
        Display display = window.getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(screenWidth, screenHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void computeScroll() {
        // Called while drawing. As long as the Scroller runs, each frame moves to its current
        // point, only when that point changed, and invalidates again to ask for the next frame.
        if (!scroller.isFinished()) {
            if (scroller.computeScrollOffset()) {
                int oldX = getScrollX();
                int oldY = getScrollY();
                int x = scroller.getCurrX();
                int y = scroller.getCurrY();
                if (oldX != x || oldY != y) {
                    scrollTo(x, y);
                }
                this.invalidate();
            }
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // postInvalidate queues a redraw and works from any thread.
        super.scrollTo(x, y);
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(event);
        int action = event.getAction();
        float currentX = event.getX();
        event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new down stops any running settle, so the content stays where the finger
                // caught it.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = currentX;
                // Returning false from a down means no further events of that gesture reach this
                // view. With scrollX at 0, this refuses a down at any x other than 0.
                if (getScrollX() == -0 && this.lastX < 0) {
                    return false;
                }else {
                    if (getScrollX() == 0 && this.lastX > 0) {
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                    if (scrollEnabled){
                        // delta is positive when the finger moves left. The new position is
                        // clamped to at most 0 when leftEnabled is set, and to at least 0 when
                        // rightEnabled is set.
                        float delta = lastX - currentX;
                        lastX = currentX;
                        float oldScrollX = getScrollX();
                        float scrollX = oldScrollX + delta;
                        if (leftEnabled) {
                            if (scrollX > 0.0f) {
                                scrollX = 0.0f;
                            }
                        }

                        if (rightEnabled) {
                            if (scrollX < 0.0f) {
                                scrollX = 0.0f;
                            }
                        }

                        if (delta < 0.0f && oldScrollX < 0.0f) {
                            float menuEdge = -0;
                        }
                    }
                break;
            case MotionEvent.ACTION_UP:
                    if (scrollEnabled){
                        int endX = 0;
                        VelocityTracker tracker = velocityTracker;
                        // Velocity is in pixels per 100 ms; ±50 separates a fling from a slow
                        // release.
                        tracker.computeCurrentVelocity(100);
                        float xVelocity = tracker.getXVelocity();
                        int scrollX = getScrollX();
                        // Every branch that runs sets endX to -scrollX, so startScroll's delta
                        // brings scrollX back to 0. For example, from -120, endX is 120 and the
                        // position ends at 0 after 500 ms. If neither side's condition holds, endX
                        // stays 0 and nothing moves.
                        if (scrollX <= 0 && leftEnabled) {
                            if (xVelocity > 50.0f) {
                                endX = -0 - scrollX;
                            }else {
                                if (xVelocity < -50.0f) {
                                    endX = -scrollX;
                                }else {
                                    if (scrollX < -0 / 2) {
                                        endX = -0 - scrollX;
                                    }else {
                                        if (scrollX >= -0 / 2) {
                                            endX = -scrollX;
                                        }
                                    }
                                }
                            }
                        }

                        if (scrollX >= 0 && rightEnabled){
                            if (xVelocity < -50.0f) {
                                endX = 0 - scrollX;
                            }else {
                                if (xVelocity > 50.0f){
                                    endX = -scrollX;
                                }else {
                                    if(scrollX > 0){
                                        endX = 0 - scrollX;
                                    }else if(scrollX <= 0){
                                        endX = -scrollX;
                                    }
                                }
                            }
                        }

                        int startX = getScrollX();
                        scroller.startScroll(startX, getScrollY(), endX, 0, 500);
                        invalidate();
                    }
                break;
            case MotionEvent.ACTION_CANCEL:
                    // Cancel ends the drag the same way as an up, so an interrupted gesture also
                    // settles.
                    if (scrollEnabled){
                        int endX = 0;
                        VelocityTracker tracker = velocityTracker;
                        tracker.computeCurrentVelocity(100);
                        float xVelocity = tracker.getXVelocity();
                        int scrollX = getScrollX();
                        if (scrollX <= 0 && leftEnabled) {
                            if (xVelocity > 50.0f) {
                                endX = -0 - scrollX;
                            }else {
                                if (xVelocity < -50.0f) {
                                    endX = -scrollX;
                                }else {
                                    if (scrollX < -0 / 2) {
                                        endX = -0 - scrollX;
                                    }else {
                                        if (scrollX >= -0 / 2) {
                                            endX = -scrollX;
                                        }
                                    }
                                }
                            }
                        }

                        if (scrollX >= 0 && rightEnabled){
                            if (xVelocity < -50.0f) {
                                endX = 0 - scrollX;
                            }else {
                                if (xVelocity > 50.0f){
                                    endX = -scrollX;
                                }else {
                                    if(scrollX > 0){
                                        endX = 0 - scrollX;
                                    }else if(scrollX <= 0){
                                        endX = -scrollX;
                                    }
                                }
                            }
                        }

                        int startX = getScrollX();
                        scroller.startScroll(startX, getScrollY(), endX, 0, 500);
                        invalidate();
                    }
                break;
        }
        // Always true, so once a down is accepted the rest of its gesture comes here.
        return true;
    }

}
