// Stand-in for HeaderListView (not served by the registry): small working replacement written from this project's callers.
package com.applidium.headerlistview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fortysevendeg.swipelistview.SwipeListView;

/** Wraps the given list, taking it off its current parent first, and shows a SectionAdapter in it. */
public class HeaderListView extends FrameLayout {

    private final SwipeListView listView;

    public HeaderListView(Context context, SwipeListView listView) {
        super(context);
        this.listView = listView;
        if (listView.getParent() != null) ((ViewGroup) listView.getParent()).removeView(listView);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SwipeListView getListView() {
        return listView;
    }

    public void setAdapter(SectionAdapter adapter) {
        listView.setAdapter(adapter);
    }
}
