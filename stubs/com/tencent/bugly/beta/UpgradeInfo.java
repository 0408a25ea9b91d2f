// Stand-in for Bugly Beta (com.tencent.bugly.beta): what the backend offers as an upgrade.
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public String title;
    public String newFeature;
    public String versionName;
    public int versionCode;
    /** Absolute download address (Beta.serverBase + the answer's url). */
    public String apkUrl;
    /** 1 recommended, 2 forced. */
    public int upgradeType = 1;
}
