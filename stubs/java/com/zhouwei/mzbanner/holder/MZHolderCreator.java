// Stand-in for MZBanner's com.zhouwei.mzbanner.holder.MZHolderCreator (not served): gives a holder per page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
