/*
 * Feeds a header list with two fixed sections: section 0 holds late apples and section 1 holds
 * upcoming apples. Each list is sorted by remaining interval when the adapter is built.
 * numberOfRows reports at least one row per section, so an empty section still draws a placeholder
 * cell. getRowView then fills either that placeholder or a swipe cell with the apple's title,
 * progress image and time until its next occurrence. Header views, row clicks, the add-apple
 * action on the empty upcoming section, and a slide-out animation report back through
 * HeaderListViewListener or by refreshing the list. Many views are held in fields that each bind
 * overwrites, so helper calls must follow the lookups that set them.
 */
package com.garreLor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garreLor.business.ApplesSortingManager;
import com.garreLor.common.CommonMethods;
import com.garreLor.exception.GarreLorLogger;
import com.garreLor.model.Apple;
import com.garreLor.ui.listener.HeaderListViewListener;
import com.applidium.headerlistview.SectionAdapter;
import com.solvaNix.GarreLor.R;

import java.sql.Date;
import java.util.Calendar;
import java.util.List;

public class MultiHeadersApplesList extends SectionAdapter {

    /**
     * Index 0 is backed by lateApplesList and index 1 by upcomingApplesList in every section-based
     * method below.
     */
    private List<Apple> lateApplesList, upcomingApplesList;
    private LayoutInflater mLayoutInflater;
    private RelativeLayout applesListSep;
    private RelativeLayout frontViewLayout;
    private TextView headerTextView;
    private TextView appleTimeTextView;
    private TextView appleTitleTextView;
    private ImageView emptyListImageView;
    private TextView noLateApplesTextView;
    private Apple appleObj;
    private Context mContext;
    private RelativeLayout contentContainerLayout = null;
    private ApplesSortingManager applesSortingManager;
    private HeaderListViewListener headerListViewListener;

    public MultiHeadersApplesList(Context context, List<Apple> mLateApplesList, List<Apple> mUpcomingApplesList, HeaderListViewListener headerListViewListener) {
        try {
            Log.d("LanguageMultiHeader", "onCreate: " + context.getResources().getConfiguration().locale);
            // Sorting happens only here; lists given later through the setters or add methods keep
            // the order they are given.
            applesSortingManager = new ApplesSortingManager();
            List<Apple> sortedLateList = applesSortingManager.sortByRemainingInterval(mLateApplesList);
            List<Apple> sortedUpcomingList = applesSortingManager.sortByRemainingInterval(mUpcomingApplesList);
            lateApplesList = sortedLateList;
            upcomingApplesList = sortedUpcomingList;
            mContext = context;
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.headerListViewListener = headerListViewListener;
        } catch (Exception e) {
            // If sorting or setup throws, for example on a null list, the exception is logged and
            // the fields not yet assigned stay null.
            GarreLorLogger.logHandledException(e);
        }
    }

