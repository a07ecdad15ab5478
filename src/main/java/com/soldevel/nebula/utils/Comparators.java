package com.soldevel.nebula.utils;

import java.util.Comparator;

public class Comparators {

    private Comparators() {
    }

    /** Natural string order with nulls first, so a list holding a missing value can be sorted. */
    public static Comparator<String> stringComparator() {
        return Comparator.nullsFirst(Comparator.<String>naturalOrder());
    }
}
