/*
 * Pull-to-refresh list container: a header inflated in code sits above the ListView from the XML
 * layout, and both are shifted together by offsetTopAndBottom while offsetY remembers the header
 * top so that onLayout keeps the same position. dispatchTouchEvent feeds every event to a
 * GestureDetector, whose onScroll drags the header through moveHeader. On release, onPullReleased
 * either starts a refresh or hides the header through scrollController, with targetOffset as the
 * end point. The state field drives the header visuals: 3 while the header settles open, 1 while
 * refreshing or loading more, and 2 after onRefreshComplete. startLoading shows the footer
 * progress and calls onLoadMore on the listener.
 */
package com.prinezo.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinezo.R;

public class PullDownListView extends FrameLayout implements GestureDetector.OnGestureListener, Animation.AnimationListener {
    private Animation arrowDownAnimation;
    private ImageView arrowImage;
    private Animation arrowUpAnimation;
    private TextView footerText;
    private LinearLayout footerView;
    private LinearLayout headerContainer;
    private LinearLayout footerContainer;
    private ProgressBar footerProgress;
    private ProgressBar headerProgress;
    private View headerView;
    private boolean moved = false;
    public ListView listView;
    /**
     * Header top that onLayout reads. Every manual shift writes it back, so a later layout pass
     * does not snap the header and list back. It starts at -headerHeight, which means fully hidden
     * above the view.
     */
    private int offsetY;
    /**
     * Resting top for the current settle: 0 to open the header for a refresh, -headerHeight to
     * hide it. moveHeader's health branch clamps to this value.
     */
    private int targetOffset;
    private LinearLayout headerLayout;
    private GestureDetector gestureDetector;
    private OnRefreshListioner refreshListener;
    private FlingRunnable scrollController;
    boolean onHeader = true;
    /**
     * Y of the previous event, so each move yields the delta lastY - curY, which is positive when
     * the finger goes up.
     */
    private float lastY;
    private boolean dragging = false;

    private String pullText;
    private String releaseText;
    private String loadingText;
    private TextView headerText;
    /**
     * Header top seen by the previous updateHeaderArrow call. Comparing it with the current top
     * detects when the header crosses 0, so each arrow animation starts only on a crossing.
     */
    private int lastTop;

    boolean headerEnabled = true;
    int state;
    boolean touchBlocked;

    /**
     * False from a down until the first move. That move removes the pending longPressRunnable once
     * and sets this to true.
     */
    private boolean longPressPending = false;
    private LongPressCheckRunnable longPressRunnable = new LongPressCheckRunnable(this);
    SimulatedLongPressRunnable autoScrollRunnable = new SimulatedLongPressRunnable(this);
    boolean footerEnabled = false;
    /**
     * Static, so every instance shares it, and each construction reloads it from
     * R.dimen.header_height.
     */
    private static int headerHeight;
    private FrameLayout headerFrame;
    MotionEvent downEvent;
    /**
     * Read from the XML attribute useempty (default true). When true, an extra empty container is
     * added as a list header, and onRefreshComplete empties it if the list holds no rows.
     */
    private boolean useHeaderPadding = true;

    public PullDownListView(Context context) {
        super(context);
        new Rect();
        gestureDetector = new GestureDetector(context, this);
        scrollController = new FlingRunnable(this);
        this.initAttributes();
        this.initViews();
    }

    public PullDownListView(Context context, AttributeSet attrs){
        super(context, attrs);
        new Rect();
        // A null namespace makes getAttributeBooleanValue read the unprefixed useempty attribute.
        useHeaderPadding = attrs.getAttributeBooleanValue(null, "useempty", true);
        gestureDetector = new GestureDetector(this);
        scrollController = new FlingRunnable(this);
        this.initAttributes();
        this.initViews();
    }


