/*
 * Adds pull-to-refresh and pull-up-to-load-more to a grid view by resizing a header view and a
 * footer's bottom margin as the finger drags. onTouchEvent turns each move into a damped height
 * change and, on release, compares the pulled size against a threshold to start a refresh or a
 * load through the XListViewListener. A single Scroller then animates the header height or the
 * footer margin back, and computeScroll applies each frame to whichever part mScrollDirection
 * selects. The grid registers itself as its own scroll listener and forwards every event to the
 * listener set by callers.
 */
package com.gallevik.zxkj.zxerp.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;

import java.util.ArrayList;
import java.util.List;

public class XGridView extends GridViewWithHeaderAndFooter implements AbsListView.OnScrollListener {
   /**
    * 滚动方向
    */
   private int mScrollDirection;
   /**
    * -1 marks that no previous touch Y is known, so the next event seeds it instead of producing a
    * jump.
    */
   private float mLastY = -1;
   private boolean mPullRefreshEnabled = true;
   private boolean mAutoLoadEnabled = false;
   private boolean mRefreshing = false;
   private boolean mLoadingMore;
   private boolean mPullLoadEnabled = false;
   private AbsListView.OnScrollListener mScrollListener;
   private Scroller mScroller;
   private int mTotalItemCount;
   private XListViewHeader mHeader;
   private RelativeLayout mHeaderContainer;
   private TextView mHeaderTimeView;
   private int mHeaderHeight;
   private XListViewListener mListener;
   private XListViewFooter mFooter;
   private boolean mFooterAdded = false;
   private boolean mRefreshPending = false;
   private List<View> mHeaderViews;

   public XGridView(Context context) {
      super(context);
      initView(context);
   }

   public XGridView(Context context, AttributeSet attrs) {
      super(context, attrs);
      initView(context);
   }

