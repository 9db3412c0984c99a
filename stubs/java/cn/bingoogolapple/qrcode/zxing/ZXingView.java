// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.zxing.ZXingView (not served): the ZXing-backed camera scanner;
// as a camera device it only keeps the state its QRCodeView base keeps and never scans.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
