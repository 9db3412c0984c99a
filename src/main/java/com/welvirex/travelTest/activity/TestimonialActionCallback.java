/*
 * Handles the server reply after the user acts on a product in TestimonialActivity, reading fields
 * that TestimonialLoadCallback stored on the activity. The reply is first parsed as a BasicBeen
 * for its result code. On 200, productStatus picks the path: "1" opens AddressActivity with the
 * product details, "2" shows an info dialog that leads to MyWealActivity, and "3" either opens
 * login or queues file downloads through OkDownload. The button text chooses between the ZiLiao
 * and CaiLiao reply and listener types. Files already recorded as downloaded bring up a dialog
 * that leads to DownLoadMaterial instead.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.been.BasicBeen;
import com.welvirex.travelTest.been.CaiLiaoBeen;
import com.welvirex.travelTest.been.DownLoadModel;
import com.welvirex.travelTest.been.DownLoadZiLiaoBeen;
import com.welvirex.travelTest.been.PracticalityBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.ui.activity.AddressActivity;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.Dialogs;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.util.List;

class TestimonialActionCallback implements ResponseCallback {
    final TestimonialActivity activity;

    TestimonialActionCallback(TestimonialActivity parent) {
        this.activity = parent;
    }

    @Override
    public void onSuccess(String response) {
        // The indicator is hidden before parsing, so every return path below leaves it closed.
        activity.dismissLoading();

        // BasicBeen reads only the shared result code and message. The same response is parsed
        // again below into the type that the chosen branch needs.
        BasicBeen basicBeen = JsonStorageUtils.fromJson(response, BasicBeen.class);
        if (basicBeen == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }

        if (TextUtils.equals(basicBeen.getResultCode(), "200")) {
            if (TextUtils.equals(activity.productStatus, "1")) {
                PracticalityBeen practicalityBeen = JsonStorageUtils.fromJson(response, PracticalityBeen.class);
                if (practicalityBeen == null) {
                    ToastUtil.showLongToast(R.string.json_error);
                    return;
                }

                // The reply's data string is forwarded as the "data" extra; the other extras come
                // from activity fields and the trimmed text of its views.
                String data = practicalityBeen.getData();
                Intent intent = new Intent();
                intent.setClass(activity, AddressActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("uri", activity.productProfile + "");
                intent.putExtra("productname", activity.productName.getText().toString().trim());
                intent.putExtra("time", activity.productTime.getText().toString().trim());
                intent.putExtra("resonance", activity.productReason.getText().toString().trim());
                activity.startActivity(intent);
            } else if (TextUtils.equals(activity.productStatus, "2")) {
                // The dialog texts are stored on activity fields first, and the dialog is then
                // built from those fields.
                activity.dialogTitle = "领取成功";
                activity.dialogMessage = "请在“我的”-“我的代金券”中查看";
                activity.dialogButtonText = "立即使用";
                Dialogs.showInfoDialog(activity, activity.dialogTitle, activity.dialogMessage, activity.dialogButtonText, new MyWealTestimonialDialogListener(this)).show();
            } else if (TextUtils.equals(activity.productStatus, "3")) {
                // The stored user id is read through AppPreferences built on the application
                // context, not on the activity.
                AppPreferences appPreferences = new AppPreferences(LwgkApplication.context);
                int userId = appPreferences.getUserId();
                // A user id of 0 (none stored) opens login; any other id continues to the
                // download branch.
                if (userId == 0) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                } else {
                    // TestimonialLoadCallback sets this label when hasReward is "1" and
                    // productStatus is "3". In that case the reply is read as DownLoadZiLiaoBeen
                    // and downloads report to ZiLiaoDownloadListener; otherwise it is read as
                    // CaiLiaoBeen with CaiLiaoDownloadListener.
                    if (TextUtils.equals(activity.selectProductButton.getText().toString(), "下载")) {
                        DownLoadZiLiaoBeen loadZiLiaoBeen = JsonStorageUtils.fromJson(response, DownLoadZiLiaoBeen.class);
                        if (loadZiLiaoBeen == null) {
                            ToastUtil.showLongToast(R.string.json_error);
                            return;
                        }
                        if (TextUtils.equals(loadZiLiaoBeen.getResultCode(), "200")) {
                            List<DownLoadZiLiaoBeen.DataBean> data = loadZiLiaoBeen.getData();
                            // A null list ends without any message, while an empty list shows a
                            // toast after the folder has been created.
                            if (data != null) {
                                // Files go under a fixed folder on external storage. The path is
                                // also kept in activity.savePath, which the download listener
                                // uses for the stored record.
                                String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwgk_video_downloaded/";
                                activity.savePath = savePath;
                                File dir = new File(savePath);
                                // mkdirs returns false both when the folder already exists and
                                // when creation fails. The second call is one more attempt, and
                                // neither result stops the downloads.
                                boolean mkdirs = dir.mkdirs();
                                if (!mkdirs) {
                                    dir.mkdirs();
                                }
                                if (data.size() == 0) {
                                    ToastUtil.showShortToast("暂无相关的下载材料");
                                    return;
                                }
                                // Each entry is checked by name against the activity's download
                                // records, and only entries not yet downloaded are queued.
                                for (int i = 0; i < data.size(); i++) {
                                    if (!activity.isDownloaded(data.get(i).getName())) {
                                        // The folder and a core pool size of 3 are applied to the
                                        // OkDownload singleton for every queued entry, and the
                                        // saved tasks are restored from the download database each
                                        // time.
                                        OkDownload.getInstance().setFolder(savePath);
                                        OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
                                        OkDownload.restore(com.lzy.okgo.db.DownloadManager.getInstance().getAll());
                                        GetRequest<File> request = com.lzy.okgo.OkGo.get(data.get(i).getPath());
                                        // A saved Progress for the same URL means an earlier task
                                        // exists. It is restored, given a listener and removed
                                        // before the new task with the same URL tag is created.
                                        Progress progress = com.lzy.okgo.db.DownloadManager.getInstance().get(data.get(i).getPath());
                                        if (progress != null) {
                                            OkDownload.restore(progress).register(activity.new ZiLiaoDownloadListener("tag", data.get(i))).remove();
                                        }
                                        // The DownLoadModel carries the entry name and is attached
                                        // as the task's extra1, so it is saved along with the task
                                        // record.
                                        DownLoadModel downLoadModel = new DownLoadModel();
                                        downLoadModel.name = data.get(i).getName();
                                        // The URL serves as the task tag. save() records the task
                                        // in the download database before start() begins it, and
                                        // the inner listener is created on the activity instance.
                                        OkDownload.request(data.get(i).getPath(), request).extra1(downLoadModel).save().register(activity.new ZiLiaoDownloadListener("tag", data.get(i))).start();
                                    } else {
                                        activity.dialogTitle = "提示";
                                        activity.dialogMessage = "请在“我的-我的下载”中查看";
                                        activity.dialogButtonText = "去查看";
                                        // The dialog is stored on the activity and reused by both
                                        // branches, so the listener attached the first time it is
                                        // built stays in use.
                                        if (activity.confirmDialog == null) {
                                            activity.confirmDialog = Dialogs.showInfoDialog(activity, activity.dialogTitle, activity.dialogMessage, activity.dialogButtonText, new DownLoadMaterialTestimonialDialogListener(this));
                                        }
                                        activity.confirmDialog.show();
                                    }
                                }
                            }
                        } else {
                            ToastUtil.showShortToast(loadZiLiaoBeen.getMessage());
                        }
                    } else {
                        // Same flow as the download branch above, except the reply is read as
                        // CaiLiaoBeen and a non-200 code or null data returns early with a toast.
                        CaiLiaoBeen caiLiaoBeen = JsonStorageUtils.fromJson(response, CaiLiaoBeen.class);
                        if (caiLiaoBeen == null) {
                            ToastUtil.showLongToast(R.string.json_error);
                            return;
                        }
                        if (!TextUtils.equals(caiLiaoBeen.getResultCode(), "200")) {
                            ToastUtil.showShortToast(caiLiaoBeen.getMessage());
                            return;
                        }
                        List<CaiLiaoBeen.DataBean> data = caiLiaoBeen.getData();
                        if (data == null) {
                            ToastUtil.showLongToast(R.string.json_error);
                            return;
                        }
                        // Uses the same folder as the other branch, written straight to
                        // activity.savePath.
                        activity.savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwgk_video_downloaded/";
                        File dir = new File(activity.savePath);
                        boolean mkdirs = dir.mkdirs();
                        if (!mkdirs) {
                            dir.mkdirs();
                        }
                        if (data.size() == 0) {
                            ToastUtil.showShortToast("暂无相关的下载材料");
                            return;
                        }
                        for (int i = 0; i < data.size(); i++) {
                            // Entries already recorded go to the shared dialog. The others are
                            // queued with a CaiLiaoDownloadListener using the same
                            // restore-then-request steps.
                            if (!activity.isDownloaded(data.get(i).getName())) {
                                OkDownload.getInstance().setFolder(activity.savePath);
                                OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
                                OkDownload.restore(com.lzy.okgo.db.DownloadManager.getInstance().getAll());
                                GetRequest<File> request = com.lzy.okgo.OkGo.get(data.get(i).getPath());
                                Progress progress = com.lzy.okgo.db.DownloadManager.getInstance().get(data.get(i).getPath());
                                if (progress != null) {
                                    OkDownload.restore(progress).register(activity.new CaiLiaoDownloadListener("tag", data.get(i))).remove();
                                }
                                DownLoadModel downLoadModel = new DownLoadModel();
                                downLoadModel.name = data.get(i).getName();
                                OkDownload.request(data.get(i).getPath(), request).extra1(downLoadModel).save().register(activity.new CaiLiaoDownloadListener("tag", data.get(i))).start();
                            } else {
                                activity.dialogTitle = "提示";
                                activity.dialogMessage = "请在“我的-我的下载”中查看";
                                activity.dialogButtonText = "去查看";
                                if (activity.confirmDialog == null) {
                                    activity.confirmDialog = Dialogs.showInfoDialog(activity, activity.dialogTitle, activity.dialogMessage, activity.dialogButtonText, new DownLoadMaterialListener(this));
                                }
                                activity.confirmDialog.show();
                            }
                        }
                    }
                }
            }
        } else {
            // Non-200 codes show the server's message as a long toast.
            Toast.makeText(activity, basicBeen.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(String message, int code) {
        // On a network failure the toast is shown and the indicator hidden, and no activity field
        // changes.
        ToastUtil.showLongToast(R.string.net_error);
        activity.dismissLoading();
    }
}
