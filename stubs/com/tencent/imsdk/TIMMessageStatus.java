// Stand-in for Tencent IM SDK (com.tencent.imsdk): message send state.
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasDeleted, HasRevoked
}
