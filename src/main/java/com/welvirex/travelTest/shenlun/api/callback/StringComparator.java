/*
 * Orders two String values by String.compareTo, which compares UTF-16 code units. So "B" sorts
 * before "a", and "a10" before "a2". Arguments that are not Strings fail the cast.
 */
package com.welvirex.travelTest.shenlun.api.callback;

import java.util.Comparator;

class StringComparator implements Comparator {

    final ParamSorter owner;

    StringComparator(ParamSorter owner) {
        this.owner = owner;
    }


    @Override
    public int compare(Object obj1, Object obj2) {
        return compareStrings((String) obj1, (String) obj2);
    }

    public int compareStrings(String a, String b) {
        return a.compareTo(b);
    }

}
