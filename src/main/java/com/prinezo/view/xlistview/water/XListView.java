/*
 * List with a pull-down header that triggers a refresh and a pull-up footer that triggers loading
 * more, both grown by drag distance divided by a damping ratio. onTouchEvent tracks raw Y between
 * moves, grows the header while the first row is visible or the footer while the last row is
 * visible, and on release fires the matching ListViewListener callback once a threshold is passed.
 * One Scroller springs back either the header or the footer, as chosen by scrollTarget and applied
 * in computeScroll. While refreshing, the header is held at headerHeight until the caller calls
 * stopRefresh; stopLoadMore ends a load. The footer is attached on the first setAdapter.
 */
package com.prinezo.view.xlistview.water;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.prinezo.R;
import com.prinezo.view.xlistview.FooterView;
import com.prinezo.view.xlistview.HeaderView;
import com.prinezo.view.xlistview.water.ListScrollHelper.ScrollListener;

public class XListView extends BaseListView implements ScrollListener {
    /**
     * 事件回调接口
     */
    public interface ListViewListener {
        public void onRefresh();

        public void onLoadMore();
    }

    /**
     * A value of -1 means there is no previous touch position; onTouchEvent seeds it from the
     * current event and resets it on release.
     */
    private float lastRawY = -1;

    /**
     * 头部是否可以下拉刷新
     */
    private boolean pullRefreshEnabled = true;

    /**
     * 头部是否在加载中
     */
    private boolean refreshing = false;

    /**
     * 底部加载更多是否在加载中
     */
    private boolean footerLoading;

    /**
     * 底部是否可以加载更多
     */
    private boolean footerEnabled;

    /**
     * 用于在列表尾部显示加载更多的“更多”的View
     */
    private FooterView footerView;

    /**
     * 头部和底部回弹的动画
     */
    private Scroller scroller;

    /**
     * 拖动距离的阻尼系数
     */
    private static final float DAMPING_RATIO = 1.8f;

    /**
     * 头部内容区域
     */
    RelativeLayout headerContent;
    /**
     * Height the visible header must pass to start a refresh, and the height it is held at while
     * refreshing; stays 0 until assigned.
     */
    int headerHeight;
    private HeaderView headerView;
    private TextView headerTime;

    /**
     * ScrollListener
     */
    private ScrollListener scrollListener;

    /**
     * ListViewListener
     */
    private ListViewListener refreshListener;

    /**
     * 列表项总数
     */
    private int totalItemCount;

    /**
     * Makes sure the footer is added only once, even if the adapter is replaced.
     */
    private boolean footerAdded = false;

    /**
     * 松手后回弹所用的时间
     */
    private static final int SCROLL_DURATION = 400;

    /**
     * footer的高度超过这个值时进入准备加载状态
     */
    private static final int FOOTER_READY_THRESHOLD = 50;

    /**
     * 回弹目标 : 头部
     */
    private static final int STATE_NORMAL = 0;

    /**
     * 回弹目标 : 底部
     */
    private static final int STATE_READY = 1;

    /**
     * 回弹的目标，头部或底部
     */
    private int scrollTarget;

    public XListView(Context context) {
        super(context);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());

        // 注册OnScrollListener
        super.setScrollListener(this);

        // init header view
        headerView = new HeaderView(context);
        headerContent = (RelativeLayout) headerView.findViewById(R.id.xlistview_header_content);
        headerTime = (TextView) headerView.findViewById(R.id.xlistview_header_time);
        // Added before any adapter, so the header is row 0, which the first-visible checks in
        // onTouchEvent rely on.
        addHeaderView(headerView);

        // init footer view
        footerView = new FooterView(context);

