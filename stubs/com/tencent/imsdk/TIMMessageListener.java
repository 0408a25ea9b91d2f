// Stand-in for Tencent IM SDK (com.tencent.imsdk): new-message listener; returning true stops the chain.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
