/*
 * Orders RoomProto.MicInfo messages by ascending position, applying the same rule as the entity
 * comparator to protobuf messages.
 */
package com.belrevel.surelive;

import java.util.Comparator;

public class MicPositionComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        RoomProto.MicInfo obj1 = (RoomProto.MicInfo) o1;
        RoomProto.MicInfo obj2 = (RoomProto.MicInfo) o2;
        return comparePosition(obj1, obj2);
    }

    public int comparePosition(RoomProto.MicInfo obj1, RoomProto.MicInfo obj2) {
        Integer position1 = obj1.getPosition();
        Integer position2 = obj2.getPosition();
        // Equal positions return 0, leaving their order to the sort's stability.
        return position1.compareTo(position2);
    }
}
