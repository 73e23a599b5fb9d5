// Stand-in for the Tencent IM SDK (com.tencent.imsdk): one part of a message. Each kind writes
// itself to the JSON the stand-in's IM server carries (see ImLink) and is read back from it.
package com.tencent.imsdk;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

public abstract class TIMElem {
    public abstract TIMElemType getType();

    /** Writes the element's fields (its type is written by the caller). */
    abstract void write(JsonObject json) throws IOException;

    static TIMElem read(JsonObject json, File dir) throws IOException {
        TIMElemType type = TIMElemType.valueOf(json.get("type").getAsString());
        switch (type) {
            case Text:
                TIMTextElem text = new TIMTextElem();
                text.setText(string(json, "text"));
                return text;
            case Face:
                TIMFaceElem face = new TIMFaceElem();
                face.setIndex(json.get("index").getAsInt());
                face.setData(bytes(json, "data"));
                return face;
            case Custom:
                TIMCustomElem custom = new TIMCustomElem();
                custom.setData(bytes(json, "data"));
                custom.setDesc(string(json, "desc"));
                return custom;
            case Image:
                TIMImageElem image = new TIMImageElem();
                image.setPath(file(json, dir));
                return image;
            case Sound:
                TIMSoundElem sound = new TIMSoundElem();
                sound.setPath(file(json, dir));
                sound.setDuration(json.get("duration").getAsLong());
                return sound;
            default:
                throw new IOException("unknown element " + type);
        }
    }

    static String string(JsonObject json, String name) {
        return json.has(name) ? json.get(name).getAsString() : "";
    }

    static byte[] bytes(JsonObject json, String name) {
        return json.has(name) ? Base64.getDecoder().decode(json.get(name).getAsString()) : null;
    }

    static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    /** A file the sender attached: its bytes travel with the message and land in dir. */
    private static String file(JsonObject json, File dir) throws IOException {
        byte[] data = bytes(json, "file");
        if (data == null) {
            return "";
        }
        dir.mkdirs();
        File file = File.createTempFile("tim", "." + string(json, "ext"), dir);
        Files.write(file.toPath(), data);
        return file.getPath();
    }

    static void writeFile(JsonObject json, String path) throws IOException {
        if (path == null || path.isEmpty() || !new File(path).isFile()) {
            return;
        }
        json.addProperty("file", encode(Files.readAllBytes(new File(path).toPath())));
        int dot = path.lastIndexOf('.');
        json.addProperty("ext", dot < 0 ? "" : path.substring(dot + 1));
    }
}
