package com.belrevel.surelive.mvp.model.entity;

import com.belrevel.surelive.PoiInfo;

/**
 * A video moment to publish in the background: its text, the local video and first frame, and
 * the topic and place it was posted with.
 */
public class UploadVideoEvent {
    private String word;
    private String srcVideo;
    private String firstFrame;
    private String topicId;
    private PoiInfo poiInfo;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getSrcVideo() {
        return srcVideo;
    }

    public void setSrcVideo(String srcVideo) {
        this.srcVideo = srcVideo;
    }

    public String getFirstFrame() {
        return firstFrame;
    }

    public void setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

    public void setPoiInfo(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
    }
}
