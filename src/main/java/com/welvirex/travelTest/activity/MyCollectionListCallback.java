/*
 * Handles the favourites response for MyCollectionActivity. It parses the JSON into
 * ErorrRecodeBeen and replaces the activity's dataList with the returned groups. It then copies
 * the open flags from the activity's cachedList onto the new items, so rows that were expanded
 * stay expanded after a reload. Matching is by index at each of four nesting levels, not by any
 * id. It ends by refreshing the activity's adapter and empty view, and errors only show a toast.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.ErorrRecodeBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;

import java.util.List;

class MyCollectionListCallback implements ResponseCallback {

    final MyCollectionActivity activity;

    MyCollectionListCallback(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String value) {
        // Loading is dismissed first so that every outcome below, including the early returns,
        // ends the loading state.
        activity.dismissLoading();
        ErorrRecodeBeen erorrRecodeBeen = JsonStorageUtils.fromJson(value, ErorrRecodeBeen.class);

        // A null parse result returns here, before the adapter is notified, so the list on screen
        // keeps its old rows.
        if (erorrRecodeBeen == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }

        // Only the string "200" counts as success; TextUtils.equals returns false for a null
        // result code, which goes to the message toast.
        if (TextUtils.equals(erorrRecodeBeen.getResultCode(), "200")) {

            List<ErorrRecodeBeen.DataBean> list = erorrRecodeBeen.getData();

            if (list == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }

            // The new groups replace the old ones rather than being appended to them.
            if (activity.dataList.size() != 0) {
                activity.dataList.clear();
            }
            activity.dataList.addAll(list);

            // cachedList is only read here; the new dataList is not copied back into it by this
            // callback.
            if (activity.cachedList.size() != 0) {
                for (int oi = 0; oi < activity.cachedList.size(); oi++) {

                    ErorrRecodeBeen.DataBean cached = activity.cachedList.get(oi);

                    if (cached == null) continue;

                    boolean isGroupOpen = cached.isOpen();

                    // Items are paired by position. If cachedList has 3 groups and the new data
                    // has 2, the new groups take the open flags of cached groups 0 and 1, and
                    // cached group 2 is skipped.
                    if (oi < activity.dataList.size()) {

                        ErorrRecodeBeen.DataBean currentNew = activity.dataList.get(oi);

                        if (currentNew == null) continue;

                        currentNew.setOpen(isGroupOpen);

                        List<ErorrRecodeBeen.DataBean.ChildrenBeanXX> cachedChildrenBeanXXESList = cached.getChildren();
                        List<ErorrRecodeBeen.DataBean.ChildrenBeanXX> currentNewChildrenBeanXXList = currentNew.getChildren();

                        // A missing child list on the cached side skips only its children; the
                        // group's own flag was already copied above.
                        if (cachedChildrenBeanXXESList == null) continue;

                        for (int two = 0; two < cachedChildrenBeanXXESList.size(); two++) {

                            ErorrRecodeBeen.DataBean.ChildrenBeanXX cachedChildrenBeanXX =
                                    cachedChildrenBeanXXESList.get(two);

                            boolean isSubOpen = cachedChildrenBeanXX.isOpen();

                            // The cached open flag is read before this check, but it is applied
                            // only when the new item has a child at the same index.
                            if (currentNewChildrenBeanXXList == null || two >= currentNewChildrenBeanXXList.size())
                                continue;

                            ErorrRecodeBeen.DataBean.ChildrenBeanXX currentNewChildrenBeanXX =
                                    currentNewChildrenBeanXXList.get(two);

                            currentNewChildrenBeanXX.setOpen(isSubOpen);

                            List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX> cachedChildrenBeanX =
                                    cachedChildrenBeanXX.getChildren();

                            List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX> currentNewChildrenBeanX =
                                    currentNewChildrenBeanXX.getChildren();

                            if (cachedChildrenBeanX == null) continue;

                            for (int three = 0; three < cachedChildrenBeanX.size(); three++) {

                                ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX
                                        cachedChildrenBeanXXChildrenBeanX = cachedChildrenBeanX.get(three);

                                boolean isThirdOpen = cachedChildrenBeanXXChildrenBeanX.isOpen();

                                if (currentNewChildrenBeanX == null || three >= currentNewChildrenBeanX.size())
                                    continue;

                                ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX
                                        currentChildrenBeanXXChildrenBeanX = currentNewChildrenBeanX.get(three);

                                currentChildrenBeanXXChildrenBeanX.setOpen(isThirdOpen);

                                List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean>
                                        cachedChildrenBeanList = cachedChildrenBeanXXChildrenBeanX.getChildren();

                                List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean>
                                        currentNewChildrenBeanList = currentChildrenBeanXXChildrenBeanX.getChildren();

                                if (cachedChildrenBeanList == null) continue;

                                for (int four = 0; four < cachedChildrenBeanList.size(); four++) {

                                    ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean
                                            cachedChildrenBean = cachedChildrenBeanList.get(four);

                                    // At this deepest level the bounds check comes before the
                                    // cached flag is read.
                                    if (currentNewChildrenBeanList == null || four >= currentNewChildrenBeanList.size())
                                        continue;

                                    boolean isForthOpen = cachedChildrenBean.isOpen();

                                    ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean currentChildrenBean =
                                            currentNewChildrenBeanList.get(four);

                                    currentChildrenBean.setOpen(isForthOpen);

                                }
                            }
                        }
                    }
                }
            }

        } else {
            // A non-200 code shows the server message and leaves dataList as it was, but it still
            // falls through to refresh the adapter and empty view below.
            ToastUtil.showShortToast(erorrRecodeBeen.getMessage());
        }
        // Runs for both the success and the non-200 path, after dataList and its open flags are
        // final.
        activity.adapter.notifyDataSetChanged();
        activity.showEmptyState(activity.dataList);
    }

    @Override
    public void onError(String value, int code) {
        // On a network error the adapter is not notified and the empty view is not updated.
        ToastUtil.showShortToast(value);
        activity.dismissLoading();
    }
}