    /**
     * The new apple is appended at the end without sorting and without a refresh; the caller must
     * call notifyDataSetChanged.
     */
    public void addToLateApplesList(Apple apple) {
        try {
            lateApplesList.add(apple);
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
    }

    public List<Apple> getLateApplesList() {
        return lateApplesList;
    }

    /**
     * The list is taken as given, without sorting or a refresh.
     */
    public void setLateApplesList(List<Apple> mLateApplesList) {
        this.lateApplesList = mLateApplesList;
    }

    public void setUpcomingApplesList(List<Apple> mUpcomingApplesList) {
        this.upcomingApplesList = mUpcomingApplesList;
    }

    public List<Apple> getUpcomingApplesList() {
        return upcomingApplesList;
    }

    public void addToUpcomingApplesList(Apple apple) {
        try {
            upcomingApplesList.add(apple);
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
    }

    @Override
    public int numberOfRows(int section) {
        try {
            // An empty section reports one row so that getRowView can draw the placeholder cell.
            // For example, 0 late apples give 1 row and 3 upcoming apples give 3 rows.
            if (section == 0) {
                int size = lateApplesList.size();

                //If late apples is empty, still show one row
                if (size == 0) {
                    size = 1;
                }

                Log.i(this.getClass().getSimpleName(), "size is " + size);

                return size;
            } else if (section == 1) {
                int size = upcomingApplesList.size();

                //If upcoming apples is empty, still show one row
                if (size == 0) {
                    size = 1;
                }

                return size;
            }
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }

        // Any section other than 0 or 1, or a null list that throws, gives zero rows.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Delegates unchanged to SectionAdapter.
        return super.getItemId(position);
    }

    @Override
    public View getRowView(final int section, final int row, View convertView, ViewGroup parent) {
        View view = convertView;
        try {
            // The first and last branches both inflate a fresh swipe_cell whenever the section has
            // apples, so convertView is never reused for an apple row; only the middle branch
            // handles an empty section.
            if (convertView != null && ((lateApplesList.size() != 0 || section != 0) && (upcomingApplesList.size() != 0 || section != 1))) {

                view = mLayoutInflater.inflate(R.layout.swipe_cell, parent, false);
            } else if (((section == 0 && lateApplesList.size() == 0) || (section == 1 && upcomingApplesList.size() == 0))) {
                view = mLayoutInflater.inflate(R.layout.empty_late_apples_cell, parent, false);
                emptyListImageView = (ImageView) view.findViewById(R.id.empty_list_img_view);
                noLateApplesTextView = (TextView) view.findViewById(R.id.empty_late_apples_text_view);

                // An empty upcoming section shows a tappable add image that calls
                // headerListViewListener.addApple; an empty late section shows text only.
                if (section == 1) {
                    //Show the add image, hide the text
                    emptyListImageView.setVisibility(View.VISIBLE);
                    noLateApplesTextView.setVisibility(View.INVISIBLE);

                    emptyListImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                headerListViewListener.addApple();
                            } catch (Exception e) {
                                GarreLorLogger.logHandledException(e);
                            }
                        }
                    });
                } else {
                    noLateApplesTextView.setVisibility(View.VISIBLE);
                    emptyListImageView.setVisibility(View.INVISIBLE);

                    // initFonts uses noLateApplesTextView, which was found just above, so this
                    // call must stay after that lookup.
                    initFonts();
                }

                return view;
            } else {
                view = mLayoutInflater.inflate(R.layout.swipe_cell, parent, false);
            }

            frontViewLayout = (RelativeLayout) view.findViewById(R.id.front_view_container_layout);
            contentContainerLayout = (RelativeLayout) view.findViewById(R.id.content_container_layout);
            contentContainerLayout.setClickable(false);

            if (contentContainerLayout == null) {
                view = mLayoutInflater.inflate(R.layout.swipe_cell, null);
                contentContainerLayout = (RelativeLayout) view.findViewById(R.id.content_container_layout);
            }

            appleTitleTextView = (TextView) view.findViewById(R.id.apple_title_textview);
            appleTimeTextView = (TextView) view.findViewById(R.id.apple_time_textview);
            ImageView percentageImageView = (ImageView) view.findViewById(R.id.percentage_image_view);

            applesListSep = (RelativeLayout) view.findViewById(R.id.cell_down_sep);

            if (section == 0) {
                appleObj = lateApplesList.get(row);
                // The separator under a row is hidden on the last row of its section, so no line
                // is drawn below a section's final cell.
                if (row == (lateApplesList.size() - 1)) {
                    applesListSep.setVisibility(View.GONE);
                } else {
                    applesListSep.setVisibility(View.VISIBLE);
                }
            } else if (section == 1) {
                appleObj = upcomingApplesList.get(row);
                if (row == (upcomingApplesList.size() - 1)) {
                    applesListSep.setVisibility(View.GONE);
                } else {
                    applesListSep.setVisibility(View.VISIBLE);
                }
            }

            // registerAppleEdit attaches its listener to frontViewLayout, which was set for this
            // row above, so it must run after that lookup.
            registerAppleEdit(row, section);

            CommonMethods.calculatePercentage(appleObj, percentageImageView);

            appleTitleTextView.setText(appleObj.getTitle());
            // The time label is computed from now and the apple's next time in milliseconds, each
            // wrapped in a Date.
            Date currentDate = new Date(Calendar.getInstance().getTimeInMillis());
            Date appleNextDate = new Date(appleObj.getNextTime());
            appleTimeTextView.setText(CommonMethods.getWithinInterval(currentDate, appleNextDate, false, mContext));

