// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): a shared picture, by its file.
package com.tencent.mm.opensdk.modelmsg;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public String imagePath;

    public void setImagePath(String path) {
        imagePath = path;
    }
}
