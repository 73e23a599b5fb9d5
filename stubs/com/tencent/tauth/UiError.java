// Stand-in for the QQ open SDK (com.tencent.tauth): a failed QQ call.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
}
