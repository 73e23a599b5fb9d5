// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a text.
package com.tencent.imsdk;

import com.google.gson.JsonObject;

public class TIMTextElem extends TIMElem {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Text;
    }

    /**
     * Stub-only JSON write; the SDK's native library sends text instead.
     */
    @Override
    void write(JsonObject json) {
        json.addProperty("text", text);
    }
}
