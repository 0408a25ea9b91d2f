// Stand-in for Tencent IM SDK (com.tencent.imsdk): profile-change tip element.
package com.tencent.imsdk;

public class TIMProfileSystemElem extends TIMElem {
    public TIMProfileSystemElem() {
        type = TIMElemType.ProfileTips;
    }
}
