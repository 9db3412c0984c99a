/*
 * Hosts a customer-service web chat in a WebView and builds the page address from the stored phone
 * number and user id. After each page load, a script hides the page header and moves its content
 * to the top. File uploads requested by the page go through the chooser client, which stores the
 * page's callback in filePathCallback. onActivityResult answers that callback with the picked
 * file's Uri or with null, then clears it. onDestroy detaches and destroys the WebView.
 */
package com.welvirex.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.session.AppPreferences;
import com.welvirex.utils.FileUtils;

import java.io.File;

public class KefuActivity extends BaseActivity {

	private WebView webView;
	/**
	 * Raw ValueCallback so it can take either a Uri array or a single Uri. At most one is pending,
	 * and every result path sets it back to null.
	 */
	private ValueCallback filePathCallback;
	private static final int FILE_CHOOSER_REQUEST_CODE = 10000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kefu);
		TextView title = (TextView) findViewById(R.id.base_view);
		webView = (WebView) findViewById(R.id.web_view);
		title.setText("联系客服");

		AppPreferences appPreferences = new AppPreferences(this);
		String url = AppConfig.host("https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&"
				+ "urlTitle=iPhone示例课堂&fromUrl=http://www.exam-school.example&otherParams={\"nickName\":"
				+ appPreferences.getPhone()
				+ "}&clientId=" + appPreferences.getUserId());
		WebSettings s = webView.getSettings();
		s.setUseWideViewPort(true);
		s.setLoadWithOverviewMode(true);
		s.setJavaScriptEnabled(true);
		s.setAllowFileAccess(true);
		s.setBuiltInZoomControls(true);
		s.setSupportZoom(true);
		webView.requestFocusFromTouch();
		s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		s.setLoadWithOverviewMode(true);
		webView.setWebViewClient(new ChatWebViewClient());
		webView.setWebChromeClient(new ChatChromeClient());

		if (webView != null) {
			webView.loadUrl(url);
		}

	}

	public void onBack(View view) {
		finish();
	}

	class ChatWebViewClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {//网页加载的监听
			// Returning false lets every navigation the page asks for load in this WebView.
			return false;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Runs after every finished load, including pages reached inside the WebView. Only
			// index 0 of each class lookup is changed, so just the first matching element is
			// affected.
			view.loadUrl("javascript:(function(){document.getElementsByClassName('m7_content')[0].style.top='0px'; " +
					"document.getElementsByClassName('header')[0].style.display='none'})()");
		}
	}

	class ChatChromeClient extends WebChromeClient {

		@SuppressLint("NewApi")
		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
			// A callback still pending from an earlier request is answered with null first, so
			// that request ends before the new one replaces it.
			if (KefuActivity.this.filePathCallback != null) {
				KefuActivity.this.filePathCallback.onReceiveValue(null);
			}
			KefuActivity.this.filePathCallback = filePathCallback;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null &&
					fileChooserParams.getAcceptTypes().length > 0) {
				if (!"".equals(fileChooserParams.getAcceptTypes()[0])) {
					intent.setType(fileChooserParams.getAcceptTypes()[0]);
				} else {
					intent.setType("*/*");
				}
			} else {
				intent.setType("*/*");
			}
			KefuActivity.this.startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILE_CHOOSER_REQUEST_CODE);
			// Returning true tells the WebView that this client will deliver the result through
			// the stored callback.
			return true;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
			// A chooser result that arrives with no pending callback is ignored.
			if (filePathCallback == null) return;
			Uri result = null;
			// A cancelled pick or missing data leaves result null, and the page must still be
			// answered with that null.
			if (data != null && resultCode == RESULT_OK) {
				result = data.getData();
			}
			if (result == null) {
				filePathCallback.onReceiveValue(null);
				filePathCallback = null;
				return;
			}
			// The content Uri is turned into a file path and then back into a file Uri. When no
			// path can be resolved, the page gets null.
			String picPath = FileUtils.getPath(this, result);
			if (TextUtils.isEmpty(picPath)) {
				filePathCallback.onReceiveValue(null);
				filePathCallback = null;
				return;
			}
			Uri uri = Uri.fromFile(new File(picPath));
			// From Lollipop on, the callback expects a Uri array; before that it expects a single
			// Uri. The raw field is therefore called with whichever form fits the running version.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Uri[] uris = {uri};
				filePathCallback.onReceiveValue(uris);
			} else {
				filePathCallback.onReceiveValue(uri);
			}
			filePathCallback = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			// The WebView is removed from its parent before destroy(), so the view hierarchy no
			// longer holds a destroyed view.
			ViewParent parent = webView.getParent();
			if (parent != null) {
				((ViewGroup) parent).removeView(webView);
			}
			webView.destroy();
			webView = null;
		}

	}
}
