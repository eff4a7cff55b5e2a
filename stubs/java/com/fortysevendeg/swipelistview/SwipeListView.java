// Stand-in for SwipeListView (not served by the registry): small working replacement written from this project's callers.
package com.fortysevendeg.swipelistview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Map;

/**
 * A ListView whose rows slide sideways. A row's front view is the child with the id given by
 * app:swipeFrontView; rows without one (headers, placeholders) neither slide nor report taps.
 * A drag past half the opening distance opens the row: the front view rests at its width minus
 * the offset of that side. Opened rows are kept by position and re-applied on every layout.
 */
public class SwipeListView extends ListView {

    private final int frontId;
    private final int slop;
    private final Map<Integer, Float> opened = new HashMap<>();
    private BaseSwipeListViewListener listener = new BaseSwipeListViewListener();
    private float offsetLeft, offsetRight, downX, downY, startX, dragX;
    private int downPosition = INVALID_POSITION;
    private boolean swiping;

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeListView);
        // Only app:swipeFrontView is read here. The 47deg library also reads attributes such as
        // swipeBackView, swipeMode, swipeOffsetLeft and swipeOffsetRight, but this stub ignores
        // them, so offsets come only from setOffsetLeft and setOffsetRight.
        frontId = a.getResourceId(R.styleable.SwipeListView_swipeFrontView, 0);
        a.recycle();
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeListViewListener(BaseSwipeListViewListener listener) {
        this.listener = listener;
    }

    public void setOffsetLeft(float offsetLeft) {
        this.offsetLeft = offsetLeft;
    }

    public void setOffsetRight(float offsetRight) {
        this.offsetRight = offsetRight;
    }

    public void closeOpenedItems() {
        for (int position : opened.keySet()) {
            View front = frontAt(position);
            // Closing rows here, in closeOpenedItemsWithoutAnim or after a short drag, calls no
            // listener method, whereas the library also reports closes through its listener's
            // onStartClose and onClosed.
            if (front != null) front.animate().translationX(0);
        }
        opened.clear();
    }

    /** Closes every opened row except the one at keptPosition, at once. */
    public void closeOpenedItemsWithoutAnim(int keptPosition) {
        Float kept = opened.remove(keptPosition);
        for (int position : opened.keySet()) place(position, 0);
        opened.clear();
        if (kept != null) opened.put(keptPosition, kept);
    }

    private View frontAt(int position) {
        View row = getChildAt(position - getFirstVisiblePosition());
        return row == null ? null : row.findViewById(frontId);
    }

    private void place(int position, float x) {
        View front = frontAt(position);
        if (front != null) front.setTranslationX(x);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        for (int i = 0; i < getChildCount(); i++) {
            int position = getFirstVisiblePosition() + i;
            Float x = opened.get(position);
            place(position, swiping && position == downPosition ? dragX : x == null ? 0 : x);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        View front = frontAt(downPosition);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downPosition = pointToPosition((int) downX, (int) downY);
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!swiping && front != null && Math.abs(dx) > slop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    swiping = true;
                    startX = front.getTranslationX();
                    listener.onStartOpen(downPosition, 0, dx > 0);
                    getParent().requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                } else if (!swiping && Math.abs(event.getY() - downY) > slop) {
                    downPosition = INVALID_POSITION;
                }
                if (swiping) {
                    dragX = startX + dx;
                    place(downPosition, dragX);
                    listener.onMove(downPosition, dragX);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    swiping = false;
                    boolean right = dragX > 0;
                    float open = front == null ? 0 : front.getWidth() - (right ? offsetRight : offsetLeft);
                    if (open > 0 && Math.abs(dragX) > open / 2) {
                        place(downPosition, right ? open : -open);
                        if (opened.put(downPosition, right ? open : -open) == null) listener.onOpened(downPosition, right);
                    } else {
                        opened.remove(downPosition);
                        place(downPosition, 0);
                    }
                    return true;
                }
                if (front != null && Math.abs(dx) <= slop && frontRect(front).contains((int) event.getX(), (int) event.getY())) {
                    listener.onClickFrontView(downPosition);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    Float x = opened.get(downPosition);
                    place(downPosition, x == null ? 0 : x);
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private Rect frontRect(View front) {
        Rect rect = new Rect();
        front.getHitRect(rect);
        offsetDescendantRectToMyCoords((View) front.getParent(), rect);
        return rect;
    }
}
