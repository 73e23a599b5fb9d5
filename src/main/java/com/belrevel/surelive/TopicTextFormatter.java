package com.belrevel.surelive;

/**
 * A topic's name as the moments show it: between two '#'.
 */
public class TopicTextFormatter {

    public static String format(String topic) {
        return "#" + topic + "#";
    }
}