   public XGridView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      initView(context);
   }

   /**
    * 通知滚动监听器正在滚动
    */

   private void notifyHeaderListener() {
      if (mScrollListener instanceof OnXScrollListener) {
         ((OnXScrollListener) mScrollListener).onXScrolling(this);
      }
   }

   /**
    * 更新头部的高度
    *
    * @param deltaY 竖直方向移动的距离
    */

   private void updateHeaderHeight(float deltaY) {
      // Adds the drag to the current height, e.g. visible 30 plus a damped delta of 12.6 gives 42,
      // since the int cast drops the fraction.
      mHeader.setVisibleHeight((int) deltaY + mHeader.getVisiableHeight());
      // The armed or unarmed state is only switched while idle, so a running refresh keeps its
      // state while the user drags.
      if (mPullRefreshEnabled && !mRefreshing) {
         if (mHeader.getVisiableHeight() > mHeaderHeight) {
            mHeader.setState(1);
         } else {
            mHeader.setState(0);
         }
      }
      // Keeps the grid pinned to its first row so the growing header stays in view.
      setSelection(0);
   }

   private void initView(Context context) {
      mScroller = new Scroller(context, new DecelerateInterpolator());
      // Registers through super because the overridden setOnScrollListener only stores the
      // caller's listener; this keeps onScroll and onScrollStateChanged always reaching this class
      // first.
      super.setOnScrollListener(this);

      mHeader = new XListViewHeader(context);
      mHeaderContainer = (RelativeLayout) mHeader.findViewById(R.id.head_container);
      mHeaderTimeView = (TextView) mHeader.findViewById(R.id.xlistview_header_time);
      addHeaderView(mHeader);

      mFooter = new XListViewFooter(context);
      // Pulled height past this value is the threshold that arms a refresh and is also where the
      // header parks while refreshing.
      mHeaderHeight = mHeader.getHeaderHeight();
   }

   /**
    * 重置头部高度
    */

   private void resetHeader() {
      int visibleHeight = mHeader.getVisiableHeight();
      if (visibleHeight == 0) {
         return;
      }
      // While refreshing, a header at or below its full height is left as it is rather than
      // animated.
      if (mRefreshing && visibleHeight <= mHeaderHeight) {
         return;
      }
      int finalHeight = 0;

      // Refreshing with an over-pulled header shrinks it back to its full height, e.g. from 200 to
      // 120; otherwise the target is 0 and it closes fully.
      if (mRefreshing && visibleHeight > mHeaderHeight) {
         finalHeight = mHeaderHeight;
      }

      mScrollDirection = 0;

      // Animates over 400 ms from the current height by the difference to the target; invalidate
      // leads to computeScroll, which applies each frame.
      mScroller.startScroll(0, visibleHeight, 0, finalHeight - visibleHeight, 400);

      invalidate();
   }

   /**
    * 更新页脚的Margin
    *
    * @param deltaY 竖直方向上移动的距离
    */

   private void updateFooterHeight(float deltaY) {
      // Example: margin 40 plus a delta of 15 gives 55, which is above 50, so the footer is set to
      // state 1.
      int height = mFooter.getBottomMargin() + (int) deltaY;
      if (mPullLoadEnabled && !mLoadingMore) {
         if (height > 50) {
            mFooter.setState(1);
         } else {
            mFooter.setState(0);
         }
      }
      mFooter.setBottomMargin(height);
   }

   private void resetFooter() {
      int bottomMargin = mFooter.getBottomMargin();
      if (bottomMargin > 0) {
         mScrollDirection = 1;
         // Animates the margin down to 0 over 400 ms; nothing is done when the footer is not
         // pulled out.
         mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
         invalidate();
      }
   }

   final void startLoadMore() {
      // The flag blocks further starts from touch release and idle auto-load until it is cleared.
      mLoadingMore = true;
      mFooter.setState(2);
      if (mListener != null) {
         mListener.onLoadMore();
      }
   }

   @Override
   public void addHeaderView(View v) {
      super.addHeaderView(v);
      if (mHeaderViews == null) {
         mHeaderViews = new ArrayList<>();
      }
      // Every header, including the built-in refresh header, is recorded so getHeaderViews can
      // return them.
      mHeaderViews.add(v);
   }

   @Override
   public void computeScroll() {
      if (mScroller.computeScrollOffset()) {  // 如果现在未滚动结束
         // Writes the Scroller's current value to the header or the footer, depending on which
         // reset started the animation.
         if (mScrollDirection == 0) {
            mHeader.setVisibleHeight(mScroller.getCurrY());
            if (mRefreshPending && mPullRefreshEnabled) {
               mRefreshing = true;
               mHeader.setState(2);
               if (mHeader.getVisiableHeight() > mHeaderHeight) {
                  if (mListener != null) {
                     mListener.onRefresh();
                  }
                  mRefreshPending = false;
               }
            }
         } else {
            mFooter.setBottomMargin(mScroller.getCurrY());
         }
         // Requests another frame so the animation keeps advancing until computeScrollOffset
         // returns false.
         postInvalidate();
         notifyHeaderListener();
      }
      super.computeScroll();
   }

   public List<View> getHeaderViews() {
      return mHeaderViews;
   }

   @Override
   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // The total count is cached because onTouchEvent uses it to tell whether the last item is
      // visible.
      mTotalItemCount = totalItemCount;
      if (mScrollListener != null) {
         mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
      }
   }

   @Override
   public void onScrollStateChanged(AbsListView view, int scrollState) {
      if (mScrollListener != null) {
         mScrollListener.onScrollStateChanged(view, scrollState);
      }
      // Auto-load fires only once scrolling has stopped with the last position visible and no load
      // already running.
      if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && mAutoLoadEnabled && !mLoadingMore) {
         if (getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
         }
      }
   }

   @Override
   public boolean onTouchEvent(MotionEvent ev) {
      if (mLastY == -1) {
         mLastY = ev.getRawY();
      }
      switch (ev.getAction()) {
         case MotionEvent.ACTION_DOWN:
            mLastY = ev.getRawY();
            break;
         case MotionEvent.ACTION_MOVE:
            final float deltaY = ev.getRawY() - mLastY;
            mLastY = ev.getRawY();
            // Header drags apply only at the top, and only when the header is already open or the
            // finger moves down.
            if ((getFirstVisiblePosition() == 0) && (mHeader.getVisiableHeight() > 0 || deltaY > 0)) {
               // 更新头部高度
               updateHeaderHeight(deltaY / 1.8f);
               notifyHeaderListener();
            } else if ((getLastVisiblePosition() == mTotalItemCount - 1) && (mFooter.getBottomMargin() > 0 || deltaY < 0) && mPullLoadEnabled) {
               // The delta is negated so an upward drag, which is negative, widens the footer
               // margin.
               updateFooterHeight(-deltaY / 1.8f);
            }
            break;
         // Up, cancel and any other action count as a release: the stored Y is cleared, then a
         // threshold crossing starts a refresh or a load before the header or footer is animated
         // back.
         default:
            mLastY = -1;
            if (getFirstVisiblePosition() == 0) {
               if (mPullRefreshEnabled && mHeader.getVisiableHeight() > mHeaderHeight) {
                  mRefreshing = true;
                  mHeader.setState(2);
                  if (mListener != null) {
                     mListener.onRefresh();
                  }
               }
               resetHeader();
            } else if (getLastVisiblePosition() == mTotalItemCount - 1) {
               if (mPullLoadEnabled && mFooter.getBottomMargin() > 50 && !mLoadingMore) {
                  startLoadMore();
               }
               resetFooter();
            }
            break;
      }
      return super.onTouchEvent(ev);
   }

   @Override
   public void setAdapter(ListAdapter adapter) {
      // The footer is added at most once, and only if pull-load was enabled before the adapter is
      // set, so setPullLoadEnable(true) must come first.
      if (!mFooterAdded && mPullLoadEnabled) {
         mFooterAdded = true;
         addFooterView(mFooter);
      }
      super.setAdapter(adapter);
   }

   public void setAutoLoadEnable(boolean enabled) {
      mAutoLoadEnabled = enabled;
   }

   @Override
   public void setOnScrollListener(AbsListView.OnScrollListener l) {
      // super is not called; the listener is stored and receives events forwarded from this class.
      mScrollListener = l;
   }

   /**
    * 设置是否允许加载更多
    *
    * @param enabled 是否允许
    */

   public void setPullLoadEnable(boolean enabled) {
      this.mPullLoadEnabled = enabled;
      if (!mPullLoadEnabled) {
         mFooter.hide();
         mFooter.setOnClickListener(null);
      } else {
         // Re-enabling clears any running load state so loading can start again.
         mLoadingMore = false;
         mFooter.show();
         mFooter.setState(0);
         mFooter.setOnClickListener(new FooterClickListener(this));
      }
   }

   /**
    * 设置是否允许进行下拉刷新
    *
    * @param enable 是否允许
    */

   public void setPullRefreshEnable(boolean enable) {
      mPullRefreshEnabled = enable;
      if (!mPullRefreshEnabled) {
         // Only the header's content is hidden, while dragging still resizes the header itself.
         mHeaderContainer.setVisibility(View.INVISIBLE);
      } else {
         mHeaderContainer.setVisibility(View.VISIBLE);
      }
   }

   /**
    * 结束下拉刷新
    */

   public void stopRefresh() {
      if (mRefreshing) {
         // Clearing the flag first makes resetHeader target a height of 0, so the header closes
         // fully.
         mRefreshing = false;
         resetHeader();
      }
   }

   public void setRefreshTime(String time) {
      mHeaderTimeView.setText(time);
   }

   public void setXListViewListener(XListViewListener listener) {
      mListener = listener;
   }
}
