/*
 * Orders TopicConfig objects by ascending weight via Integer.compareTo.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;

import java.util.Comparator;

public class TopicConfigWeightComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        TopicConfig obj1 = (TopicConfig) o1;
        TopicConfig obj2 = (TopicConfig) o2;
        return compareWeight(obj1, obj2);
    }

    public int compareWeight(TopicConfig obj1, TopicConfig obj2) {
        Integer weight1 = obj1.getWeight();
        Integer weight2 = obj2.getWeight();

        // Example: weights 10 and 7 give a positive result, placing the weight-7 topic first.
        return weight1.compareTo(weight2);
    }
}
