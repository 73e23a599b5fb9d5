// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a recorded voice; its file travels with the message.
package com.tencent.imsdk;

import com.google.gson.JsonObject;

import java.io.IOException;

public class TIMSoundElem extends TIMElem {
    private String path = "";
    private long duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }

    @Override
    void write(JsonObject json) throws IOException {
        writeFile(json, path);
        json.addProperty("duration", duration);
    }
}
