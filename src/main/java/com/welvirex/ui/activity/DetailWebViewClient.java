/*
 * Intercepts every link the detail WebView tries to open. Links that isFileLink and the extension
 * check accept are downloaded with OkDownload into a folder on external storage. Before
 * downloading, the user must be logged in and the file name must have no existing download record.
 * Any other link is posted to the mj/go endpoint and handled by MessageRouteCallback. The method
 * returns true for every link, so the WebView never navigates on its own. When a page finishes,
 * comments are loaded for the activity's current page, and SSL errors cancel the load.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvirex.LwgkApplication;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.been.DownLoadModel;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.UrlUtils;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;

class DetailWebViewClient extends WebViewClient {
    /**
     * All activity state, including the download name and folder, is reached through
     * callback.activity; the two dialog listeners also reach the activity through this field.
     */
    final DetailCallback callback;

    DetailWebViewClient(DetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A null link is consumed and nothing is opened.
        if (url == null) return true;

        // These are substring matches anywhere in the URL, not only at the end. The link must also
        // carry a "url" parameter or have a file extension on its last path segment.
        if (isFileLink(url) && (url.indexOf("doc") > -1 || url.indexOf("DOC") > -1 || url.indexOf("docx") > -1 || url.indexOf("DOCX") > -1 ||
                url.indexOf("ppt") > -1 || url.indexOf("PPT") > -1 || url.indexOf("pptx") > -1 || url.indexOf("PPTX") > -1 ||
                url.indexOf("txt") > -1 || url.indexOf("TXT") > -1 || url.indexOf("pdf") > -1 || url.indexOf("PDF") > -1 ||
                url.indexOf("xlsx") > -1 || url.indexOf("XLSX") > -1 || url.indexOf("xls") > -1 || url.indexOf("XLS") > -1 ||
                url.indexOf("jpg") > -1 || url.indexOf("png") > -1 || url.indexOf("zip") > -1 ||
                url.indexOf("JPG") > -1 || url.indexOf("PNG") > -1 || url.indexOf("ZIP") > -1 ||
                url.indexOf("JPEG") > -1 || url.indexOf("jpeg") > -1 ||
                url.indexOf("rar") > -1 || url.indexOf("RAR") > -1 ||
                url.indexOf("zip") > -1 || url.indexOf("ZIP") > -1)) {

            // An empty stored token means the user is logged out: the login screen opens and no
            // download starts.
            if (TextUtils.equals(new AppPreferences(LwgkApplication.context).getToken(), "")) {
                callback.activity.startActivity(new Intent(callback.activity, LoginActivity.class));
                return true;
            }
            // A link with a query takes the real download address from its "url" parameter; a link
            // without one is downloaded directly.
            if (url.contains("?")) {
                Map map = UrlUtils.getUrlParams(url);
                String webHref = (String) map.get("url");
                System.out.println("当前的网址是" + webHref);
                if (webHref == null) {
                    callback.activity.showToast("暂无下载链接");
                    return true;
                }
                try {
                    // The decoded title is both the saved name and the key checked against
                    // existing download records. Without a title, the file name in the link is used.
                    String title = (String) map.get("title");
                    callback.activity.downloadName = title != null ? URLDecoder.decode(title, "utf-8")
                            : webHref.substring(webHref.lastIndexOf("/") + 1);
                    boolean isRecord = callback.activity.hasDownloadRecord(callback.activity.downloadName);
                    if (!isRecord) {
                        // The same folder is stored on the activity and handed to OkDownload
                        // below, so both point at one location.
                        callback.activity.downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwgk_video_downloaded/";
                        File downloadDir = new File(callback.activity.downloadDir);
                        if (!downloadDir.mkdirs()) {
                            downloadDir.mkdirs();
                        }
                        callback.activity.showLoading();
                        OkDownload.getInstance().setFolder(callback.activity.downloadDir);
                        OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
                        // Every saved task is restored first, so tasks from earlier sessions are
                        // known to OkDownload before the lookup by URL below.
                        OkDownload.restore(DownloadManager.getInstance().getAll());
                        GetRequest<File> request = com.lzy.okgo.OkGo.get(webHref);
                        // Tasks use the download URL as their tag. An older task with this tag is
                        // restored and removed so that the new request can be saved and started
                        // under the same tag.
                        Progress progress = DownloadManager.getInstance().get(webHref);
                        if (null != progress) {
                            //判断是否存在相同的任务
                            OkDownload.restore(progress).register(callback.activity.new FileDownloadListener("tag")).remove();
                        }

                        // The model carries the display name with the saved task as extra1.
                        DownLoadModel model = new DownLoadModel();
                        model.name = callback.activity.downloadName;

                        // The order matters: save() stores the task record, and register()
                        // attaches the activity's listener before start() begins the transfer.
                        OkDownload.request(webHref, request)
                                .extra1(model)
                                .save()
                                .register(callback.activity.new FileDownloadListener("tag"))
                                .start();
                    } else {
                        // This dialog is for the query-link path; the direct path uses
                        // ExistingFileDialogListener. Both react in the same way.
                        Dialogs.showTwoButtonDialog(callback.activity, "这个文件已下载，您可以去“我的-我的下载”查看", "朕知道了", "去查看", new ExistingVideoDialogListener(this)).show();
                    }
                } catch (UnsupportedEncodingException e) {
                    // 标题无法解码时不下载
                }
            } else {
                if (url == null) {
                    callback.activity.showToast("暂无下载链接");
                    return true;
                }
                try {
                    int newUrl = url.lastIndexOf("/");
                    int attachment = url.lastIndexOf(".");
                    callback.activity.downloadName = url.substring(newUrl + 1, attachment);
                    boolean isRecord = callback.activity.hasDownloadRecord(callback.activity.downloadName);
                    if (!isRecord) {
                        callback.activity.downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwgk_video_downloaded/";
                        File downloadDir = new File(callback.activity.downloadDir);
                        if (!downloadDir.mkdirs()) {
                            downloadDir.mkdirs();
                        }
                        callback.activity.showLoading();
                        OkDownload.getInstance().setFolder(callback.activity.downloadDir);
                        OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
                        OkDownload.restore(DownloadManager.getInstance().getAll());
                        GetRequest<File> request = com.lzy.okgo.OkGo.get(url);
                        Progress progress = DownloadManager.getInstance().get(url);
                        if (null != progress) {
                            //判断是否存在相同的任务
                            OkDownload.restore(progress).register(callback.activity.new FileDownloadListener("tag")).remove();
                        }

                        DownLoadModel model = new DownLoadModel();
                        model.name = callback.activity.downloadName;
                        // On this path the full link is both the task tag and the request URL.
                        OkDownload.request(url, request)
                                .extra1(model)
                                .save()
                                .register(callback.activity.new FileDownloadListener("tag"))
                                .start();
                    } else {
                        Dialogs.showTwoButtonDialog(callback.activity, "这个文件已下载，您可以去“我的-我的下载”查看", "朕知道了", "去查看", new ExistingFileDialogListener(this)).show();
                    }
                } catch (Exception e) {
                    // 文件名无法解析或下载失败时忽略
                }
            }
        } else {
            // A link that is not a file goes to the server with the original link as the "url"
            // form field. MessageRouteCallback receives this client and the link.
            String messageUrl = ApiUrls.baseUrl + "mj/go";
            FormBody body = new FormBody.Builder()
                    .add("url", url)
                    .build();
            callback.activity.showLoading();
            HttpClient.getInstance().post(messageUrl, new MessageRouteCallback(this, url), body);
        }
        // Returning true means the WebView never follows the link itself; each case above decides
        // what happens.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Comments are requested only once the page has finished, so by then DetailCallback has
        // already set activity.detail.
        callback.activity.loadComments(callback.activity.pageNum);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书校验失败时不继续加载
        handler.cancel();
    }

    private static boolean isFileLink(String url) {
        if (url.contains("?") && UrlUtils.getUrlParams(url).get("url") != null) return true;
        int end = url.length();
        int query = url.indexOf('?');
        if (query > -1) end = query;
        int hash = url.indexOf('#');
        // A '#' ends the path only if it comes before the query.
        if (hash > -1 && hash < end) end = hash;
        String path = url.substring(0, end);
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot < 0) return false;
        String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        return Arrays.asList("doc", "docx", "ppt", "pptx", "txt", "pdf", "xlsx", "xls",
                "jpg", "jpeg", "png", "zip", "rar").contains(ext);
    }
}
