package com.belrevel.surelive.app.chat.model;

import android.content.Context;

import com.tencent.imsdk.TIMConversationType;

/**
 * One row of the conversation list: the peer (identify) and kind of an IM conversation, with its
 * name and avatar once known. Two entries are equal when they name the same peer of the same kind.
 */
public abstract class Conversation implements Comparable<Conversation> {
    protected String identify;
    protected TIMConversationType type;
    protected String name;
    private String headerUrl;
    private Object tagObject;

    public abstract long getLastMessageTime();

    public abstract long getUnreadNum();

    public abstract void readAllMessage();

    public abstract int getAvatar();

    public abstract void navToDetail(Context context);

    public abstract String getLastMessageSummary();

    public abstract String getName();

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentify() {
        return identify;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public Object getTagObject() {
        return tagObject;
    }

    public void setTagObject(Object tagObject) {
        this.tagObject = tagObject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Conversation)) return false;
        Conversation that = (Conversation) o;
        return identify != null && identify.equals(that.identify) && type == that.type;
    }

    @Override
    public int hashCode() {
        return 31 * (identify == null ? 0 : identify.hashCode()) + (type == null ? 0 : type.hashCode());
    }

    /** The newest conversation first. */
    @Override
    public int compareTo(Conversation another) {
        return Long.compare(another.getLastMessageTime(), getLastMessageTime());
    }
}