            // Fonts go on the title and time labels found for this row, so this call comes last.
            initCellFonts();
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }

        return view;
    }

    /**
     * Applies the asset typeface to the placeholder text; it is only called on the empty
     * late-section path, after noLateApplesTextView is set.
     */
    private void initFonts() {
        try {
            Typeface gothicTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/GOTHIC.TTF");
            noLateApplesTextView.setTypeface(gothicTypeface);
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
    }

    private void initCellFonts() {
        try {
            Typeface gothicTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/GOTHIC.TTF");
            appleTitleTextView.setTypeface(gothicTypeface);
            appleTimeTextView.setTypeface(gothicTypeface);
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
    }

    /**
     * Uses the headerTextView field, so it only works after getSectionHeaderView has found the
     * header text view.
     */
    private void initHeaderFonts() {
        try {
            Typeface gothicTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/GOTHIC.TTF");
            headerTextView.setTypeface(gothicTypeface);
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
    }

    /**
     * Slides a row left by its own width over 1000 ms, then refreshes the list when the slide
     * ends. For a width of 720, the view moves from x offset 0 to -720.
     */
    protected void startViewAnimation(RelativeLayout deletedView, final int deletedRowWidth) {
        try {
            Log.i(this.getClass().getSimpleName(), "x value is : " + deletedView.getX());
            TranslateAnimation translateAnimation = new TranslateAnimation(0, -deletedRowWidth, 0, 0);
            translateAnimation.setDuration(1000);
            // Fill-after keeps the row at its end offset until the refresh redraws the list, so it
            // does not snap back first.
            translateAnimation.setFillAfter(true);

            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        // The refresh runs in onAnimationEnd so that the list is rebuilt only
                        // after the slide has finished.
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        GarreLorLogger.logHandledException(e);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            deletedView.startAnimation(translateAnimation);
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        View view = convertView;
        try {
            Log.d("LanguageHeaderTitle", "onCreate: " + mContext.getResources().getConfiguration().locale);
            // Unlike apple rows, header views are reused when offered.
            if (convertView == null) {
                view = mLayoutInflater.inflate(R.layout.side_menu_pinned_header, parent, false);
            } else {
                view = convertView;
            }
            headerTextView = (TextView) view.findViewById(R.id.list_group_header_text);

            // A reused view without the header text view is replaced with a freshly inflated
            // header, so the text and colour calls below have a target.
            if (headerTextView == null) {
                view = mLayoutInflater.inflate(R.layout.side_menu_pinned_header, parent, false);
                headerTextView = (TextView) view.findViewById(R.id.list_group_header_text);
            }

            // Section 0 uses the late_apples title on the header colour, and section 1 uses the
            // future_apples title on light green.
            if (section == 0) {
                headerTextView.setText(mContext.getResources().getString(R.string.late_apples));
                headerTextView.setBackgroundColor(mContext.getResources().getColor(R.color.tasks_list_header_color));
            } else if (section == 1) {
                headerTextView.setText(mContext.getResources().getString(R.string.future_apples));
                headerTextView.setBackgroundColor(mContext.getResources().getColor(R.color.light_green));
            }

            initHeaderFonts();
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }

        return view;
    }

    @Override
    public Object getRowItem(int section, int row) {
        // For a placeholder row of an empty section, get(0) throws; the exception is logged and
        // null is returned.
        try {
            if (section == 0) {
                return lateApplesList.get(row);
            } else if (section == 1) {
                return upcomingApplesList.get(row);
            }
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }

        // Null is returned for any section other than 0 or 1 as well as after a caught exception.
        return null;
    }

    @Override
    public void notifyDataSetChanged() {
        try {
            numberOfSections();
            // Any exception during the refresh is logged instead of thrown, so callers such as
            // onAnimationEnd do not crash.
            super.notifyDataSetChanged();
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
    }

    private void registerAppleEdit(final int row, final int section) {
        try {
            // The click reads the list at click time by the section and row captured during the
            // bind, so it passes whatever apple occupies that index when tapped.
            frontViewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Apple apple = null;
                        // Any section other than 0 is read from upcomingApplesList.
                        if (section == 0) {
                            apple = lateApplesList.get(row);
                        } else {
                            apple = upcomingApplesList.get(row);
                        }

                        headerListViewListener.onAppleCellClicked(apple);
                    } catch (Exception e) {
                        GarreLorLogger.logHandledException(e);
                    }
                }
            });
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
    }

    @Override
    public boolean hasSectionHeaderView(int section) {
        // Every section draws a header.
        return true;
    }

    @Override
    public int numberOfSections() {
        // The section count is fixed at two even when one or both lists are empty, because empty
        // sections show placeholders.
        return 2;
    }
}
