/*
 * Intercepts navigations in the activity's WebView and turns custom-scheme links (login, download,
 * pay, share) into native actions, writing the parameters into fields of the ActiveDetailsActivity
 * it holds. Query parameters come from DeviceUtils.parseQueryParams and are URL-decoded as UTF-8
 * before use. Links to the class page open FacetoFaceActivity or LiveDetailsActivity. Other http
 * links are loaded into the same WebView. The returned flag tells the WebView whether this client
 * handled the URL itself.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvirex.LwgkApplication;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.been.DownLoadModel;
import com.welvirex.utils.DeviceUtils;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.ShareBottomDialog;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

class ActiveWebViewClient extends WebViewClient {
        /**
         * Activity whose fields (needReload, fileName, shareDesc, saveDir, payment and share
         * fields) this client writes; the client keeps no other state.
         */
        final ActiveDetailsActivity activity;
        ActiveWebViewClient(ActiveDetailsActivity detailsActivity){
            activity=detailsActivity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            Intent intent;
            if (uri != null) {
                switch (uri.getScheme()) {
                    case "login":
                        intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                        // Flags the activity for a reload after starting login; a download link
                        // tapped while logged out does the same.
                        activity.needReload = true;
                        break;
                    case "download":
                            int userId = new AppPreferences(LwgkApplication.appContext).getUserId();
                            // A user id of 0 counts as logged out, and the else branch sends the
                            // user to login instead of downloading.
                            if (userId != 0) {
                                Map<String, String> map = DeviceUtils.parseQueryParams(url);
                                // The url parameter only gates this branch; the download itself
                                // uses downUrl. Without url, a toast is shown and true is returned
                                // early.
                                if (map.get("url") != null) {
                                    try {
                                        String name = map.get("title");
                                        // Missing title, desc and icon become empty strings before
                                        // decoding, so the stored fields are never null; for
                                        // example title=Lesson%201 becomes "Lesson 1".
                                        name = name != null ? name : "";
                                        name = URLDecoder.decode(name, "utf-8");
                                        activity.fileName = name;
                                        activity.shareDesc = map.get("desc");
                                        activity.shareDesc = activity.shareDesc != null ? activity.shareDesc : "";
                                        activity.shareDesc = URLDecoder.decode(activity.shareDesc, "utf-8");
                                        String img = map.get("icon");
                                        img = img != null ? img : "";
                                        img = URLDecoder.decode(img, "utf-8");
                                        // The decoded title is both the name checked for an
                                        // existing download and the name stored in DownLoadModel
                                        // below, so both must keep the same form.
                                        boolean downloaded = activity.isDownloaded(name);
                                        // Files go to a fixed folder under the external storage
                                        // root. The path is kept on the activity as saveDir and
                                        // handed to OkDownload.
                                        activity.saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwgk_video_downloaded/";
                                        File file = new File(activity.saveDir);
                                        if (!file.mkdirs()) {
                                            file.mkdirs();
                                        }


                                        // An already downloaded title only shows an info dialog
                                        // pointing to My Downloads. The break leaves the switch,
                                        // so no task is created, and the final return still
                                        // reports the download scheme as handled.
                                        if (downloaded) {
                                            Dialogs.showInfoDialog(activity, "下载提示", "您可以去“我的-我的下载”查看", "确定", new DetailsListener(this, img)).show();
                                            break;
                                        }
                                        // Without downUrl the branch ends after the folder setup
                                        // and creates no task.
                                        if (map.get("downUrl") != null) {
                                            // OkDownload setup runs again on every tap: it sets
                                            // the folder and three core threads, and restores all
                                            // tasks saved in the OkGo download database.
                                            OkDownload.getInstance().setFolder(activity.saveDir);
                                            OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
                                            OkDownload.restore(com.lzy.okgo.db.DownloadManager.getInstance().getAll());
                                            //获取下载地址
                                            String downUrl = map.get("downUrl");
                                            //获取下载请求
                                            GetRequest<File> request = com.lzy.okgo.OkGo.get(downUrl);
                                            //获取下载进度
                                            Progress progress = com.lzy.okgo.db.DownloadManager.getInstance().get(downUrl);
                                            // A saved Progress for the same downUrl means an
                                            // earlier task exists. It is restored, registered and
                                            // removed before the new request is created.
                                            if (progress != null) {
                                                //已存在下载任务
                                                OkDownload.restore(progress).register(activity.new FileDownloadListener("tag")).remove();
                                            }
                                            DownLoadModel downLoadModel = new DownLoadModel();
                                            downLoadModel.name = name;
                                            // downUrl serves as the task tag. The task carries a
                                            // DownLoadModel named with the decoded title, is saved
                                            // to the database, and starts with the activity's
                                            // listener.
                                            OkDownload.request(downUrl, request).extra1(downLoadModel).save().register(activity.new FileDownloadListener("tag")).start();
                                        }
                                    } catch (UnsupportedEncodingException e) {
                                        // A decoding failure is only logged. UTF-8 is always
                                        // supported by the platform, so this path is not expected.
                                        e.printStackTrace();
                                    }
                                } else {
                                    activity.showToast("暂无下载链接");

                                    // Returning here skips the class-page and http handling at the
                                    // end of the method.
                                    return true;
                                }

                            } else {
                                intent = new Intent(activity, LoginActivity.class);
                                activity.startActivity(intent);
                                activity.needReload = true;
                                return true;
                            }

                        break;
                    case "pay":
                        // callBack and ordernumber are stored first. payType "0" opens the payment
                        // popup on rootLayout, and "1" and "2" request the order with 104 and 103.
                        // Any other or missing payType only stores the two values.
                        Map<String, String> map = DeviceUtils.parseQueryParams(url);
                        activity.jsCallbackName = map.get("callBack");
                        activity.orderId = map.get("ordernumber");
                        if (TextUtils.equals(map.get("payType"), "0")) {
                            activity.showPopup(activity.rootLayout);
                        } else if (TextUtils.equals(map.get("payType"), "1")) {
                            activity.requestPayOrder(104);
                        } else if (TextUtils.equals(map.get("payType"), "2")) {
                            activity.requestPayOrder(103);
                        }

                        break;
                    case "share":
                        // map was declared in the pay case, and switch cases share one scope, so
                        // it is reassigned here instead of redeclared.
                        map = DeviceUtils.parseQueryParams(url);
                        String title = map.get("title");
                        String link = map.get("link");
                        String name = map.get("name");
                        String code = map.get("code");
                        String icon = map.get("icon");
                        String desc = map.get("desc");
                        try {
                            // Only title and desc are decoded; link, name, code and icon are used
                            // as received. A decode exception leaves them undecoded.
                            title = title != null ? URLDecoder.decode(title, "utf-8") : "";
                            desc = desc != null ? URLDecoder.decode(desc, "utf-8") : "";
                        } catch (UnsupportedEncodingException ignored) {
                        }

                        // With a code, name and code are appended as extra query parameters, so
                        // this expects link to already hold a query string. For example ...?id=5
                        // with name=a and code=x becomes ...?id=5&name=a&code=x. Both branches
                        // write the same four keys, including "descc".
                        if (!TextUtils.isEmpty(code)) {
                            String codeLink = link + "&name=" + name + "&code=" + code;
                            link = codeLink;
                            activity.shareParams.put("url", link);
                            activity.shareParams.put("title", title);
                            activity.shareParams.put("descc", desc);
                            activity.shareParams.put("img", icon);
                        } else {
                            activity.shareParams.put("url", link);
                            activity.shareParams.put("title", title);
                            activity.shareParams.put("descc", desc);
                            activity.shareParams.put("img", icon);
                        }
                        // A new ShareBottomDialog is created for each share link and stored on the
                        // activity. The activity itself receives the share callbacks.
                        activity.shareHelper = new ShareBottomDialog(activity);
                        activity.shareHelper.show();
                        activity.shareHelper.setOnShareListener(activity);
                        break;

                    default:
                        break;
                }
            }
            if (url.contains("https://wap.edu-portal.example/v_class.html")) {
                String idParam = Uri.parse(url).getQueryParameter("id");
                String types = Uri.parse(url).getQueryParameter("types");
                boolean isIdNumber = activity.isNumeric(idParam);
                boolean isTypeNumber = activity.isNumeric(types);

                // id defaults to -1 and type to 2 when activity.isNumeric rejects the query
                // values; for example ?id=12&types=abc gives id 12 and type 2.
                int type = 2;
                int id = -1;
                if (isIdNumber) {
                    id = Integer.parseInt(idParam);
                }

                if (isTypeNumber) {
                    type = Integer.parseInt(types);
                }

                // The target depends on the raw types text. Only exactly "2" opens
                // FacetoFaceActivity; anything else, including a missing value, opens
                // LiveDetailsActivity. Both receive flag false.
                if (TextUtils.equals(types, "2")) {
                    intent = new Intent(activity, FacetoFaceActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", type);
                    intent.putExtra("flag", false);
                    activity.startActivity(intent);
                } else {
                    intent = new Intent(activity, LiveDetailsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", type);
                    intent.putExtra("flag", false);
                    activity.startActivity(intent);
                }

            } else if (url.startsWith("http")) {
                // Custom schemes never reach this branch, because they do not start with http.
                view.loadUrl(url);
            }
            // True means the URL was handled here, which covers class-page links and the four
            // custom schemes. Plain http links return false even though loadUrl was called above,
            // and unknown schemes also return false.
            return url.contains("https://wap.edu-portal.example/v_class.html") || (uri != null && ("login".equals(uri.getScheme()) || "download".equals(uri.getScheme()) || "pay".equals(uri.getScheme()) || "share".equals(uri.getScheme())));
        }
    }