    /**
     * Inflates head_refresh as child 0 of this frame, then stacks the arrow image and a small
     * progress bar inside its headerFrame; -1 is MATCH_PARENT. updateHeaderArrow then only swaps
     * their visibility. This runs from the constructor, before the XML children are added, so the
     * ListView ends up at index 1 for onFinishInflate.
     */
    private void initViews() {
        arrowDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.arrow_down);
        arrowDownAnimation.setAnimationListener(this);
        arrowUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.arrow_up);
        arrowUpAnimation.setAnimationListener(this);
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.head_refresh, null);
        this.addView(headerView);
        headerLayout = (LinearLayout) headerView;
        headerFrame = (FrameLayout) getChildAt(0).findViewById(R.id.headerFrame);
        arrowImage = new ImageView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        arrowImage.setScaleType(ScaleType.FIT_CENTER);
        arrowImage.setLayoutParams(layoutParams);
        arrowImage.setImageResource(R.drawable.refresh_arrow);
        headerFrame.addView(arrowImage);
        layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = Gravity.CENTER;
        headerProgress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmallInverse);

        headerProgress.setIndeterminate(false);
        int padding = getResources().getDimensionPixelSize(R.dimen.header_padding);
        headerProgress.setPadding(padding, padding, padding, padding);
        headerProgress.setLayoutParams(layoutParams);
        headerFrame.addView(headerProgress);
        headerText = (TextView) findViewById(R.id.headerText);
    }

    /**
     * Must run before initViews and before any layout, because offsetY and lastTop are derived
     * from headerHeight. The detector reports no long presses; that timing is left to
     * longPressRunnable.
     */
    private void initAttributes() {
        headerHeight = getResources().getDimensionPixelSize(R.dimen.header_height);
        setDrawingCacheEnabled(false);
        setBackgroundDrawable(null);
        setClipChildren(false);
        gestureDetector.setIsLongpressEnabled(false);
        offsetY = -headerHeight;
        lastTop = -headerHeight;
        pullText = getContext().getText(R.string.f_refresh_header).toString();
        releaseText = getContext().getText(R.string.f_refresh_header_pending).toString();
        loadingText = getContext().getText(R.string.f_refreshing_header).toString();
    }

    /**
     * Shifts the header and the list together by -distance: distance > 0 moves them up, < 0 pulls
     * them down. Returns whether the scroll was taken. With health true, the move is clamped at
     * targetOffset. With health false, the header drags freely, except that while state is 1 a
     * downward pull stops at top 0, and an upward move past -headerHeight is snapped back to
     * exactly hidden and reported as unhandled.
     */
    final boolean moveHeader(float distance, boolean health) {
        boolean handled = false;
        // The header is already fully hidden and the finger moves up, so there is nothing to move.
        // Returning false lets the list scroll instead.
        if (distance > 0 && headerLayout.getTop() == -headerHeight) {
            offsetY = -headerHeight;
        } else if (health) {
            // Example: with targetOffset -60, top -50 and distance 20, the new top -70 would pass
            // the target, so distance becomes -50 - (-60) = 10 and the top lands on -60.
            if (headerLayout.getTop() - distance < targetOffset) {
                distance = headerLayout.getTop() - targetOffset;
            }
            this.headerLayout.offsetTopAndBottom((int) -distance);
            this.listView.offsetTopAndBottom((int) -distance);
            offsetY = headerLayout.getTop();
            // The settle started by onPullReleased has just reached top 0. Switching state away
            // from 3 here means the spinner is shown and onRefresh is called once per pull.
            if (targetOffset == 0 && headerLayout.getTop() == 0 && state == 3) {
                state = 1;
                headerText.setText(loadingText);
                headerProgress.setVisibility(View.VISIBLE);
                arrowImage.setVisibility(View.INVISIBLE);
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
            invalidate();
            updateHeaderArrow();
            handled = true;
        } else {
            // This condition reduces to state == 1 with distance <= 0. While refreshing, a
            // downward pull is limited so the header top stops at 0; every other case moves freely
            // in the else branch.
            if (state == 1 && (state != 1 || !(distance > 0))) {
                if (state == 1 && distance < 0 && headerLayout.getTop() <= 0) {
                    if (headerLayout.getTop() - distance > 0) {
                        distance = headerLayout.getTop();
                    }
                    this.headerLayout.offsetTopAndBottom((int) -distance);
                    this.listView.offsetTopAndBottom((int) -distance);
                    offsetY = headerLayout.getTop();
                }
            } else {
                this.headerLayout.offsetTopAndBottom((int) -distance);
                this.listView.offsetTopAndBottom((int) -distance);
                offsetY = headerLayout.getTop();
            }
            // Example: with headerHeight 60, top -50 and distance 20, the top reaches -70. The
            // correction of 10 puts both views back at -60, and false hands the rest of the
            // gesture to the list.
            if (distance > 0 && headerLayout.getTop() <= -headerHeight) {
                offsetY = -headerHeight;
                float correction = -headerHeight - headerLayout.getTop();
                headerLayout.offsetTopAndBottom((int) correction);
                listView.offsetTopAndBottom((int) correction);
                offsetY = headerLayout.getTop();
                updateHeaderArrow();
                invalidate();
                handled = false;
            } else {
                updateHeaderArrow();
                invalidate();
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Sets the header text and arrow for the current top unless state is 1, where the loading
     * visuals stay as they are. Below 0 it shows the pull text and plays arrowDownAnimation when
     * the previous top was at or above 0, except in state 2, the close after onRefreshComplete.
     * Above 0 it shows the release text and plays arrowUpAnimation when coming from at or below 0.
     */
    private void updateHeaderArrow() {
        if (state != 1) {
            if (this.headerLayout.getTop() < 0) {
                this.arrowImage.setVisibility(View.VISIBLE);
                this.headerProgress.setVisibility(View.INVISIBLE);
                this.headerText.setText(pullText);
                if (lastTop >= 0 && state != 2) {
                    this.arrowImage.startAnimation(arrowDownAnimation);
                }
            } else if (headerLayout.getTop() > 0){
                this.headerText.setText(this.releaseText + "");
                this.headerProgress.setVisibility(View.INVISIBLE);
                this.arrowImage.setVisibility(View.VISIBLE);
                if (lastTop <= 0) {
                    this.arrowImage.startAnimation(this.arrowUpAnimation);
                }
            }
        }
        lastTop = headerLayout.getTop();
    }

    /**
     * A header pulled beyond fully open (top > 0) enters state 3 and settles toward top 0, where
     * moveHeader starts the refresh. Otherwise the header is hidden. The method always returns
     * false.
     */
    private boolean onPullReleased() {
        if (this.headerLayout.getTop() > 0) {
            state = 3;
            targetOffset = 0;
            scrollController.fling(headerLayout.getTop(), 300);
        }else {
            hideHeader();
        }
        invalidate();
        return false;
    }

    /**
     * Sets targetOffset to the hidden top, the limit moveHeader's health branch clamps to, before
     * starting scrollController.
     */
    private void hideHeader() {
        targetOffset = -headerHeight;
        scrollController.fling(headerHeight, 300);
    }

    /**
     * Ends both refresh and load-more: sets state 2, hides the footer spinner and hides the
     * header. It uses footerProgress and the containers built in onFinishInflate, so it may only
     * be called after inflation.
     */
    public final void onRefreshComplete() {
        state = 2;
        this.arrowImage.setImageResource(R.drawable.refresh_arrow);
        this.footerProgress.setVisibility(View.INVISIBLE);

        // Count equal to the header plus footer views means there are no data rows. In that case
        // the padding header is emptied; otherwise the footer is removed until
        // setFooterEnabled(true) adds it back.
        if (listView.getCount() == (listView.getHeaderViewsCount() + listView.getFooterViewsCount())) {
            if (useHeaderPadding) {
                headerContainer.removeAllViews();
            }
        } else {
            listView.setFooterDividersEnabled(false);
            footerContainer.removeAllViews();
        }
        hideHeader();
    }

    public final void setOnRefreshListener(OnRefreshListioner listioner) {
        refreshListener = listioner;
    }

    public final void setFooterEnabled(boolean flag) {
        footerEnabled = flag;
        if (flag) {
            footerView.setEnabled(true);
            listView.setFooterDividersEnabled(true);
            // removeAllViews before addView keeps footerView from being added twice, since adding
            // a view that already has a parent throws.
            footerContainer.removeAllViews();
            footerContainer.addView(footerView);
        } else {
            listView.setFooterDividersEnabled(false);
            footerContainer.removeAllViews();
        }
    }


    /**
     * Enters state 1. This makes dispatchTouchEvent pass every up to the children and stops
     * moveHeader from pulling the header past top 0. footerView is disabled, so it takes no clicks
     * until setFooterEnabled(true) re-enables it.
     */
    public final void startLoading() {
        this.footerView.setEnabled(false);
        this.state = 1;
        this.footerProgress.setVisibility(View.VISIBLE);
        this.footerText.setText(R.string.f_refreshing_header);
        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
    }

    /**
     * Once touchBlocked is set, every event except a new down is refused with false.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = false;
        float curY = ev.getY();
        int action = ev.getAction();
        // An event passes only while touchBlocked is false or when a new down begins. The down
        // sets the flag to true before the detector sees it, and clears it again in its case
        // below.
        if (!touchBlocked || action == MotionEvent.ACTION_DOWN) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                touchBlocked = true;
            }
            // The detector runs first for every passing event. Its result, whether onScroll moved
            // the header, decides which events the children get.
            boolean onGesture = gestureDetector.onTouchEvent(ev);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downEvent = ev;
                    lastY = curY;
                    touchBlocked = false;
                    // The long-press check fires 100 ms after the system long-press timeout,
                    // unless a move removes it first.
                    postDelayed(longPressRunnable, 100 + ViewConfiguration.getLongPressTimeout());
                    longPressPending = false;
                    super.dispatchTouchEvent(ev);
                    break;
                case MotionEvent.ACTION_UP:
                    boolean inList = false;
                    if (listView.getTop() <= ev.getY() && ev.getY() <= listView.getBottom()){
                        inList = true;
                    }

                    // Children get the up, so list clicks work, when the detector did not consume
                    // it, the header is hidden and the touch lies between the list's top and
                    // bottom, or at any time while state is 1. Otherwise the up is withheld from
                    // the children and the header is released.
                    if ((!onGesture && headerLayout.getTop() == -headerHeight && inList) || state == 1) {
                        super.dispatchTouchEvent(ev);
                    }else {
                        onPullReleased();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Positive fy means the finger moved up, which matches the distance sign that
                    // moveHeader expects.
                    float fy = lastY - curY;
                    lastY = curY;
                    if (!longPressPending) {
                        removeCallbacks(longPressRunnable);
                        longPressPending = true;
                    }
                    // With the header hidden and no scroll consumed, the list handles the move
                    // itself. An exception from the child dispatch is printed, and the event is
                    // still reported as handled.
                    if (!onGesture && headerLayout.getTop() == -headerHeight) {
                        try {
                            return super.dispatchTouchEvent(ev);
                        }catch (Exception e){
                            e.printStackTrace();
                            return true;
                        }
                    }else {
                        // While the header is dragged with the list pushed below 0 and the finger
                        // moving down, the children get a CANCEL so they drop their own press or
                        // scroll tracking. The event object itself is rewritten to CANCEL.
                        if (onGesture && listView.getTop() > 0 && fy < 0) {
                            ev.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(ev);
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    onPullReleased();
                    super.dispatchTouchEvent(ev);
                    break;
            }
            // Every event that got past the block check is reported as handled, so this view keeps
            // receiving the gesture.
            handled = true;
        }
        return handled;
    }

    /**
     * Sends an event to the children through FrameLayout's dispatch, bypassing the pull handling
     * in dispatchTouchEvent.
     */
    final boolean dispatchToChildren(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        int top = headerLayout.getTop();
        if (top < 0) {
            arrowImage.setImageResource(R.drawable.refresh_arrow);
        }else {
            if (top <= 0 && top < lastTop) {
                arrowImage.setImageResource(R.drawable.refresh_arrow);
            }else {
                arrowImage.setImageResource(R.drawable.refresh_arrow_u);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        listView = (ListView)getChildAt(1);

        footerContainer = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.listitem_body_empty, null);
        footerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.listview_footer, null);
        footerText = (TextView) footerView.findViewById(R.id.footerText);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.footerProgress);
        footerProgress.setVisibility(View.GONE);

        if (useHeaderPadding) {
            headerContainer = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.listitem_body_empty, null);
            listView.addHeaderView(headerContainer);
        }
        listView.addFooterView(footerContainer);
        footerView.setOnClickListener(new LoadMoreClickListener(this));
        listView.setOnScrollListener(new LoadMoreScrollListener(this));
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        t = offsetY;
        int width = getMeasuredWidth();
        headerLayout.layout(0, t, width, t + headerHeight);
        b = getMeasuredHeight() + offsetY + headerHeight;
        listView.layout(0, t + headerHeight, width, b);
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Damps the drag so the header moves 90% of the finger distance.
        distanceY *= 0.9;
        boolean atTop = true;
        // atTop is true when the list is empty, or when position 0 (a list header counts) is the
        // first visible child and is aligned with the list top.
        if (listView.getCount() == 0) {
            atTop = true;
        }else {
            View view = listView.getChildAt(0);
            if (listView.getFirstVisiblePosition() == 0 && view != null && view.getTop() == 0) {
                atTop = true;
            }else {
                atTop = false;
            }
        }
        // Moves the header on a downward pull at the top, or in either direction while the header
        // is partly shown (child 0 is the header). Otherwise false leaves the scroll to the list.
        // Passing health false selects moveHeader's free-drag branch.
        if (distanceY < 0 && atTop || getChildAt(0).getTop() > -headerHeight){
            return moveHeader(distanceY, false);
        }else {
            return false;
        }
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    public interface OnRefreshListioner {
        /**
         * 顶部刷新回调
         * */
        public void onRefresh();

        /**
         * 底部刷新回调
         * */
        public void onLoadMore();
    }
}