        // init header height
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new GlobalLayoutListener(this)
        );
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if(!footerAdded){
            footerAdded = true;
            addFooterView(footerView);
        }
        super.setAdapter(adapter);
    }

    /**
     * 开启/禁用 头部下拉刷新
     */
    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;

        if (!this.pullRefreshEnabled) {
            headerContent.setVisibility(INVISIBLE);
        } else {
            headerContent.setVisibility(VISIBLE);
        }
    }

    /**
     * 开启/禁用 尾部加载更多
     */
    public void setFooterEnabled(boolean enabled) {
        this.footerEnabled = enabled;

        if (!this.footerEnabled) {
            footerView.hide();
            // 防止点击footerView时调用ListViewListener的方法
            footerView.setOnClickListener(null);
        } else {
            // Turning the footer back on clears any load in progress and returns the footer to
            // state 0.
            this.footerLoading = false;
            footerView.show();
            footerView.setState(0);

            // set footer view click listener
            footerView.setOnClickListener(new FooterClickListener(this));
        }
    }

    /**
     * 回弹头部
     */
    public void stopRefresh() {
        // Only a refresh that is running gets ended; since refreshing is already false,
        // resetHeader then animates the header fully closed.
        if (refreshing == true) {
            refreshing = false;
            resetHeader();
        }
    }

    /**
     * 回弹底部
     */
    public void stopLoadMore() {
        // Resets only the loading flag and footer state; the footer's height is not animated here.
        if (footerLoading == true) {
            footerLoading = false;
            footerView.setState(0);
        }
    }

    /**
     * 刷新结束后更新头部时间
     */
    public void setHeaderTime(String text) {
        headerTime.setText(text);
    }

    private void notifyHeaderChanged(){
        // Only a ScrollListener that also implements HeaderCallback hears about header changes, on
        // every drag step and every animation frame.
        if(scrollListener != null && scrollListener instanceof HeaderCallback){
            HeaderCallback callback = (HeaderCallback) scrollListener;
            callback.onHeaderCreated(this);
        }
    }

    /**
     * 只在Move事件中调用，更新header的高度
     */
    private void updateHeaderHeight(float delta) {
        // delta is the damped finger travel; a negative delta shrinks the header.
        headerView.setVisibleHeight((int) delta
                + headerView.getVisibleHeight());

        // While refreshing, or with pull refresh turned off, the header state is left unchanged
        // and only the height moves.
        if (pullRefreshEnabled && !refreshing) {
            // 更新header的状态
            if (headerView.getVisibleHeight() > headerHeight) {
                headerView.setState(1);
            } else {
                headerView.setState(0);
            }
        }

        // 使Header在屏幕内可见
        setSelection(0);
    }

    /**
     * 回弹Header
     */
    private void resetHeader() {
        int height = headerView.getVisibleHeight();

        if (height == 0) {
            return;
        }
        // refreshing and header isn't shown fully. do nothing.
        if (refreshing && height <= headerHeight) {
            return;
        }
        // With headerHeight 120: a visible 200 while refreshing animates to 120, a visible 80
        // while refreshing stays put, and any height when not refreshing animates to 0.
        int finalHeight = 0;
        // when refreshing and visible height > header total height,
        // just
        // reset the height to header total height.
        if (refreshing && height > headerHeight) {
            finalHeight = headerHeight;
        }

        // 记录回弹到的Target，在computeScroll方法中需要用这个Target
        scrollTarget = STATE_NORMAL;
        // Only y moves: it starts at height and shifts by finalHeight - height, for example from
        // 200 by -80 to 120, over 400 ms.
        scroller.startScroll(0, height, 0, finalHeight - height,
                SCROLL_DURATION);

        invalidate();
    }

    /**
     * 在Move时调用
     */
    private void updateFooterHeight(float delta) {
        // The caller already negates the drag, so pulling up gives a positive delta here.
        int height = footerView.getVisibleHeight()
                + (int) delta;
        if (footerEnabled && !footerLoading) {
            if (height > FOOTER_READY_THRESHOLD) { // 大于50的时候就进入ready状态
                footerView.setState(1);
            } else {
                footerView.setState(0);
            }
        }
        // The height is applied even with the footer disabled; only the state change depends on
        // footerEnabled.
        footerView.setVisibleHeight(height);
    }

    /**
     * 在Up事件中调用，回弹Footer
     */
    private void resetFooter() {
        int height = footerView.getVisibleHeight();

        // The footer always springs back to 0, even when a load has just started; a zero height
        // needs no animation.
        if (height > 0) {
            // 记录回弹到的Target
            scrollTarget = STATE_READY;
            scroller.startScroll(0, height, 0, -height, SCROLL_DURATION);

            invalidate();
        }
    }

    /**
     * 开始加载更多
     */
    final void startLoadMore() {
        // footerLoading stays true until stopLoadMore, which keeps updateFooterHeight from
        // changing the footer's state during the load.
        footerLoading = true;
        footerView.setState(2);
        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The first event after a reset seeds the last position, so the first move is not measured
        // from -1.
        if (lastRawY == -1) {
            lastRawY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawY = ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Example: a previous Y of 500 and a current Y of 518 give deltaY 18, so the
                // header grows by 18 / 1.8 = 10 px.
                final float deltaY = ev.getRawY() - lastRawY;

                lastRawY = ev.getRawY();

                // header的高度大于0时正在拉动头部，或在顶部继续向下拉
                if (getFirstVisiblePosition() == 0
                        && (headerView.getVisibleHeight() > 0 || deltaY > 0)) {
                    // 进行滚动头部
                    updateHeaderHeight(deltaY / DAMPING_RATIO);

                    // Listeners see each header size change during the drag, not only on release.
                    notifyHeaderChanged();
                } else if (getLastVisiblePosition() == totalItemCount - 1
                        && (footerView.getVisibleHeight() > 0 || deltaY < 0)) {
                    // footer的高度大于0时正在拉动Footer，或在底部继续向上拉
                    updateFooterHeight(-deltaY / DAMPING_RATIO);
                }
                break;
            // Any other action, including ACTION_UP and ACTION_CANCEL, ends the drag: lastRawY is
            // reset and the header or footer is released.
            default:
                lastRawY = -1; // reset
                // When the list is short enough to show both ends, only the header branch runs, so
                // the footer is not released here.
                if (getFirstVisiblePosition() == 0) {
                    // invoke refresh
                    if (pullRefreshEnabled
                            && headerView.getVisibleHeight() > headerHeight) {
                        // Refreshing is set before resetHeader, so the header shrinks to
                        // headerHeight and stays there instead of closing.
                        refreshing = true;
                        headerView.setState(2);
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    }
                    resetHeader();
                } else if (getLastVisiblePosition() == totalItemCount - 1) {
                    // invoke load more.
                    if (footerEnabled
                            && footerView.getVisibleHeight() > FOOTER_READY_THRESHOLD) {
                        // Uses the same 50 px threshold as the ready state in updateFooterHeight.
                        startLoadMore();
                    }
                    resetFooter();
                }
                break;
        }
        // The list's own scrolling still runs for every event, including header and footer drags.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // 回弹动画进行中时更新头部或底部的可见高度
        if (scroller.computeScrollOffset()) {
            // Header and footer share this scroller, so a new startScroll for one takes the
            // animation over from the other.
            if (scrollTarget == STATE_NORMAL) {
                headerView.setVisibleHeight(scroller.getCurrY());
            } else {
                footerView.setVisibleHeight(scroller.getCurrY());
            }
            // Requesting another frame keeps computeScroll running until the scroller finishes.
            postInvalidate();

            notifyHeaderChanged();
        }

        super.computeScroll();
    }

    public void setRefreshListener(ListViewListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Keeps the list's own listener registered and forwards scroll events to the given one.
     */
    @Override
    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Row clicks for a listener that takes only the list position (headers included).
     */
    public void setOnItemClickListener(final com.prinezo.view.xlistview.water.OnItemClickListener listener) {
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public void onScrollStateChanged(ListScrollHelper view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(ListScrollHelper view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // record the totalItemCount
        this.totalItemCount = totalItemCount;

        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

    /**
     * Optional extension of ScrollListener, detected with instanceof; onHeaderCreated fires on
     * every header height change, not only once.
     */
    public static interface HeaderCallback extends ScrollListener{

        /**
         * 头部高度变化时调用，参数为列表本身
         */
        public void onHeaderCreated(View view);
    }
}
