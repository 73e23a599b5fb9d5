// Stand-in for the Tencent IM SDK (com.tencent.imsdk): an emoji, by its index.
package com.tencent.imsdk;

import com.google.gson.JsonObject;

public class TIMFaceElem extends TIMElem {
    private int index;
    private byte[] data;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Face;
    }

    /**
     * Stub-only: written as JSON, not through the SDK's native library.
     */
    @Override
    void write(JsonObject json) {
        json.addProperty("index", index);
        if (data != null) {
            json.addProperty("data", encode(data));
        }
    }
}
