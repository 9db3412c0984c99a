/*
 * Handles the reply to ErrorSummaryActivity's error-record request. It parses the JSON into
 * ErorrRecodeBeen and replaces the activity's errorList with the returned top-level entries. It
 * then walks backupList and copies each node's open flag onto the node at the same index in the
 * new tree, four nesting levels deep, and finally notifies the adapter and updates the empty view
 * from errorList. A network error only shows a toast and hides the loading state.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.ErorrRecodeBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;

import java.util.List;

class ErrorRecordResponseCallback implements ResponseCallback {
    final ErrorSummaryActivity activity;

    ErrorRecordResponseCallback(ErrorSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // Loading is dismissed before any parsing, so the indicator goes away on every outcome,
        // including a malformed reply.
        activity.dismissLoading();
        ErorrRecodeBeen bean = JsonStorageUtils.fromJson(result, ErorrRecodeBeen.class);
        // A null bean means the text could not be read as ErorrRecodeBeen, and the activity's list
        // and adapter stay unchanged.
        if (bean == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }
        if (TextUtils.equals(bean.getResultCode(), "200")) {
            List<ErorrRecodeBeen.DataBean> data = bean.getData();
            if (data == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }
            // The destroyed check comes after parsing but before errorList or the adapter are
            // touched, so a reply arriving after the screen closed changes nothing.
            if (activity.isDestroyed()) {
                return;
            }

            // Clearing first makes the reply replace the list rather than append to it.
            if (activity.errorList != null && activity.errorList.size() != 0) {
                activity.errorList.clear();
            }
            activity.errorList.addAll(data);
            // carry the expanded state of every tree level over to the freshly loaded list
            if (activity.backupList.size() != 0) {
                // Matching is purely by position: backup entry i gives its open flag to new entry
                // i. If backupList holds 3 parents and the reply only 2, the size check skips the
                // third backup, and any new entries beyond the backup's length keep the open value
                // the parser gave them.
                for (int i = 0; i < activity.backupList.size(); i++) {
                    ErorrRecodeBeen.DataBean parent = activity.backupList.get(i);
                    if (parent != null) {
                        boolean parentOpen = parent.isOpen();
                        if (i < activity.errorList.size()) {
                            ErorrRecodeBeen.DataBean newParent = activity.errorList.get(i);
                            if (newParent != null) {
                                newParent.setOpen(parentOpen);
                                List<ErorrRecodeBeen.DataBean.ChildrenBeanXX> children = parent.getChildren();
                                List<ErorrRecodeBeen.DataBean.ChildrenBeanXX> newChildren = newParent.getChildren();
                                if (children != null) {
                                    // The same index rule repeats at every level: child i1 of the
                                    // old parent maps to child i1 of the new one. A null or
                                    // shorter new child list simply stops the copying at that
                                    // point.
                                    for (int i1 = 0; i1 < children.size(); i1++) {
                                        ErorrRecodeBeen.DataBean.ChildrenBeanXX child = children.get(i1);
                                        boolean childOpen = child.isOpen();
                                        if (newChildren != null && i1 < newChildren.size()) {
                                            ErorrRecodeBeen.DataBean.ChildrenBeanXX newChild = newChildren.get(i1);
                                            newChild.setOpen(childOpen);
                                            List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX> grandSonList = child.getChildren();
                                            List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX> newGrandSonList = newChild.getChildren();
                                            if (grandSonList != null) {
                                                for (int i11 = 0; i11 < grandSonList.size(); i11++) {
                                                    ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX grandSon = grandSonList.get(i11);
                                                    boolean sonB = grandSon.isOpen();
                                                    if (newGrandSonList != null && i11 < newGrandSonList.size()) {
                                                        ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX newGrandSon = newGrandSonList.get(i11);
                                                        newGrandSon.setOpen(sonB);
                                                        List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> grandSonListNew = grandSon.getChildren();
                                                        List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> newGrandSonListNew = newGrandSon.getChildren();
                                                        // ChildrenBean is the deepest level whose open flag
                                                        // this walk restores.
                                                        if (grandSonListNew != null) {
                                                            for (int i111 = 0; i111 < grandSonListNew.size(); i111++) {
                                                                ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean grandSonNew = grandSonListNew.get(i111);
                                                                if (newGrandSonListNew != null && i111 < newGrandSonListNew.size()) {
                                                                    boolean son_open = grandSonNew.isOpen();
                                                                    ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean childrenBean = newGrandSonListNew.get(i111);
                                                                    childrenBean.setOpen(son_open);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } else {
            // On a non-200 code the list is left as it was, but the adapter refresh and updateEmptyView
            // below still run while the activity is alive.
            ToastUtil.showShortToast(bean.getMessage());
            if (activity.isDestroyed()) {
                return;
            }
        }

        // Reached for a 200 reply that passed the null checks and for a non-200 reply on a live
        // activity. The null-bean and null-data paths returned earlier without a refresh.
        activity.adapter.notifyDataSetChanged();

        // updateEmptyView gets the same list the adapter was just refreshed from.
        activity.updateEmptyView(activity.errorList);
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtil.showShortToast(msg);
        activity.dismissLoading();
    }
}
