/*
 * Orders completed-apple records through a private comparator on their completed time; a failing
 * sort, including one on a null list, is logged and the argument is returned as given.
 */
package com.garreLor.business;

import com.garreLor.exception.GarreLorLogger;
import com.garreLor.model.CompletedApples;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecordsSortingManager {

    /**
     * Sorts in place, oldest completed time first, and returns the same list. Equal times compare
     * as 0.
     */
    public List<CompletedApples> sortByCompletedDateTime(List<CompletedApples> completedApplesList) {
        try {
            Collections.sort(completedApplesList, new CompletedDateTimeComparator());
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
        return completedApplesList;
    }

    /**
     * Compares with > and == instead of subtracting, so a large gap between two long times cannot
     * overflow when reduced to an int result.
     */
    private class CompletedDateTimeComparator implements Comparator<CompletedApples> {
        @Override
        public int compare(CompletedApples completedAppleObj1, CompletedApples completedAppleObj2) {
            if (completedAppleObj1.getCompletedDateTime() > completedAppleObj2.getCompletedDateTime()) {
                return 1;
            } else if (completedAppleObj1.getCompletedDateTime() == completedAppleObj2.getCompletedDateTime()) {
                return 0;
            } else {
                return -1;
            }
        }
    }
}
