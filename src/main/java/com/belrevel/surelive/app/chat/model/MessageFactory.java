package com.belrevel.surelive.app.chat.model;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

/**
 * Wraps an IM message in the Message of its kind, chosen by its element (Message.getTimElem):
 * text and emoji, picture, voice or the app's custom data. Other messages give null.
 */
public class MessageFactory {

    private MessageFactory() {
    }

    public static Message getMessage(TIMMessage message) {
        if (message == null) {
            return null;
        }
        TIMElem elem = Message.getTimElem(message);
        if (elem == null) {
            return null;
        }
        switch (elem.getType()) {
            case Text:
            case Face:
                return new TextMessage(message);
            case Image:
                return new ImageMessage(message);
            case Sound:
                return new VoiceMessage(message);
            case Custom:
                return new CustomMessage(message);
            default:
                return null;
        }
    }
}
