// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the app's own bytes, with a description.
package com.tencent.imsdk;

import com.google.gson.JsonObject;

public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];
    private String desc = "";

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc == null ? "" : desc;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }

    /**
     * Stub-only: data goes out as Base64 JSON, not through the SDK's native library.
     */
    @Override
    void write(JsonObject json) {
        json.addProperty("data", encode(data));
        json.addProperty("desc", desc);
    }
}
