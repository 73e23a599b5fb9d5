/*
 * Orders MicInfoEntity objects by ascending position, boxing each position to Integer for the
 * comparison.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.room.MicInfoEntity;

import java.util.Comparator;

public class MicInfoPositionComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        MicInfoEntity obj1 = (MicInfoEntity) o1;
        MicInfoEntity obj2 = (MicInfoEntity) o2;
        return comparePosition(obj1, obj2);
   }

    public int comparePosition(MicInfoEntity obj1, MicInfoEntity obj2) {
        Integer position1 = obj1.getPosition();
        Integer position2 = obj2.getPosition();
        // Example: positions 3 and 1 give a positive result, so the entity at position 1 sorts
        // first.
        int value = position1.compareTo(position2);
        return value;
    }
}
