// Stand-in for Tencent IM SDK (com.tencent.imsdk): the sizes an image is kept in.
package com.tencent.imsdk;

public enum TIMImageType {
    Original, Thumb, Large
}
