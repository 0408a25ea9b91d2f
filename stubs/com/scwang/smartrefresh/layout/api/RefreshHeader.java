// Stand-in for SmartRefreshLayout 1.x RefreshHeader: a view shown at the top while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
