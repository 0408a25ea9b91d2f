// Stand-in for Tencent IM SDK (com.tencent.imsdk): base of message elements.
package com.tencent.imsdk;

import java.io.IOException;

public class TIMElem {
    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }

    /** Called by the in-process cloud when the message is sent: file elements copy their file into it. */
    void upload() throws IOException {
    }

    /** The element as the receiver's copy holds it: file elements drop the sender's local path. */
    TIMElem forReceiver() {
        return this;
    }
}
