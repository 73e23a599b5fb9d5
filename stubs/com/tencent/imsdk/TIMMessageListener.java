// Stand-in for the Tencent IM SDK (com.tencent.imsdk): hears the messages that reach the user.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** True stops the messages from reaching the listeners added after this one. */
    boolean onNewMessages(List<TIMMessage> messages);
}
