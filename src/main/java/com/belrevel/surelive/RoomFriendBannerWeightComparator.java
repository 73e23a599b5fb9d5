/*
 * Orders RoomFriendBanner objects by ascending weight, the same rule the room banner comparator
 * uses.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.staticentity.RoomFriendBanner;

import java.util.Comparator;

public class RoomFriendBannerWeightComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {

        RoomFriendBanner obj1 = (RoomFriendBanner) o1;
        RoomFriendBanner obj2 = (RoomFriendBanner) o2;

        return compareWeight(obj1, obj2);
    }

    public int compareWeight(RoomFriendBanner obj1, RoomFriendBanner obj2) {
        Integer weight1 = obj1.getWeight();
        Integer weight2 = obj2.getWeight();
        // Weights are unboxed for Integer.compare; weights 1 and 4 give a negative result, so
        // weight 1 sorts first.
        return Integer.compare(weight1, weight2);
    }
}
