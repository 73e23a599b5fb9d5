package com.belrevel.surelive;

import android.content.Context;

/**
 * A group's card in the video room (the room's group, loaded as ContactProto.GroupDetail): its name, members
 * and notice. The group's owner may make it the room's group; anyone else may join it.
 */
public class GroupJoinDialog extends ConfirmDialog {

    public interface Listener {
        /** The group's owner made groupId the room's group. */
        void onGroupSelected(String groupId);

        /** The user asked to join groupId. */
        void confirmJoinGroup(String groupId);
    }

    private Listener listener;
    private String groupId;
    private boolean owner;
    private boolean roomGroup;

    public GroupJoinDialog(Context context) {
        super(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** roomGroupId: the room's group now ("" or null while it has none). */
    public void setData(ContactProto.GroupDetail detail, String roomGroupId) {
        ContactProto.GroupInfo info = detail.getInfo();
        groupId = info.getGroupId();
        owner = UserSession.getUserId().equals(info.getOwner());
        roomGroup = groupId.equals(roomGroupId);
        setMessage(info.getGroupName() + "（" + info.getMemberCount() + "人）\n" + info.getNotice());
    }

    public void showDialog() {
        if (owner && roomGroup) {
            setSureButton("已是房间群聊", null);
        } else if (owner) {
            setSureButton("设为房间群聊", new CommonAlertDialogSureListener() {
                @Override
                public void sure() {
                    listener.onGroupSelected(groupId);
                }
            });
        } else {
            setSureButton("加入群聊", new CommonAlertDialogSureListener() {
                @Override
                public void sure() {
                    listener.confirmJoinGroup(groupId);
                }
            });
        }
        show();
    }
}
