/*
 * Binds ImageBigActivity's img field to the PhotoView with id img. When no source view is given,
 * it searches the window's decor view. unbind clears the field and the stored target, and a second
 * unbind throws IllegalStateException because target is already null.
 */
package com.welvirex.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.welvirex.R;

public class ImageBigActivity_ViewBinding implements Unbinder {
	private ImageBigActivity target;

	@UiThread
	public ImageBigActivity_ViewBinding(ImageBigActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ImageBigActivity_ViewBinding(ImageBigActivity target, View source) {
		this.target = target;

		target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", PhotoView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ImageBigActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.img = null;
	}
}
