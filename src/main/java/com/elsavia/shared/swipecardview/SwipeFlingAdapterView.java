/*
 * Shows adapter items as a stack of cards, rebuilt in onLayout whenever mDataChanged is set. The
 * observer, setAdapter, setMaxVisible and a finished fly-out all set it. Up to maxVisible cards
 * are stacked, each deeper one scaled down and shifted lower, and only the last child, item 0,
 * gets a CardTouch handler. Dragging moves and tilts that card and reports progress through
 * onScroll. On release the card snaps back, counts as a tap, or flies out. While it flies, mFlying
 * blocks touches and rebuilds; at the end the listener's removeFirstObjectInAdapter runs, and
 * requestLayout rebuilds the stack from what the adapter then holds.
 */
package com.elsavia.shared.swipecardview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * A stack of cards from an adapter, item 0 on top and at most maxVisible shown. The top card can
 * be dragged; let go far enough to the left or right it flies off, and the listener is told which
 * side, asked to remove the first item, and told how many items are left. A tap on the top card
 * is reported as an item click.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {
    /**
     * This is the share of the width a card must travel before it flies out, and the distance at
     * which onScroll progress reaches ±1: on a view 400 px wide, 100 px.
     */
    private static final float EXIT_FRACTION = 0.25f;

    private Adapter mAdapter;
    /**
     * Any adapter change only marks the stack stale and asks for layout; the cards are rebuilt in
     * onLayout.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            requestLayout();
        }
    };
    /**
     * It starts true, so the first layout with an adapter builds the stack.
     */
    private boolean mDataChanged = true;
    private int maxVisible = 4;
    private boolean isNeedSwipe = true;
    private onFlingListener mFlingListener;
    private OnItemClickListener mOnItemClickListener;
    private final int mTouchSlop;
    /**
     * These are raw screen coordinates, so the card's own translation during the drag does not
     * skew dx and dy.
     */
    private float mDownX;
    private float mDownY;
    private boolean mFlying;

    public interface onFlingListener {
        void removeFirstObjectInAdapter();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onScroll(float progress, float scrollXProgress);
    }

    public interface OnItemClickListener {
        void onItemClicked(MotionEvent event, View v, Object dataObject);
    }

    public SwipeFlingAdapterView(Context context) {
        this(context, null);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Changing the number of cards shown forces a full rebuild on the next layout.
     */
    public void setMaxVisible(int maxVisible) {
        this.maxVisible = maxVisible;
        mDataChanged = true;
        requestLayout();
    }

    /**
     * When this is false, drags neither move nor fly the card, but taps are still reported and
     * releases snap back.
     */
    public void setIsNeedSwipe(boolean isNeedSwipe) {
        this.isNeedSwipe = isNeedSwipe;
    }

    public void setFlingListener(onFlingListener listener) {
        mFlingListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // Cards are added deepest first, so the last child is item 0 on top; with no cards this
        // returns null.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public void setSelection(int position) {
        throw new UnsupportedOperationException("cards are taken from the top only");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureCard(getChildAt(i));
        }
    }

    private void measureCard(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // A positive layout width or height is used exactly, and anything else falls back to at
        // most this view's measured size. A card 300 px wide is measured at exactly 300, while
        // MATCH_PARENT (-1) gets up to this view's width.
        int w = lp != null && lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST);
        int h = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);
        child.measure(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mAdapter == null) {
            return;
        }
        // A rebuild during a fly-out is put off: the animation's end action sets mDataChanged
        // again, and the stack is rebuilt after it.
        if (mDataChanged && !mFlying) {
            mDataChanged = false;
            // Views are not reused; each rebuild asks the adapter for fresh views with a null
            // convertView.
            removeAllViewsInLayout();
            int count = Math.min(mAdapter.getCount(), maxVisible);
            // The deepest card is added first so that item 0 is drawn on top.
            for (int i = count - 1; i >= 0; i--) {
                View child = mAdapter.getView(i, null, this);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                if (lp == null) {
                    lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                addViewInLayout(child, -1, lp, true);
                measureCard(child);
                // For i = 0 the scale is 1 with no shift; for i = 3 it is 0.85 and the card sits
                // 36 dp lower, converted to pixels through the display density.
                float depth = 1f - 0.05f * i;
                child.setScaleX(depth);
                child.setScaleY(depth);
                child.setTranslationY(i * 12 * getResources().getDisplayMetrics().density);
            }
            View topCard = getSelectedView();
            if (topCard != null) {
                // Only the top card gets a touch handler, so the cards below it cannot be dragged.
                topCard.setOnTouchListener(new CardTouch());
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each card is centred in this view; scale, translation and rotation are applied on
            // top of that frame.
            int l = (getWidth() - child.getMeasuredWidth()) / 2;
            int t = (getHeight() - child.getMeasuredHeight()) / 2;
            child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
        }
    }

    private class CardTouch implements OnTouchListener {
        @Override
        public boolean onTouch(final View v, MotionEvent event) {
            // Touches are consumed during a fly-out, so the leaving card cannot be grabbed
            // mid-animation.
            if (mFlying) {
                return true;
            }
            // On ACTION_DOWN these use the previous press's origin, but that case only records the
            // new origin and returns.
            float dx = event.getRawX() - mDownX;
            float dy = event.getRawY() - mDownY;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getRawX();
                    mDownY = event.getRawY();
                    // This stops parent views from taking over the gesture while the card is being
                    // handled.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (isNeedSwipe) {
                        v.setTranslationX(dx);
                        v.setTranslationY(dy);
                        // Dragging the full width tilts the card 15 degrees; half the width tilts
                        // it 7.5.
                        v.setRotation(dx / getWidth() * 15);
                        if (mFlingListener != null) {
                            // Progress is clamped to [-1, 1]. On a 400 px view, dx -50 gives -0.5
                            // and dx 200 gives 1; the second argument is the unclamped dx divided
                            // by the width.
                            float progress = Math.max(-1f, Math.min(1f, dx / (getWidth() * EXIT_FRACTION)));
                            mFlingListener.onScroll(progress, dx / getWidth());
                        }
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A release within the touch slop on both axes is a tap. A cancel that small
                    // snaps back without a click.
                    if (Math.abs(dx) < mTouchSlop && Math.abs(dy) < mTouchSlop) {
                        reset(v);
                        if (event.getActionMasked() == MotionEvent.ACTION_UP && mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClicked(event, v, mAdapter.getItem(0));
                        }
                    } else if (isNeedSwipe && Math.abs(dx) > getWidth() * EXIT_FRACTION) {
                        flyOut(v, dx < 0);
                    } else {
                        reset(v);
                    }
                    return true;
            }
            return false;
        }
    }

    private void reset(View v) {
        // The card animates home in 150 ms, and onScroll is told 0 so listeners can clear any drag
        // feedback.
        v.animate().translationX(0).translationY(0).rotation(0).setDuration(150).start();
        if (mFlingListener != null) {
            mFlingListener.onScroll(0, 0);
        }
    }

    private void flyOut(View v, final boolean left) {
        mFlying = true;
        // The item is read before the animation starts, so the exit callback gets the card that
        // left even if the adapter changes during the 200 ms.
        final Object item = mAdapter.getItem(0);
        // The card moves 1.5 widths sideways, which carries a card no wider than this view fully
        // out of sight.
        v.animate().translationX((left ? -1 : 1) * getWidth() * 1.5f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                mFlying = false;
                mDataChanged = true;
                if (mFlingListener != null) {
                    if (left) {
                        mFlingListener.onLeftCardExit(item);
                    } else {
                        mFlingListener.onRightCardExit(item);
                    }
                    mFlingListener.removeFirstObjectInAdapter();
                    // The count is read after removeFirstObjectInAdapter; if the listener removed
                    // one of 3 items, this reports 2.
                    mFlingListener.onAdapterAboutToEmpty(mAdapter.getCount());
                }
                requestLayout();
            }
        }).start();
    }
}
