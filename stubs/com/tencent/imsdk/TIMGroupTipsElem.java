// Stand-in for Tencent IM SDK (com.tencent.imsdk): group tip element (this app has C2C chats only).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Group tip, fields set only by constructor; without arguments, an empty Join tip.
 */
public class TIMGroupTipsElem extends TIMElem {
    private TIMGroupTipsType tipsType = TIMGroupTipsType.Join;
    private String opUser = "";
    private String groupName = "";
    private List<String> userList = new ArrayList<>();

    public TIMGroupTipsElem() {
        type = TIMElemType.GroupTips;
    }

    public TIMGroupTipsElem(TIMGroupTipsType tipsType, String opUser, String groupName, List<String> userList) {
        this();
        this.tipsType = tipsType;
        this.opUser = opUser;
        this.groupName = groupName;
        this.userList = userList;
    }

    public TIMGroupTipsType getTipsType() {
        return tipsType;
    }

    public String getOpUser() {
        return opUser;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<String> getUserList() {
        return userList;
    }
}
