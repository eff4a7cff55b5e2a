/*
 * Sorts apples in place by next time, earliest first, and returns the same list; a sort failure is
 * logged and the list returned as it stood.
 */
package com.garreLor.business;

import com.garreLor.exception.GarreLorLogger;
import com.garreLor.model.Apple;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ApplesSortingManager {

    public List<Apple> sortByRemainingInterval(List<Apple> appleList) {
        try {
            Collections.sort(appleList, new RemainingTimeComparator());
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
        return appleList;
    }

    private class RemainingTimeComparator implements Comparator<Apple> {
        @Override
        public int compare(Apple apple1, Apple apple2) {

            // Read again on each comparison. Example: next times 5000 and 3000 with now 1000 give
            // intervals 4000 and 2000, so this returns 1 and the second apple sorts first.
            long currentMillis = Calendar.getInstance().getTimeInMillis();

            // The same currentMillis is subtracted from both, so this orders by getNextTime alone.
            // Equal next times compare as 0.
            long interval1 = apple1.getNextTime() - currentMillis;
            long interval2 = apple2.getNextTime() - currentMillis;

            if (interval1 > interval2) {
                return 1;
            } else if (interval1 == interval2) {
                return 0;
            } else {
                return -1;
            }
        }
    }
}
