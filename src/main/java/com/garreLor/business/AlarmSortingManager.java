package com.garreLor.business;

import com.garreLor.exception.GarreLorLogger;
import com.garreLor.model.Apple;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AlarmSortingManager {

    /**
     * Sorts the list in place, earliest first time first, and returns the same list.
     */
    public List<Apple> sortByFirstDateTime(List<Apple> item) {
        try {
            Collections.sort(item, new FirstTimeComparator());
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
        return item;
    }

    private class FirstTimeComparator implements Comparator<Apple> {
        @Override
        public int compare(Apple learningObj1, Apple learningObj2) {
            if (learningObj1.getFirstTime() > learningObj2.getFirstTime()) {
                return 1;
            } else if (learningObj1.getFirstTime() == learningObj2.getFirstTime()) {
                return 0;
            } else {
                return -1;
            }
        }
    }
}
