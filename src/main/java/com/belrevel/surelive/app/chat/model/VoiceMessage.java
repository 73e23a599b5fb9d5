/*
 * Wraps a voice message of the IM SDK: one already received, or one built here from a recorded
 * file and its length. A built one for a stranger gets the same say-hello lead as ImageMessage,
 * and the summary and save work the same way.
 */
package com.belrevel.surelive.app.chat.model;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.ext.message.TIMConversationExt;

/**
 * 消息体-语音消息: a recorded file and its length in seconds. One sent to a stranger goes after a
 * "3#" say-hello element.
 */
public class VoiceMessage extends Message {

    public VoiceMessage(TIMMessage message) {
        this.message = message;
    }

    public VoiceMessage(boolean isStranger, long duration, String path) {
        this.message = new TIMMessage();
        if (isStranger) {
            // Reuses ImageMessage's say-hello element, so the sound element follows it as the
            // second element.
            message.addElement(ImageMessage.sayHello());
        }
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(path);
        elem.setDuration(duration);
        message.addElement(elem);
    }

    public String getPath() {
        return ((TIMSoundElem) getTimElem(message)).getPath();
    }

    public long getDuration() {
        return ((TIMSoundElem) getTimElem(message)).getDuration();
    }

    @Override
    public String getSummary() {
        String revoke = getRevokeSummary();
        // A revoke summary, when there is one, replaces the voice label.
        return revoke != null ? revoke : "【语音】";
    }

    @Override
    public void save() {
        try {
            // Failures are printed and swallowed, so the caller gets no sign of them.
            new TIMConversationExt(getMessage().getConversation()).saveMessage(getMessage(), getMessage().getMsgId(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
