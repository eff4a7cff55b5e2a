/*
 * Sorts apples in place by first time, earliest first, and returns the same list; if the sort
 * throws, the error is logged and the list comes back as it stood.
 */
package com.garreLor.business;

import com.garreLor.exception.GarreLorLogger;
import com.garreLor.model.Apple;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AlarmSortingManager {

    public List<Apple> sortByFirstDateTime(List<Apple> appleList) {
        try {
            Collections.sort(appleList, new FirstTimeComparator());
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
        return appleList;
    }

    /**
     * Ties compare as 0, and Collections.sort is stable, so equal first times keep their input
     * order.
     */
    private class FirstTimeComparator implements Comparator<Apple> {
        @Override
        public int compare(Apple apple1, Apple apple2) {
            if (apple1.getFirstTime() > apple2.getFirstTime()) {
                return 1;
            } else if (apple1.getFirstTime() == apple2.getFirstTime()) {
                return 0;
            } else {
                return -1;
            }
        }
    }
}
