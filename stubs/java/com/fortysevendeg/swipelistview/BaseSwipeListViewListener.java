// Stand-in for SwipeListView's listener (not served by the registry): small working replacement written from this project's callers.
package com.fortysevendeg.swipelistview;

public class BaseSwipeListViewListener {

    public void onStartOpen(int position, int action, boolean right) {
    }

    public void onMove(int position, float x) {
    }

    public void onOpened(int position, boolean toRight) {
    }

    public void onClickFrontView(int position) {
    }
}
