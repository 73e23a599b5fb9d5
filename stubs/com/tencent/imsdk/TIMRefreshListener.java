// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the local conversations were brought up to date.
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
