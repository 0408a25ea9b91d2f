// Stand-in for Tencent IM SDK (com.tencent.imsdk): relationship-change tip element.
package com.tencent.imsdk;

public class TIMSNSSystemElem extends TIMElem {
    public TIMSNSSystemElem() {
        type = TIMElemType.SNSTips;
    }
}
