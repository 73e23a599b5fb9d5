// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a picture; its file travels with the message.
package com.tencent.imsdk;

import com.google.gson.JsonObject;

import java.io.IOException;

public class TIMImageElem extends TIMElem {
    private String path = "";

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }

    @Override
    void write(JsonObject json) throws IOException {
        writeFile(json, path);
    }
}
