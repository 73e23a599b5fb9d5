// Stand-in for the Tencent IM SDK (com.tencent.imsdk): joins and leaves groups on the IM server
// (a group's messages reach its members).
package com.tencent.imsdk;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        TIMManager.getInstance().joinGroup(groupId, true, callBack);
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        TIMManager.getInstance().joinGroup(groupId, false, callBack);
    }
}
