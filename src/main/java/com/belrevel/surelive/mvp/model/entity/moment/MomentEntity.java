/*
 * A mutable moment bean where each field has a getter and setter that read and write it as is,
 * with no checks or derived values. Text and media sit in separate fields: word, pics, voice with
 * its duration, and video with its cover picture, so a reader checks which are set. contType is an
 * int kept beside them, and nothing here keeps it in step with them. The pics list is stored and
 * returned by reference.
 */
package com.belrevel.surelive.mvp.model.entity.moment;

import java.util.List;

/**
 * A moment as the feeds show it: its content (text, pictures, voice, video), topic, place and counts.
 */
public class MomentEntity {

    private String id;
    private String userId;
    private String word;
    private String voice;
    /**
     * An int with no unit given here. It reads 0 when unset, even if voice is set.
     */
    private int voiceDuration;
    private List<String> pics;
    private String location;
    private String topic;
    /**
     * Four counters kept as plain ints with no bounds; the setters accept any value, negatives
     * included.
     */
    private int watches;
    private int likes;
    private int comments;
    private int shares;
    /**
     * A long here but a String in CommentEntity; this class doesn't fix its unit.
     */
    private long issueTime;
    private int version;
    private String video;
    private String videoPic;
    private int contType;
    /**
     * Only a flag: a moment marked deleted keeps all its other fields, so its content is still
     * there to read.
     */
    private boolean deleted;
    /**
     * Kept separate from comments; nothing here relates the two counts.
     */
    private int onceComments;
    private boolean hot;
    /**
     * lng and lat are doubles that read 0.0 when unset. That is itself a valid coordinate pair, so
     * these fields alone can't tell an unset place from one at 0,0.
     */
    private double lng;
    private double lat;
    /**
     * Kept beside location, lng and lat; nothing here derives one from another.
     */
    private String cityCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public int getVoiceDuration() {
        return voiceDuration;
    }

    public void setVoiceDuration(int voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getWatches() {
        return watches;
    }

    public void setWatches(int watches) {
        this.watches = watches;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getShares() {
        return shares;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    public long getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(long issueTime) {
        this.issueTime = issueTime;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public int getContType() {
        return contType;
    }

    public void setContType(int contType) {
        this.contType = contType;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public int getOnceComments() {
        return onceComments;
    }

    public void setOnceComments(int onceComments) {
        this.onceComments = onceComments;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

}
