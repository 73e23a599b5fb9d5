/*
 * Orders FriendUserInfo objects by header string via String.compareTo, so uppercase letters sort
 * before lowercase ones.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.FriendUserInfo;

import java.util.Comparator;

public class FriendHeaderComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        FriendUserInfo obj1 = (FriendUserInfo) o1;
        FriendUserInfo obj2 = (FriendUserInfo) o2;
        return compareHeaders(obj1, obj2);
    }

    public int compareHeaders(FriendUserInfo obj1, FriendUserInfo obj2) {
        String header1 = obj1.getHeader();
        String header2 = obj2.getHeader();

        // Example: headers "A" and "B" give a negative value, so A comes first; a null header
        // throws NullPointerException.
        int value = header1.compareTo(header2);
        return value;
    }
}
