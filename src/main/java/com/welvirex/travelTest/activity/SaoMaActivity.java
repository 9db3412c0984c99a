/*
 * Runs the QR-code scanner screen: the ZXingView camera preview reports decoded text through the
 * QRCodeView.Delegate callbacks, and handleScanResult turns that text into a launch of another
 * screen. Scan text must contain one of two host substrings and carry both a "type" and a "qId"
 * query parameter. Any rejected result, and a missing network, restarts spotting so the camera
 * keeps scanning. The scanner can also decode a QR image picked from the gallery once the storage
 * permission is granted. A flashlight button is wired up after flash availability is probed for
 * every camera.
 */
package com.welvirex.travelTest.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.welvirex.R;
import com.welvirex.cause.activity.ScanCodeSubmitActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.shenlun.activity.catory.CatoryResultActivity;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.UriUtil;
import com.welvirex.utils.NetworkUtils;

import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

public class SaoMaActivity extends BaseActivity implements QRCodeView.Delegate {
    ZXingView qrCodeView;

    ImageView lightImage;

    /**
     * Flash availability per camera, filled in initData: one entry per camera id from Android 5.0
     * on, or a single true entry on older devices that report a camera flash.
     */
    List<Boolean> flashList = new Vector<>();
    /**
     * Flashlight toggle state. initData sets it to true at the same moment it shows the
     * light_close icon and turns the flashlight off.
     */
    public boolean lightOn = false;

    /**
     * Request codes that route results back: 100 and 101 go to onRequestPermissionsResult, and 111
     * goes to onActivityResult.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 100;
    private static final int REQUEST_STORAGE_PERMISSION = 101;
    private static final int REQUEST_PICK_IMAGE = 111;

    /**
     * Created on the first denied permission result and kept, so later denials show the same
     * message again without building a new builder.
     */
    private AlertDialog.Builder permissionDialogBuilder;

    @Override
    public void initTheme() {

    }

