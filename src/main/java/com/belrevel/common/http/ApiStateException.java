package com.belrevel.common.http;

/**
 * A JSON API answer whose state is not success; its tip is the server's message, else its
 * description.
 */
public class ApiStateException extends Exception {
    private final int state;
    private final String desc;

    public ApiStateException(int state, String desc, String message) {
        super(message);
        this.state = state;
        this.desc = desc;
    }

    public String getTipMsg() {
        String message = getMessage();
        if (message != null && !message.isEmpty()) {
            return message;
        }
        return desc != null && !desc.isEmpty() ? desc : LocalStateCode.getStateCodeMsg(state);
    }
}
