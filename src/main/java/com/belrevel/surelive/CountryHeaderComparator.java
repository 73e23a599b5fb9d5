/*
 * Orders CountryEntity objects by their header strings using String.compareTo, which compares by
 * UTF-16 code units and is case-sensitive.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.CountryEntity;

import java.util.Comparator;

public class CountryHeaderComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        CountryEntity obj1 = (CountryEntity) o1;
        CountryEntity obj2 = (CountryEntity) o2;
        return compareHeaders(obj1, obj2);
    }

    public int compareHeaders(CountryEntity obj1, CountryEntity obj2) {
        String header1 = obj1.getHeader();
        String header2 = obj2.getHeader();
        // A null header on either side throws NullPointerException; headers "B" and "A" give a
        // positive result.
        int value = header1.compareTo(header2);
        return value;
    }
}
