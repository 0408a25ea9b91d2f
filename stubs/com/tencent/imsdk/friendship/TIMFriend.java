// Stand-in for Tencent IM SDK (com.tencent.imsdk.friendship): a user in a relation list.
package com.tencent.imsdk.friendship;

public class TIMFriend {
    private final String identifier;

    public TIMFriend(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String toString() {
        return "TIMFriend{" + identifier + "}";
    }
}
