/*
 * Orders conversations by last message time, newest first.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.app.chat.model.Conversation;

import java.util.Comparator;

/**
 * The conversation with the newest message first.
 */
public class ConversationTimeComparator implements Comparator<Conversation> {
    @Override
    public int compare(Conversation a, Conversation b) {
        // The arguments are swapped for descending order, and Long.compare cannot overflow.
        return Long.compare(b.getLastMessageTime(), a.getLastMessageTime());
    }
}
