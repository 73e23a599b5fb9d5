/*
 * Wraps a picture message of the IM SDK. The message is either one already received, or one built
 * here from a local file; a built one starts with a say-hello custom element when the peer is a
 * stranger.
 */
package com.belrevel.surelive.app.chat.model;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMConversationExt;

/**
 * 消息体-图片消息. A picture sent to a stranger goes after a "3#" say-hello element.
 */
public class ImageMessage extends Message {

    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    public ImageMessage(boolean isStranger, String path) {
        this.message = new TIMMessage();
        // For a stranger the custom element goes in first, so the picture becomes the second
        // element of the message.
        if (isStranger) {
            message.addElement(sayHello());
        }
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        message.addElement(elem);
    }

    /**
     * VoiceMessage calls this too, so both kinds of message carry the same say-hello bytes.
     */
    static TIMCustomElem sayHello() {
        TIMCustomElem hello = new TIMCustomElem();
        hello.setData("3#{}".getBytes());
        return hello;
    }

    /** The local file of the picture. */
    public String getPath() {
        return ((TIMImageElem) getTimElem(message)).getPath();
    }

    @Override
    public String getSummary() {
        String revoke = getRevokeSummary();
        // A revoke summary, when there is one, wins over the picture label.
        return revoke != null ? revoke : "【图片】";
    }

    @Override
    public void save() {
        try {
            new TIMConversationExt(getMessage().getConversation()).saveMessage(getMessage(), getMessage().getMsgId(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
