// Stand-in for the Tencent IM SDK (com.tencent.imsdk): where a message stands.
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasDeleted, HasRevoked
}
