// Stand-in for Bugly Beta (com.tencent.bugly.beta.upgrade): told when a check finds an upgrade.
package com.tencent.bugly.beta.upgrade;

import com.tencent.bugly.beta.UpgradeInfo;

public interface UpgradeListener {
    void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilence);
}
