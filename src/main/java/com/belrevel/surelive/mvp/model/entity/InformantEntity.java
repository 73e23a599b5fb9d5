package com.belrevel.surelive.mvp.model.entity;

/**
 * A tip-off ("8#" custom message): its description and notice.
 */
public class InformantEntity {
    private String description;
    private String tip;

    public String getDescription() {
        return description;
    }

    public String getTip() {
        return tip;
    }
}
