// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a message as the stand-in's IM server
// carries it: JSON with its id, sender, target, conversation type, time, elements and offline push.
package com.tencent.imsdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;

final class ImElems {
    private ImElems() {
    }

    static JsonObject write(TIMMessage message, TIMConversation conversation) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("id", message.msgId);
        json.addProperty("to", conversation.peer);
        json.addProperty("type", conversation.type.name());
        JsonArray elems = new JsonArray();
        for (TIMElem elem : message.elems) {
            JsonObject part = new JsonObject();
            part.addProperty("type", elem.getType().name());
            elem.write(part);
            elems.add(part);
        }
        json.add("elems", elems);
        TIMMessageOfflinePushSettings push = message.offlinePushSettings;
        if (push != null) {
            JsonObject settings = new JsonObject();
            settings.addProperty("enabled", push.enabled);
            settings.addProperty("descr", push.descr);
            settings.addProperty("ext", TIMElem.encode(push.ext));
            json.add("push", settings);
        }
        return json;
    }

    /** A message that reached the user (not its own, not read yet); the server set from and time. */
    static TIMMessage read(JsonObject json, File files) throws IOException {
        TIMMessage message = new TIMMessage();
        message.msgId = json.get("id").getAsString();
        message.sender = json.get("from").getAsString();
        message.timestamp = json.get("time").getAsLong();
        message.status = TIMMessageStatus.SendSucc;
        for (JsonElement elem : json.getAsJsonArray("elems")) {
            message.addElement(TIMElem.read(elem.getAsJsonObject(), files));
        }
        if (json.has("push")) {
            JsonObject settings = json.getAsJsonObject("push");
            TIMMessageOfflinePushSettings push = new TIMMessageOfflinePushSettings();
            push.setEnabled(settings.get("enabled").getAsBoolean());
            push.setDescr(TIMElem.string(settings, "descr"));
            push.setExt(TIMElem.bytes(settings, "ext"));
            message.offlinePushSettings = push;
        }
        return message;
    }

    static String desc(JsonObject answer) {
        return TIMElem.string(answer, "desc");
    }
}
