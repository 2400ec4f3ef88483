// Stand-in for SmartRefreshLayout v1 (not served by any registry here): a container that holds its
// content full size and turns a vertical drag into a refresh (pull down while the content is at its
// top) or a load-more (pull up while the content is at its end). The content follows the finger;
// there are no header or footer views.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** How far (dp) the finger must travel for a pull to start a refresh or a load-more. */
    private static final int TRIGGER_DP = 64;

    private final int mTouchSlop;
    private final float mTrigger;
    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mNoMoreData;
    private float mDownX;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 when this layout does not own the drag. */
    private int mPull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            mState = RefreshState.None;
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            mState = RefreshState.None;
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        return finishLoadMore();
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reached when the content took no part of the gesture, or once a pull was intercepted.
        track(ev);
        return true;
    }

    /** Follows one gesture; true while it is a pull this layout has taken over. */
    private boolean track(MotionEvent ev) {
        View content = getChildAt(0);
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPull == 0 && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mDownX)) {
                    if (dy > 0 && canRefresh(content)) {
                        mPull = 1;
                    } else if (dy < 0 && canLoadMore(content)) {
                        mPull = -1;
                    }
                }
                if (mPull != 0 && content != null) {
                    content.setTranslationY((mPull > 0 ? Math.max(dy, 0) : Math.min(dy, 0)) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mPull > 0 && dy >= mTrigger) {
                    mState = RefreshState.Refreshing;
                    mRefreshListener.onRefresh(this);
                } else if (mPull < 0 && -dy >= mTrigger) {
                    mState = RefreshState.Loading;
                    mLoadMoreListener.onLoadMore(this);
                }
                // fall through: the content goes back in place
            case MotionEvent.ACTION_CANCEL:
                if (mPull != 0 && content != null) {
                    content.setTranslationY(0);
                }
                mPull = 0;
                break;
        }
        return mPull != 0;
    }

    private boolean canRefresh(View content) {
        return mState == RefreshState.None && mEnableRefresh && mRefreshListener != null
                && (content == null || !content.canScrollVertically(-1));
    }

    /** Load-more is on once a listener is set, until no-more-data is set. */
    private boolean canLoadMore(View content) {
        return mState == RefreshState.None && !mNoMoreData && mLoadMoreListener != null
                && (content == null || !content.canScrollVertically(1));
    }
}
