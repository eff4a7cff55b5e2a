// Stand-in for RtlViewPager (not served by the registry): small working replacement written from this project's callers.
package com.duolingo.open.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that, in right-to-left layout direction, shows its adapter's pages in reverse order,
 * so the first page is the rightmost and starts selected.
 */
public class RtlViewPager extends ViewPager {

    private boolean rtl;

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter == null ? null : new Mirrored(adapter));
        if (rtl && adapter != null) setCurrentItem(adapter.getCount() - 1, false);
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        if (rtl == (layoutDirection == LAYOUT_DIRECTION_RTL)) return;
        rtl = !rtl;
        PagerAdapter adapter = getAdapter();
        if (adapter != null) {
            int item = adapter.getCount() - 1 - getCurrentItem();
            adapter.notifyDataSetChanged();
            setCurrentItem(item, false);
        }
    }

    /** Hands each shown position to the wrapped adapter as the page it stands for. */
    private class Mirrored extends PagerAdapter {

        private final PagerAdapter pages;

        Mirrored(PagerAdapter pages) {
            this.pages = pages;
        }

        private int page(int position) {
            return rtl ? pages.getCount() - 1 - position : position;
        }

        @Override
        public int getCount() {
            return pages.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return pages.instantiateItem(container, page(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            pages.destroyItem(container, page(position), object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            pages.setPrimaryItem(container, page(position), object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            pages.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            pages.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return pages.isViewFromObject(view, object);
        }

        /** Every page moves when the direction flips, so all are rebuilt. */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
