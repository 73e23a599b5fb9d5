package com.belrevel.surelive.mvp.ui.sensitive;

/**
 * The account of the text-check service: its secret id and key and the text business id.
 */
public class Config {
    private static final Config INSTANCE = new Config();

    private final String yellowSecretId = "YOUR_YIDUN_SECRET_ID";
    private final String yellowSecretKey = "YOUR_YIDUN_SECRET_KEY";
    private final String txtBusinessId = "YOUR_YIDUN_TEXT_BUSINESS_ID";

    public static Config getInstance() {
        return INSTANCE;
    }

    public String getYellowSecretId() {
        return yellowSecretId;
    }

    public String getYellowSecretKey() {
        return yellowSecretKey;
    }

    public String getTxtBusinessId() {
        return txtBusinessId;
    }
}
