/*
 * Uses QRCodeDecoder on a background thread to decode a QR code from the content string given at
 * construction. Back on the main thread, it closes SaoMaActivity's loading dialog and either
 * passes the text to handleScanResult or shows a short toast.
 */
package com.welvirex.travelTest.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

class QrDecodeTask extends AsyncTask<Void, Void, String> {

    final SaoMaActivity activity;
    final String content;

    QrDecodeTask(SaoMaActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    protected String doInBackground(Void... params) {
        return decodeQr(params);
    }

    @Override
    protected void onPostExecute(String qr) {
        showResult(qr);
    }

    protected String decodeQr(Void... params) {
        return QRCodeDecoder.syncDecodeQRCode(content);
    }

    protected void showResult(String qr) {
        // A null or empty result counts as no code found.
        if (TextUtils.isEmpty(qr)) {
            activity.dismissLoading();
            Toast.makeText(activity, "未发现二维码", Toast.LENGTH_SHORT).show();
        } else {
            activity.dismissLoading();
            activity.handleScanResult(qr);
        }
    }
}
