/*
 * Handles the reply to an exchange request made from EnergyDrillingDetailScript and chooses the
 * next step by the screen's productType. The raw reply is first parsed as BasicBeen only to read
 * its result code, then parsed again into the bean that fits the branch. Type "1" uses
 * PracticalityBeen and opens AddressActivity, type "2" shows a fixed info dialog, and type "3"
 * reads a file list as DownLoadZiLiaoBeen or CaiLiaoBeen and queues each file with OkDownload
 * unless it is already downloaded. The handler writes downloadDir, dialog and the dialog text
 * fields back onto the detail screen.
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

class ExchangeDownloadCallback implements ResponseCallback {
    final EnergyDrillingDetailScript detailScript;

    ExchangeDownloadCallback(EnergyDrillingDetailScript detailScript) {
        this.detailScript = detailScript;
    }

    @Override
    public void onSuccess(String result) {
        // Loading is hidden first, so every branch below, including parse failures, leaves no
        // spinner behind.
        detailScript.dismissLoading();
        BasicBeen bean = JsonStorageUtils.fromJson(result, BasicBeen.class);
        if (bean == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }
        if (TextUtils.equals(bean.getResultCode(), "200")) {
            // productType is compared as a string. On a 200 reply, any value other than "1", "2"
            // or "3" does nothing beyond hiding the loading state.
            if (TextUtils.equals(detailScript.productType, "1")) {
                PracticalityBeen pBeen = JsonStorageUtils.fromJson(result, PracticalityBeen.class);
                if (pBeen == null) {
                    ToastUtil.showLongToast(R.string.json_error);
                    return;
                }
                // The data string from PracticalityBeen is passed on unchanged as the "data"
                // extra. The name, price and energy extras are copied, trimmed, from the detail
                // screen's current text views.
                String data = pBeen.getData();
                Intent address = new Intent();
                address.setClass(detailScript, AddressActivity.class);
                address.putExtra("data", data);
                // Concatenating with an empty string turns a null remark into the text "null"
                // rather than a null extra.
                address.putExtra("uri", "" + detailScript.remark);
                address.putExtra("productname", detailScript.productName.getText().toString().trim());
                address.putExtra("price", detailScript.productPrice.getText().toString().trim());
                address.putExtra("zuanshi", detailScript.productEnergy.getText().toString().trim());
                address.putExtra("shop", "shop");
                detailScript.startActivity(address);

            } else if (TextUtils.equals(detailScript.productType, "2")) {
                // The dialog text is stored on detailScript before it is used, so these fields
                // hold whatever dialog was shown last. This dialog's button leads to
                // MyWealActivity through MyWealDialogListener.
                detailScript.dialogTitle = "兑换成功";
                detailScript.dialogMessage = "请在“我的”-“我的代金券”中查看";
                detailScript.dialogButton = "立即使用";
                Dialogs.showInfoDialog(detailScript, detailScript.dialogTitle,
                        detailScript.dialogMessage,
                        detailScript.dialogButton,
                        new MyWealDialogListener(this)).show();
            } else if (TextUtils.equals(detailScript.productType, "3")) {
                AppPreferences appPreferences = new AppPreferences(LwgkApplication.context);
                String s = appPreferences.getToken();
                // An empty token sends the user to LoginActivity, and nothing is parsed or
                // downloaded in that case.
                if (TextUtils.equals(s, "")) {
                    detailScript.startActivity(new Intent(detailScript, LoginActivity.class));
                } else {
                    //兑换项目后，开始执行 下载资料  下载讲义   下载配套资料
                    if (TextUtils.equals(detailScript.selectButton.getText().toString(), "下载")) {
                        DownLoadZiLiaoBeen been = JsonStorageUtils.fromJson(result, DownLoadZiLiaoBeen.class);
                        if (been == null) {
                            ToastUtil.showLongToast(R.string.json_error);
                            return;
                        }
                        if (TextUtils.equals(been.getResultCode(), "200")) {
                            List<DownLoadZiLiaoBeen.DataBean> data = been.getData();
                            if (data != null) {
                                // downloadDir is rebuilt under the external storage root on every
                                // reply and kept on detailScript, so the folder handed to
                                // OkDownload below is the same path.
                                detailScript.downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwgk_video_downloaded/";
                                File file = new File(detailScript.downloadDir);
                                //利用mkdirs方法创建文件夹  创建一个名为lwgk_video_downloaded的文件夹
                                if (!file.mkdirs()) {
                                    file.mkdirs();
                                }
                                // The folder is created before the empty check, so an empty list
                                // still leaves the directory in place.
                                if (data.size() == 0) {
                                    ToastUtil.showShortToast("暂无相关的下载材料");
                                    return;
                                }
                                for (int i = 0; i < data.size(); i++) {
                                    // isDownloaded is asked by file name, while the download tasks
                                    // are keyed by the file's path. An item that is already
                                    // present skips the request and shows the dialog instead.
                                    if (!detailScript.isDownloaded(data.get(i).getName())) {
                                        //说明该文件没有被下载  重新发起下载
                                        OkDownload.getInstance().setFolder(detailScript.downloadDir);//设置下载路径
                                        OkDownload.getInstance().getThreadPool().setCorePoolSize(3);//设置同时下载三个任务
                                        // All stored tasks are restored from the OkGo download
                                        // database before this item's own saved record is looked
                                        // up by its path.
                                        OkDownload.restore(com.lzy.okgo.db.DownloadManager.getInstance().getAll());
                                        GetRequest<File> request = com.lzy.okgo.OkGo.get(data.get(i).getPath());
                                        Progress progress = com.lzy.okgo.db.DownloadManager.getInstance().get(data.get(i).getPath());
                                        // A saved record for this path is restored, given a
                                        // listener and removed, so the request created next under
                                        // the same path tag replaces it.
                                        if (progress != null) {
                                            OkDownload.restore(progress)
                                                    .register(detailScript.new ZiLiaoDownloadListener("tag", data.get(i)))
                                                    .remove();
                                        }

                                        // DownLoadModel carries the display name as the task's
                                        // extra1. save() writes the task to the download database
                                        // before start() begins the transfer with a fresh
                                        // ZiLiaoDownloadListener attached.
                                        DownLoadModel model = new DownLoadModel();
                                        model.name = data.get(i).getName();
                                        OkDownload.request(data.get(i).getPath(), request)
                                                .extra1(model)
                                                .save()
                                                .register(detailScript.new ZiLiaoDownloadListener("tag", data.get(i)))
                                                .start();
                                    } else {
                                        detailScript.dialogTitle = "提示";
                                        detailScript.dialogMessage = "请在“我的-我的下载”中查看";
                                        detailScript.dialogButton = "去查看";
                                        // The dialog is built only once per screen and then
                                        // reused, so its listener stays the one from the first
                                        // build. When several items are already downloaded, the
                                        // same dialog is shown again for each of them.
                                        if (detailScript.dialog == null) {
                                            detailScript.dialog = Dialogs.showInfoDialog(detailScript,
                                                    detailScript.dialogTitle,
                                                    detailScript.dialogMessage,
                                                    detailScript.dialogButton,
                                                    new DownLoadMaterialDialogListener(this));
                                        }
                                        detailScript.dialog.show();
                                    }
                                }
                            }
                        } else {
                            ToastUtil.showShortToast("暂无相关的下载材料");
                        }
                    } else {
                        // This branch mirrors the one above using CaiLiaoBeen. The differences are
                        // that a null data list shows the no-materials toast, and the reused
                        // dialog is built with DownLoadMaterialOpenListener.
                        String stringedx = result;
                        CaiLiaoBeen beens = JsonStorageUtils.fromJson(stringedx, CaiLiaoBeen.class);
                        if (beens == null) {
                            ToastUtil.showLongToast(R.string.json_error);
                            return;
                        }
                        if (TextUtils.equals(beens.getResultCode(), "200")) {
                            List<CaiLiaoBeen.DataBean> data = beens.getData();
                            if (data == null) {
                                ToastUtil.showShortToast("暂无相关的下载材料");
                                return;
                            }

                            detailScript.downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwgk_video_downloaded/";
                            File file = new File(detailScript.downloadDir);
                            //利用mkdirs方法创建文件夹  创建一个名为lwgk_video_downloaded的文件夹
                            if (!file.mkdirs()) {
                                file.mkdirs();
                            }
                            if (data.size() == 0) {
                                ToastUtil.showShortToast("暂无相关的下载材料");
                                return;
                            }
                            // Each item is handled on its own, so one reply can both start
                            // downloads and show the already-downloaded dialog.
                            for (int i = 0; i < data.size(); i++) {
                                if (!detailScript.isDownloaded(data.get(i).getName())) {
                                    //说明该文件没有被下载  重新发起下载
                                    OkDownload.getInstance().setFolder(detailScript.downloadDir);//设置下载路径
                                    OkDownload.getInstance().getThreadPool().setCorePoolSize(3);//设置同时下载三个任务
                                    OkDownload.restore(com.lzy.okgo.db.DownloadManager.getInstance().getAll());
                                    GetRequest<File> request = com.lzy.okgo.OkGo.get(data.get(i).getPath());
                                    Progress progress = com.lzy.okgo.db.DownloadManager.getInstance().get(data.get(i).getPath());
                                    if (progress != null) {
                                        OkDownload.restore(progress)
                                                .register(detailScript.new MaterialDownloadListener("tag", data.get(i)))
                                                .remove();
                                    }

                                    DownLoadModel model = new DownLoadModel();
                                    model.name = data.get(i).getName();
                                    OkDownload.request(data.get(i).getPath(), request)
                                            .extra1(model)
                                            .save()
                                            .register(detailScript.new MaterialDownloadListener("tag", data.get(i)))
                                            .start();
                                } else {
                                    detailScript.dialogTitle = "提示";
                                    detailScript.dialogMessage = "请在“我的-我的下载”中查看";
                                    detailScript.dialogButton = "去查看";
                                    if (detailScript.dialog == null) {
                                        detailScript.dialog = Dialogs.showInfoDialog(detailScript,
                                                detailScript.dialogTitle,
                                                detailScript.dialogMessage,
                                                detailScript.dialogButton,
                                                new DownLoadMaterialOpenListener(this));
                                    }
                                    detailScript.dialog.show();
                                }
                            }

                        } else {
                            ToastUtil.showShortToast("暂无相关的下载材料");
                            return;
                        }
                    }


                }

            }
        } else if (TextUtils.equals(bean.getResultCode(), "50000020")) {
            // Result code "50000020" gets its own dialog, whose button opens ObtainDiamondActivity
            // via ObtainDiamondDialogListener. Appending "" makes a null message print as "null".
            Dialogs.showInfoDialog(detailScript, "提示", bean.getMessage() + "",
                    "去赚取", new ObtainDiamondDialogListener(this)).show();
        } else {
            // Any other code shows the server message directly as a long Android toast, not
            // through ToastUtil.
            Toast.makeText(detailScript, bean.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtil.showLongToast(R.string.net_error);
        detailScript.dismissLoading();
    }
}
