package com.belrevel.surelive.mvp.model.entity;

/**
 * A file to upload: the kind of file the server stores it as (logo type: "voice", "sureimg" ...),
 * its key there, the request's signature and the local file.
 */
public class UploadEntity extends AbstractEntity {
    private final String logoType;
    private final String fileId;
    private final String sign;
    private final String filePath;

    public UploadEntity(String logoType, String fileId, String sign, String filePath) {
        this.logoType = logoType;
        this.fileId = fileId;
        this.sign = sign;
        this.filePath = filePath;
    }

    public String getLogoType() {
        return logoType;
    }

    public String getFileId() {
        return fileId;
    }

    public String getSign() {
        return sign;
    }

    public String getFilePath() {
        return filePath;
    }
}
