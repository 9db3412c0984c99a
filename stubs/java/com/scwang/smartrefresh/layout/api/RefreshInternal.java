// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh) api.RefreshInternal: a header or
// footer view placed inside a SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

public interface RefreshInternal {

    @NonNull
    View getView();
}
