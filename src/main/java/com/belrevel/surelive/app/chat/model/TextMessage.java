/*
 * Builds the SDK message behind a text chat message from one of four sources: an existing SDK
 * message, a plain string, a saved draft's elements, or an editable input. Input with image spans
 * is split left to right into text elements and face elements, each span's covered text being
 * parsed as the face index. getSummary flattens the elements back into one string for previews,
 * and save stores the message through its conversation.
 */
package com.belrevel.surelive.app.chat.model;

import android.text.Editable;
import android.text.style.ImageSpan;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 消息体-文本消息
 */
public class TextMessage extends Message {

    /**
     * Wraps an existing SDK message as is; no elements are added.
     */
    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * Produces a message with exactly one text element holding the given string.
     */
    public TextMessage(String text) {
        this.message = new TIMMessage();
        TIMTextElem textElem = new TIMTextElem();
        textElem.setText(text);
        message.addElement(textElem);
    }

    /**
     * Copies every draft element in order, which lets a draft be summarized the same way as a sent
     * message.
     */
    public TextMessage(TIMMessageDraft draft) {
        this.message = new TIMMessage();
        for (TIMElem elem : draft.getElems()) {
            message.addElement(elem);
        }
    }

    /**
     * Returns the spans as a list ordered by their start offset in editInput, so the caller can
     * walk the input strictly left to right.
     */
    private List<ImageSpan> sortByIndex(final Editable editInput, ImageSpan[] spans) {
        List<ImageSpan> spansList = new ArrayList<>();
        for (ImageSpan span : spans) {
            spansList.add(span);
        }

        //按在输入内容中的起始位置排序
        Collections.sort(spansList, new Comparator<ImageSpan>() {
            @Override
            public int compare(ImageSpan o1, ImageSpan o2) {
                int diff = editInput.getSpanStart(o1) - editInput.getSpanStart(o2);
                return diff;
            }
        });
        return spansList;
    }

    /**
     * Example: input "ab12c" with one image span over "12" (offsets 2 to 4) yields text "ab", face
     * 12, then text "c"; startIndex tracks the end of the last span handled.
     */
    public TextMessage(Editable editInput) {
        this.message = new TIMMessage();
        int startIndex = 0;
        ImageSpan[] spans = editInput.getSpans(0, editInput.length(), ImageSpan.class);
        List<ImageSpan> imageSpans = sortByIndex(editInput, spans);
        for (ImageSpan span : imageSpans) {
            int start_index = editInput.getSpanStart(span);
            int end_index = editInput.getSpanEnd(span);
            if (startIndex < start_index) {
                TIMTextElem elem = new TIMTextElem();
                elem.setText(editInput.subSequence(startIndex, start_index).toString());
                message.addElement(elem);
            }

            TIMFaceElem faceElem = new TIMFaceElem();
            // Each image span must cover text that parses as a decimal integer, otherwise
            // Integer.parseInt throws NumberFormatException out of the constructor.
            faceElem.setIndex(Integer.parseInt(editInput.subSequence(start_index, end_index).toString()));
            message.addElement(faceElem);
            startIndex = end_index;
        }
        // Adds text after the last span; with no spans the whole input becomes one text element,
        // and empty input adds none.
        if (startIndex < editInput.length()) {
            TIMTextElem elem = new TIMTextElem();
            elem.setText(editInput.subSequence(startIndex, editInput.length()).toString());
            message.addElement(elem);
        }
    }

    @Override
    public String getSummary() {
        String revoke = getRevokeSummary();
        // A revoke summary, when present, replaces the message content entirely.
        if (revoke != null) return revoke;
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++){
            TIMElem elem = message.getElement(i);
            switch (elem.getType()){
                case Face:
                    // Face data bytes are decoded as UTF-8 and appended; null data adds nothing,
                    // and element types other than Face and Text are skipped.
                    byte[] data = ((TIMFaceElem) message.getElement(i)).getData();
                    if (data != null){
                        String faceFileUrl = new String(data, Charset.forName("UTF-8"));
                        buffer.append(faceFileUrl);
                    }
                    break;
                case Text:
                    buffer.append(((TIMTextElem) message.getElement(i)).getText());
                    break;
            }
        }
        return buffer.toString();
    }

    @Override
    public void save() {
        try {
            // Any failure while saving is printed and swallowed, so the caller gets no signal that
            // the save failed.
            new TIMConversationExt(getMessage().getConversation()).saveMessage(getMessage(), getMessage().getMsgId(), true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
