package com.belrevel.surelive.mvp.model.entity;

/**
 * The result of a text check: its code (0 passes, others block) and the text to send (with
 * replaced words).
 */
public class SeriousEntity {
    private final int serous;
    private final String content;

    public SeriousEntity(int serous, String content) {
        this.serous = serous;
        this.content = content;
    }

    public int getSerous() {
        return serous;
    }

    public String getContent() {
        return content;
    }
}