    @Override
    public int getLayoutId() {
        // Applies a black status bar and turns the dark status-bar mode off as a side effect
        // whenever the base class asks for the layout.
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.black));
        StatusBarUtil.setStatusBarDarkMode(this, false);
        return R.layout.activity_sao_ma;
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initView() {

    }

    @Override
    public void clearResources() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is opened in onStart and released in onStop, so the preview is only live
        // while the screen is visible.
        qrCodeView.startCamera();
        qrCodeView.showScanRect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recognition is started separately from the camera, so a scan that stopped spotting
        // begins again each time the screen resumes.
        qrCodeView.startSpot();
    }

    @Override
    protected void onStop() {
        // The camera is stopped before super.onStop so it is released while the activity is still
        // in a valid state.
        qrCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        qrCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Spotting is stopped first so no second result arrives while this one is routed. Each
        // failure path in handleScanResult calls startSpot to resume.
        qrCodeView.stopSpot();
        vibrate();
        handleScanResult(result);
    }

    /**
     * 处理扫描结果
     *
     * @param result 内容
     */
    final void handleScanResult(String result) {
        // Network is checked before anything else, because every target screen is opened with only
        // an id and the scanned content is not shown here.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // A plain substring test, so any text containing either host anywhere, even in a query
            // value, passes this gate.
            if (result.contains("exam.example")||result.contains("learn.example")) {
                // Both values are read from the query string; a code lacking either one falls to
                // the generic "cannot recognise" toast below.
                String type = Uri.parse(result).getQueryParameter("type");
                String id = Uri.parse(result).getQueryParameter("qId");
                if (type != null && id != null) {
                    // A valid code vibrates a second time here, after the vibrate in
                    // onScanQRCodeSuccess.
                    vibrate();
                    // Types "1", "3", "4" and "5" all open AnalysisActivity with type 3 and the
                    // raw string id. They differ only in qrcodeType and, for "3" and "5", in
                    // cause_module.
                    if (TextUtils.equals(type, "1")) {
                        Intent intent = new Intent(SaoMaActivity.this, AnalysisActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("type", 3);
                        intent.putExtra("qrcodeType", AppConfig.STATE_IDLE);
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals(type, "2")) {
                        // Both checks are needed before parseInt. For "" isNumeric is true but
                        // fitsInt is false, because parseInt("") throws. For "99999999999" the
                        // string is all digits but overflows int, so fitsInt fails and the toast
                        // path runs.
                        if (isNumeric(id) && fitsInt(id)) { //是数字
                            Intent intent = new Intent(this, CatoryResultActivity.class);
                            intent.putExtra("id", Integer.parseInt(id));
                            intent.putExtra("isFromVideoList", true);
                            startActivity(intent);
                            finish();
                        } else {
                            vibrate();
                            // Spotting is restarted so the user can scan another code without
                            // leaving the screen.
                            qrCodeView.startSpot();
                            Toast.makeText(this, "无法识别此二维码，请扫描晨光学堂解析专用二维码", Toast.LENGTH_SHORT).show();
                        }
                    } else if (TextUtils.equals(type, "3")) {
                        // Types "3" and "5" share qrcodeType CATEGORY_XINGCE and are told apart
                        // only by cause_module: CATEGORY_NONE here, CATEGORY_SHENLUN for "5".
                        Intent intent = new Intent(SaoMaActivity.this, AnalysisActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("type", 3);
                        intent.putExtra("qrcodeType", AppConfig.CATEGORY_XINGCE);
                        intent.putExtra("cause_module", AppConfig.CATEGORY_NONE);
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals(type, "4")) {
                        Intent intent = new Intent(SaoMaActivity.this, AnalysisActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("type", 3);
                        intent.putExtra("qrcodeType", AppConfig.STATE_PAUSED);
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals(type, "5")) {
                        Intent intent = new Intent(SaoMaActivity.this, AnalysisActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("type", 3);
                        intent.putExtra("qrcodeType", AppConfig.CATEGORY_XINGCE);
                        intent.putExtra("cause_module", AppConfig.CATEGORY_SHENLUN);
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals(type, "11")) {
                        // Types "11", "12" and "13" open ScanCodeSubmitActivity and pass the type
                        // again as the int typeCode, alongside the id string.
                        Intent intent = new Intent(SaoMaActivity.this, ScanCodeSubmitActivity.class);
                        intent.putExtra("id",id);
                        intent.putExtra("typeCode",11);
                        startActivity(intent);
                        finish();
                    }else if (TextUtils.equals(type, "12")) {
                        Intent intent = new Intent(SaoMaActivity.this, ScanCodeSubmitActivity.class);
                        intent.putExtra("id",id);
                        intent.putExtra("typeCode",12);
                        startActivity(intent);
                        finish();
                    }else if (TextUtils.equals(type, "13")) {
                        Intent intent = new Intent(SaoMaActivity.this, ScanCodeSubmitActivity.class);
                        intent.putExtra("id",id);
                        intent.putExtra("typeCode",13);
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals(type, "idiom")){
                        // The idiom screen receives the id under "idiomId", not "id", and uses
                        // type 4.
                        Intent intent = new Intent(this, IdiomActivity.class);
                        intent.putExtra("idiomId", id);
                        intent.putExtra("type", 4);
                        startActivity(intent);
                        finish();
                    }
                    else {
                        // Any other type value is rejected the same way as a malformed code:
                        // vibrate, resume spotting and show a toast.
                        vibrate();
                        qrCodeView.startSpot();
                        Toast.makeText(this, "无法识别此二维码，请扫描晨光学堂解析专用二维码", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    vibrate();
                    qrCodeView.startSpot();
                    Toast.makeText(this, "无法识别此二维码，请扫描晨光学堂解析专用二维码", Toast.LENGTH_SHORT).show();
                }

            } else {
                vibrate();
                qrCodeView.startSpot();
                Toast.makeText(this, "无法识别此二维码，请扫描晨光学堂解析专用二维码", Toast.LENGTH_SHORT).show();
            }
        } else {
            vibrate();
            qrCodeView.startSpot();
            // With no network the camera keeps scanning, so the same code can be scanned again
            // once connectivity returns.
            Toast.makeText(this, "当前网络状态不佳,请检查网络", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        vibrate();
        // Only a toast is shown and the activity stays open, so the user has to leave the screen
        // themselves.
        Toast.makeText(this, "打开相机出错", Toast.LENGTH_SHORT).show();
    }

    final void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for a fixed 200 milliseconds through the pre-Oreo vibrate(long) call.
        vibrator.vibrate(200);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Cleared first so that a second initData call does not append a second set of camera
        // entries.
        flashList.clear();

        qrCodeView = (ZXingView)findViewById(R.id.zxingview);
        // Registers this activity as the receiver of scan success and camera-error callbacks.
        qrCodeView.setDelegate(this);

        lightImage = (ImageView) findViewById(R.id.sao_ma_light);

        findViewById(R.id.fresh_back).setOnClickListener(new SaoMaFinishListener(this));
        findViewById(R.id.picture).setOnClickListener(new SaoMaStoragePermissionListener(this));
        // The runtime permission is requested only on Android 6.0 and later and only when it is
        // missing. The answer arrives in onRequestPermissionsResult with code 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        }

        lightOn = true;
        lightImage.setImageResource(R.mipmap.light_close);
        qrCodeView.closeFlashlight();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //  判断闪光灯可用
            try {
                CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
                // Each camera id adds one entry from FLASH_INFO_AVAILABLE. A device with a
                // flashless front camera and a flash-equipped back camera yields [false, true].
                for (String cameraId : cameraManager.getCameraIdList()) {
                    CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                    Boolean hasFlash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);

                    if (!hasFlash) {
                        flashList.add(false);
                    } else {
                        flashList.add(true);
                    }
                }
            } catch (CameraAccessException e) {
                    // If the camera service cannot be reached, the stack trace is printed and
                    // flashList keeps whatever entries were added before the failure.
                    e.printStackTrace();
                }
        }else{
                // Before Android 5.0 there is no per-camera query, so one true entry is added only
                // when the device reports FEATURE_CAMERA_FLASH; otherwise the list stays empty.
                if (getPackageManager().hasSystemFeature(
                        PackageManager.FEATURE_CAMERA_FLASH)) {
                    flashList.add(true);
                }
        }

            // The toggle listener is attached only after flashList has been filled, whichever
            // branch ran.
            lightImage.setOnClickListener(new SaoMaFlashlightToggleListener(this));
        }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Empty arrays come back when the permission request is interrupted, so the result is
        // ignored and nothing is shown.
        if (grantResults.length == 0) {
            return;
        }

        if (permissions.length == 0) {
            return;
        }

        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // Only the first grant result is read, because each request here asks for one
            // permission.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (permissionDialogBuilder == null) {
                    // Cancelable is off, so the dialog can only be dismissed with its positive
                    // button.
                    permissionDialogBuilder = new AlertDialog.Builder(this)
                            .setMessage("请在“设置-应用管理-晨光学堂-权限”中允许访问相应的权限")
                            .setCancelable(false)
                            .setPositiveButton("确定", new CameraPermissionDialogListener(this));
                }

                permissionDialogBuilder.show();
            }
        }else if (requestCode == REQUEST_STORAGE_PERMISSION){
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (permissionDialogBuilder == null) {
                    permissionDialogBuilder = new AlertDialog.Builder(this)
                            .setMessage("请在“设置-应用管理-晨光学堂-权限”中允许访问相应的权限")
                            .setCancelable(false)
                            .setPositiveButton("确定", new StoragePermissionDialogListener(this));
                }
                permissionDialogBuilder.show();
            } else {
                // Granting the storage permission goes straight on to the image picker.
                openGallery();
            }
        }
    }

    final void openGallery() {
        // Below Android 4.4 the generic GET_CONTENT chooser is used. From 4.4 on, OPEN_DOCUMENT
        // with CATEGORY_OPENABLE limits the choice to images that can be opened as a stream.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                    REQUEST_PICK_IMAGE);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes are ignored silently.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_IMAGE) {
                if (data != null) {
                    Uri uri = data.getData();
                    // The content URI is turned into a file path, and the path, not the URI, is
                    // given to the decoding task.
                    String imagePath = UriUtil.getPath(this, uri);

                    QrDecodeTask qrTask = new QrDecodeTask(this, imagePath);
                    // Decoding happens in QrDecodeTask, started with execute(); this method
                    // returns without waiting for a result.
                    qrTask.execute();
                } else {
                    vibrate();
                    Toast.makeText(this, "图片损坏，请重新选择二维码", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public boolean isNumeric(String str){
        // The pattern uses *, so it also accepts the empty string; fitsInt supplies the non-empty
        // and in-range checks.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    private boolean fitsInt(String str) {
        // Succeeds only when the value parses as a 32-bit int, e.g. "2147483647" passes and
        // "2147483648" fails.
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
