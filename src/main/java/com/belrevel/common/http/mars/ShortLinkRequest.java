/*
 * Sends one protobuf request over HTTP POST and wraps the reply. The body is a binary header of
 * client version, sequence, command id and payload length, followed by the serialized message. The
 * reply body is parsed as a CustomMessageData frame, with any call failure kept alongside it.
 */
package com.belrevel.common.http.mars;

import com.belrevel.common.http.HttpDnsManager;
import com.google.protobuf.Message;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 短链接请求
 */
public class ShortLinkRequest {

    private static OkHttpClient client;

    public ShortLinkRequest() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.dns(HttpDnsManager.dns);
        // client is static, so each new instance replaces the client used by all instances.
        client = builder.build();
    }

    public ResponseData request(String url, int cmd_id, int seq, Message message) throws IOException {
        // create post body
        RequestBody body = getBody(cmd_id, seq, message);
        // create request
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        byte[] protoData = null;
        Exception responseException = null;

        try {
            // request data
            Response response = client.newCall(request).execute();

            // get protobuffer data
            protoData = response.body().bytes();
        } catch (Exception e) {
            // Any failure, including a missing response body, is kept instead of thrown. protoData
            // then stays null, which leaves the result with cmdId 0 and a null protoData.
            responseException = e;
        }

        // create result
        return new ResponseData(protoData, responseException);
    }

    private RequestBody getBody(int cmd_id, int seq, Message message) {
        byte[] protoData = message.toByteArray();
        ByteArrayOutputStream bo = new ByteArrayOutputStream(protoData.length + 6);
        DataOutputStream o = new DataOutputStream(bo);
        try {
            // Each field is a 4-byte big-endian int, so the header is 16 bytes and a 10-byte
            // message gives a 26-byte body.
            o.writeInt(MarsServiceNative.CLIENT_VERSION);
            o.writeInt(seq);
            o.writeInt(cmd_id);
            o.writeInt(protoData.length);

            if (protoData.length > 0) {
                o.write(protoData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] postData = bo.toByteArray();
        return RequestBody.create(MediaType.parse("application/octet-stream"), postData);
    }

    public static class ResponseData extends CustomMessageData {

        public final Exception responseException;

        public ResponseData(byte[] protoData, Exception e) {
            super(protoData);
            responseException = e;
        }
    }
}
