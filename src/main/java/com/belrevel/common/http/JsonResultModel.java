package com.belrevel.common.http;

import com.belrevel.surelive.IgnoredStates;

/**
 * One answer of the server: its state (0 is success, see IgnoredStates), the id of the command that
 * carried it and its body. Mars answers build it with getResult; the JSON APIs read it from fields
 * of the same names.
 */
public class JsonResultModel<T> {
    private int state;
    private int cmd;
    public T data;

    @SuppressWarnings("unchecked")
    public static <T> JsonResultModel<T> getResult(int state, int cmd, Object data) {
        JsonResultModel<T> result = new JsonResultModel<>();
        result.state = state;
        result.cmd = cmd;
        result.data = (T) data;
        return result;
    }

    public static <T> JsonResultModel<T> getEmptySuccessResult() {
        return getResult(IgnoredStates.SUCCESS_STATE, 0, null);
    }

    public T getData() {
        return data;
    }

    public int getState() {
        return state;
    }

    public boolean isSuccess() {
        return state == IgnoredStates.SUCCESS_STATE;
    }

    @Override
    public String toString() {
        return "JsonResultModel{state=" + state + ", cmd=" + cmd + ", data=" + data + "}";
    }
}
