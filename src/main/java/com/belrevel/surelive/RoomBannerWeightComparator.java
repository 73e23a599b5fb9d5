/*
 * Orders RoomBanner objects by ascending weight using Integer.compare.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.staticentity.RoomBanner;

import java.util.Comparator;

public class RoomBannerWeightComparator  implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        RoomBanner obj1 = (RoomBanner) o1;
        RoomBanner obj2 = (RoomBanner) o2;
        return compareWeight(obj1, obj2);
    }

    public int compareWeight(RoomBanner obj1, RoomBanner obj2) {
        Integer weight1 = obj1.getWeight();
        Integer weight2 = obj2.getWeight();
        // Example: weights 5 and 2 give a positive result, so the banner with weight 2 comes
        // first.
        return Integer.compare(weight1, weight2);
    }
}
