// Stand-in for MZBanner's com.zhouwei.mzbanner.holder.MZViewHolder (not served): makes and binds one page.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
