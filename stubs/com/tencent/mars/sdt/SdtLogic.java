// Stand-in for Tencent Mars (com.tencent.mars.sdt): signal detection is not run by the stand-in.
package com.tencent.mars.sdt;

public class SdtLogic {
    private static ICallBack callBack;

    public static void setCallBack(ICallBack callBack) {
        SdtLogic.callBack = callBack;
    }

    public interface ICallBack {
        void reportSignalDetectResults(String resultsJson);
    }
}
