// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk.platform.message): a registration result.
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    /** "200" when the device registered. */
    public String code;
    private final String pushId;
    private final String message;

    public RegisterStatus(String code, String pushId, String message) {
        this.code = code;
        this.pushId = pushId;
        this.message = message;
    }

    public String getPushId() {
        return pushId;
    }

    public String getMessage() {
        return message;
    }
}
