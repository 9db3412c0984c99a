/*
 * Turns the reply to a video purchase-info request into a trip to PayActivity. For result code
 * "200" with a non-null data block, onSuccess builds a BuyNowBean course from the response plus
 * the price and course id given at construction, names it by the fragment's themeMode, and starts
 * the pay screen. A null parse result or any other code leaves the screen unchanged, and onError
 * shows the error text as a toast.
 */
package com.welvirex.travelTest.fragment;

import android.content.Intent;

import com.welvirex.bean.BuyNowBean;
import com.welvirex.constants.CategoryConstants;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.VideoBuyInfo;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.ui.activity.PayActivity;
import com.welvirex.utils.ToastUtils;

class AnalysisSinglePayCallback implements ResponseCallback {

	final AnalysisSingleFragment fragment;
	final double price;
	final int courseId;

	AnalysisSinglePayCallback(AnalysisSingleFragment fragment, double price, int courseId) {
		this.fragment = fragment;
		this.price = price;
		this.courseId = courseId;
	}

	@Override
	public void onSuccess(String string) {
		VideoBuyInfo videoBuyInfo = JsonStorageUtils.fromJson(string, VideoBuyInfo.class);
		if (videoBuyInfo != null) {
			if (videoBuyInfo.getResultCode().equals("200")) {
				VideoBuyInfo.DataBean dataBean = videoBuyInfo.getData();
				if (dataBean != null) {
					Intent intent = new Intent(fragment.getContext(), PayActivity.class);
					BuyNowBean.DataBean buyData = new BuyNowBean.DataBean();
					BuyNowBean.DataBean.CourseBean courseBean = new BuyNowBean.DataBean.CourseBean();
					// Validity time and voucher come from the response, while the tip and type 11
					// are the same for every purchase made here.
					courseBean.setActiveTime(dataBean.getTime());
					courseBean.setBuyTip("视频解析课购买后不支持退课");
					// The course name depends on the fragment's category (themeMode): PUBLIC_BASIS gets its
					// own label, and every other category gets the default.
					if (fragment.themeMode == CategoryConstants.PUBLIC_BASIS) {
						courseBean.setCName("公基单题视频解析");
					} else {
						courseBean.setCName("行测单题视频解析");
					}
					courseBean.setType(11);
					courseBean.setCourseamount(price);
					buyData.setCourse(courseBean);
					buyData.setVoucher(dataBean.getVoucher());
					intent.putExtra("data", buyData);
					intent.putExtra("courseId", courseId);
					intent.putExtra("flag", false);
					intent.putExtra("type", dataBean.getType());
					// externalno carries the same courseId as the courseId extra.
					intent.putExtra("externalno", courseId);
					// The price extra is a String built from the response price, e.g. 9.9 becomes
					// "9.9", so it can differ from the constructor price used as the course
					// amount.
					intent.putExtra("price", "" + dataBean.getPrice());
					// The fragment must still be attached when the reply arrives, since
					// Fragment.getContext() returns null once it is detached.
					fragment.getContext().startActivity(intent);
				}
			}
		}
	}

	@Override
	public void onError(String error, int code) {
		ToastUtils.showToastMessage(fragment.getContext(), error);
	}
}
