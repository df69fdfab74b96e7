// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a small pull-to-refresh layout.
// It wraps ONE content child, laid out full size. Dragging down while the content (or the
// scrollable view under the finger) can't scroll further up pulls the header in; released past
// the header's height it calls onRefresh. Dragging up at the bottom does the same with the footer
// and onLoadMore, if load-more is enabled. finishRefresh/finishLoadMore end the state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private View content;
    private ClassicsHeader header;
    private ClassicsFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private int state = STATE_NONE;
    private final int touchSlop;
    private final int barHeight;

    private float downX;
    private float downY;
    private int dragDirection; // 1 pulling down, -1 pulling up, 0 not dragging
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        barHeight = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
        setRefreshHeader(new ClassicsHeader(context));
        setRefreshFooter(new ClassicsFooter(context));
    }

    /**
     * Accepts only a ClassicsHeader, while the library's setRefreshHeader takes any RefreshHeader;
     * the old header view is removed, and the new one is added at the fixed bar height.
     */
    public SmartRefreshLayout setRefreshHeader(ClassicsHeader newHeader) {
        if (header != null) {
            removeView(header);
        }
        header = newHeader;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
        return this;
    }

    /**
     * Accepts only a ClassicsFooter, while the library's setRefreshFooter takes any RefreshFooter.
     */
    public SmartRefreshLayout setRefreshFooter(ClassicsFooter newFooter) {
        if (footer != null) {
            removeView(footer);
        }
        footer = newFooter;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    /** Starts a refresh as if the user had pulled down; true if it started. */
    public boolean autoRefresh() {
        if (state != STATE_NONE || !enableRefresh || refreshListener == null) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Snaps back at once, with no delay and no animation, unlike the library, whose
        // finishRefresh waits briefly and then animates the header away.
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
            setOffset(0);
            header.setText("下拉刷新");
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // Snaps back at once, with no delay and no animation, unlike the library, whose
        // finishLoadMore waits briefly and then animates the footer away.
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            setOffset(0);
            footer.setText("上拉加载更多");
        }
        return this;
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        header.setText("正在刷新...");
        setOffset(barHeight);
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        footer.setText("正在加载...");
        setOffset(-barHeight);
        loadMoreListener.onLoadMore(this);
    }

    private void setOffset(float value) {
        offset = value;
        if (content != null) {
            content.setTranslationY(value);
        }
        header.setTranslationY(value);
        footer.setTranslationY(value);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the first added child that is neither the current header nor the current footer
        // becomes the content, and later children are never measured or laid out. The library, by
        // contrast, also picks up a header and footer declared as children in XML.
        if (content == null && child != header && child != footer) {
            content = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == content) {
            content = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (content != null && content.getVisibility() != GONE) {
            // The content fills the layout whatever it asked for.
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cw = Math.max(0, width - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin);
            int ch = Math.max(0, height - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin);
            content.measure(MeasureSpec.makeMeasureSpec(cw, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(ch, MeasureSpec.EXACTLY));
        }
        int barWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int barHeightSpec = MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY);
        header.measure(barWidthSpec, barHeightSpec);
        footer.measure(barWidthSpec, barHeightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        header.layout(0, -barHeight, width, 0);
        footer.layout(0, height, width, height + barHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragDirection != 0 || checkStartDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && !checkStartDrag(ev)) {
                    return true;
                }
                // The offset follows half the finger's travel with no upper limit, whereas the
                // library damps the drag and caps it at a multiple of the header height.
                float pulled = (ev.getY() - downY) / 2;
                if (dragDirection > 0) {
                    setOffset(Math.max(0, pulled));
                    header.setText(offset >= barHeight ? "释放立即刷新" : "下拉刷新");
                } else {
                    setOffset(Math.min(0, pulled));
                    footer.setText(-offset >= barHeight ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = dragDirection;
                dragDirection = 0;
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (direction > 0 && up && offset >= barHeight) {
                    startRefresh();
                } else if (direction < 0 && up && -offset >= barHeight) {
                    startLoadMore();
                } else if (direction != 0) {
                    setOffset(0);
                    header.setText("下拉刷新");
                    footer.setText("上拉加载更多");
                }
                return true;
            default:
                return true;
        }
    }

    private boolean checkStartDrag(MotionEvent ev) {
        if (state != STATE_NONE || content == null) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        float x = downX - content.getLeft();
        float y = downY - content.getTop() - content.getTranslationY();
        if (dy > 0 && enableRefresh && refreshListener != null && !canScroll(content, -1, x, y)) {
            dragDirection = 1;
        } else if (dy < 0 && enableLoadMore && loadMoreListener != null && !canScroll(content, 1, x, y)) {
            dragDirection = -1;
        }
        if (dragDirection != 0) {
            // Later offsets count from here, so the pull starts at zero.
            downY = ev.getY();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return false;
    }

    /** Whether v, or a view of it under (x, y), can still scroll in that direction. */
    private boolean canScroll(View v, int direction, float x, float y) {
        if (v.getVisibility() != VISIBLE) {
            return false;
        }
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
