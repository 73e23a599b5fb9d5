/*
 * Applies the same ascending-weight order to RoomFriendSmallBanner objects.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.staticentity.RoomFriendSmallBanner;

import java.util.Comparator;

public class RoomFriendSmallBannerWeightComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        // The cast throws ClassCastException if the list holds any other type.
        RoomFriendSmallBanner obj1 = (RoomFriendSmallBanner) o1;
        RoomFriendSmallBanner obj2 = (RoomFriendSmallBanner) o2;
        return compareWeight(obj1, obj2);
    }

    public int compareWeight(RoomFriendSmallBanner obj1, RoomFriendSmallBanner obj2) {
        Integer weight1 = obj1.getWeight();
        Integer weight2 = obj2.getWeight();
        // Equal weights give 0; for example, 3 and 3 leave those banners' relative order to the
        // sorting routine.
        return Integer.compare(weight1, weight2);
    }
}
