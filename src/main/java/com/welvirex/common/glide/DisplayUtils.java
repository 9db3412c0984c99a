/*
 * Screen-size helpers that convert between px, dip and sp, measure views, and rescale a layout
 * designed for a 720x1280 screen to the current display. adaptViewTree walks a hierarchy and calls
 * adaptView on each view, which rewrites text size, fixed width and height, padding, margins and
 * minimum sizes through adaptValue. adaptValue reads the display size and hands it to
 * computeAdaptedSize, which scales by the width ratio, the height ratio or the diagonal ratio.
 * Values are read from the view and written back in place, so adapting the same tree twice scales
 * it twice. A second group scales pixel sizes by 240 divided by the device densityDpi.
 */
package com.welvirex.common.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.welvirex.LwgkApplication;

/**
 * Description: 显示尺寸相关工具类
 */
public class DisplayUtils {
	/**
	 * Marks a dimension to leave alone. adaptView uses it for WRAP_CONTENT and MATCH_PARENT, and
	 * setViewSize and setViewMargins skip any side equal to it.
	 */
	public static final int UNSET_SIZE = Integer.MIN_VALUE;
	// adaptValue的适配类型
	public static final int ADAPT_WIDTH = 0;
	public static final int ADAPT_HEIGHT = 1;
	/**
	 * computeAdaptedSize only checks the width and height types, so this type and any other value
	 * take the diagonal ratio.
	 */
	public static final int ADAPT_TEXT = 2;

	public static DisplayMetrics getDisplayMetrics(Context context) {
		Resources res = null;
		// A null context falls back to the system-wide Resources instead of being dereferenced.
		if (context == null) {
			res = Resources.getSystem();
		} else {
			res = context.getResources();
		}

		return res.getDisplayMetrics();
	}

	/**
	 * 获得适配后的宽度
	 */
	public static int getAdaptedWidth(View view) {
		// Width is the measured width, replaced by the parent's fixed layout width for MATCH_PARENT
		// or by a fixed layout width. WRAP_CONTENT and 0 keep the measured value.
		int width = getViewWidth(view);
		// Any exception while reading layout params is swallowed, which leaves width at the
		// measured value.
		try {
			ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
			if (layoutParams != null) {
				if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
					ViewParent tempParent = view.getParent();
					if (tempParent != null && tempParent instanceof ViewGroup) {
						// The parent's layout width is used only when it is a fixed size above
						// zero. A parent with MATCH_PARENT or WRAP_CONTENT (negative constants)
						// keeps the measured width. A parent with no layout params throws here and
						// is ignored.
						int parentWidth = ((ViewGroup) tempParent).getLayoutParams().width;
						if (parentWidth > 0) {
							width = parentWidth;
						}
					}
				} else if (layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.width != 0) {
					width = layoutParams.width;
				}
			}
		} catch (Exception e) {
		}
		// The factor is 240 over densityDpi, and the product is truncated. At 480 dpi the factor
		// is 0.5, so 300 px becomes 150; at 160 dpi it is 1.5, so 300 becomes 450.
		float de = 240 / (float) getDisplayMetrics(LwgkApplication.getInstance()).densityDpi;
		if (de == 0) {
			de = 1;
		}
		return (int) (width * de);
	}

	/**
	 * 按240dpi基准对像素值进行缩放
	 */
	public static int scaleToDensity(int pixelWidth) {
		// Applies the same 240-dpi factor to a raw pixel value. At 320 dpi, 100 becomes 75.
		float de = 240 / (float) getDisplayMetrics(LwgkApplication.getInstance()).densityDpi;
		if (de == 0) {
			de = 1;
		}
		return (int) (pixelWidth * de);
	}

	/**
	 * 获得适配后的高度
	 */
	public static int getAdaptedHeight(View view) {
		// Follows the same rules as getAdaptedWidth, except that MATCH_PARENT copies the parent's
		// layout height without checking that it is positive.
		int width = getViewHeight(view);
		try {
			ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
			if (layoutParams != null) {
				if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
					ViewParent tempParent = view.getParent();
					if (tempParent != null && tempParent instanceof ViewGroup) {
						width = ((ViewGroup) tempParent).getLayoutParams().height;
					}
				} else if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.height != 0) {
					width = layoutParams.height;
				}
			}
		} catch (Exception e) {
		}

		float de = 240 / (float) getDisplayMetrics(LwgkApplication.getInstance()).densityDpi;
		if (de == 0) {
			de = 1;
		}
		return (int) (width * de);
	}

	/**
	 * 按240dpi基准对像素值进行缩放
	 */
	public static int scaleToDensityAlt(int pixelHeight) {
		// Identical in result to scaleToDensity.
		float de = 240 / (float) getDisplayMetrics(LwgkApplication.getInstance()).densityDpi;
		if (de == 0) {
			de = 1;
		}
		return (int) (pixelHeight * de);
	}

	/**
	 * 测量View大小
	 *
	 * @param view
	 *            待测View
	 */
	public static void measureView(View view) {
		ViewGroup.LayoutParams p = view.getLayoutParams();
		// A view with no layout params is measured as MATCH_PARENT wide and WRAP_CONTENT tall.
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		// With a zero parent spec, a fixed child width yields EXACTLY that width, while
		// MATCH_PARENT and WRAP_CONTENT resolve to an unconstrained spec.
		int width = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int height = p.height;
		int childHeightSpec;
		// Only a positive fixed height measures EXACTLY. MATCH_PARENT, WRAP_CONTENT and 0 let the
		// view choose its own height.
		if (height > 0) {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		}
		view.measure(width, childHeightSpec);
	}

	/**
	 * 获取View宽度
	 *
	 * @param view
	 *            欲测量宽度View
	 */
	public static int getViewWidth(View view) {
		// A measured width of 0 is treated as not yet measured. A view whose real width is 0 is
		// therefore measured again on every call.
		if (view.getMeasuredWidth() == 0) measureView(view);
		return view.getMeasuredWidth();
	}

	/**
	 * 获取View高度
	 *
	 * @param view
	 *            欲测量高度View
	 */
	public static int getViewHeight(View view) {
		if (view.getMeasuredHeight() == 0) measureView(view);
		return view.getMeasuredHeight();
	}

	/**
	 * 从父容器中移除view
	 */
	public static void removeFromParent(View view) {
		ViewParent parent = view.getParent();
		if (parent != null && parent instanceof ViewGroup) {
			((ViewGroup) parent).removeView(view);
		}
	}

	/**
	 * dip转为PX
	 */
	public static float dipToPx(Context context, float dip) {
		return toPixels(TypedValue.COMPLEX_UNIT_DIP, dip, getDisplayMetrics(context));
	}

	/**
	 * px转为dip
	 */
	public static float pxToDip(Context context, float px) {
		// Inverse of dipToPx: at density 2.0, 30 px is 15 dip.
		return px / getDisplayMetrics(context).density;
	}

	/**
	 * sp转为PX
	 */
	public static float spToPx(Context context, float sp) {
		return toPixels(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics(context));
	}

	/**
	 * PX转为sp
	 */
	public static float pxToSp(Context context, float px) {
		// Uses scaledDensity, which includes the user's font scale, to mirror spToPx.
		return px / getDisplayMetrics(context).scaledDensity;
	}

	/**
	 *
	 * @param context
	 *            上下文
	 * @param originalSize
	 *            原始大小
	 * @param type
	 *            类型：0--width适配，1--height适配,2--适配sp字体
	 * @return 适配后的值
	 */
	public static int adaptValue(Context context, float originalSize, int type) {
		// The type then decides which of the two dimensions, or their diagonal, computeAdaptedSize
		// uses.
		int wPixels = getDisplayMetrics(context).widthPixels;
		int hPixels = getDisplayMetrics(context).heightPixels;

		return computeAdaptedSize(wPixels, hPixels, originalSize, type);
	}

	/**
	 * 计算适配后的值（参照720*1280手机的原始值）
	 *
	 * @param wPixels
	 *            当前手机像素宽度
	 * @param hPixels
	 *            当前手机像素高度
	 * @param originalPiex
	 *            再720*1280手机上的原始像素
	 * @param type
	 *            类型：0--width适配，1--height适配
	 * @return 适配后的值
	 */
	public static int computeAdaptedSize(int wPixels, int hPixels, float originalPiex, int type) {
		// Without this early return, 0 would become 1 through the rounding below, because
		// Math.round(0.5) is 1. The guard keeps zero paddings, margins and minimums at zero.
		if (originalPiex == 0) { return 0; }
		float wRatio = (float) wPixels / 720;
		float hRatio = (float) hPixels / 1280;

		// The reference diagonal is about 1468.6 px. Text uses it so that font size follows the
		// screen's overall size rather than a single axis.
		double defWh = Math.sqrt(Math.pow(720, 2) + Math.pow(1280, 2));
		double realWh = Math.sqrt(Math.pow(wPixels, 2) + Math.pow(hPixels, 2));

		float dRatio = (float) (realWh / defWh);

		if (type == ADAPT_WIDTH) {
			// Half a pixel is added before rounding. On a 1080-wide screen wRatio is 1.5, so 20
			// becomes round(30.5) = 31.
			return Math.round(originalPiex * wRatio + 0.5f);
		} else if (type == ADAPT_HEIGHT) {
			return Math.round(originalPiex * hRatio + 0.5f);
		} else {
			// On 1080x1920 the diagonal ratio is 1.5, so a 24 px text size becomes round(36.5) =
			// 37.
			return Math.round(originalPiex * dRatio + 0.5f);
		}
	}

	/**
	 * 各种单位转换
	 *
	 * @param unit
	 *            单位
	 * @param size
	 *            尺寸大小
	 * @param metrics
	 *            DisplayMetrics
	 * @return 转换单位后的值
	 */
	public static float toPixels(int unit, float size, DisplayMetrics metrics) {
		// PT is 1/72 inch and MM is 1/25.4 inch, both taken from the horizontal xdpi.
		switch (unit) {
		case TypedValue.COMPLEX_UNIT_PX:
			return size;
		case TypedValue.COMPLEX_UNIT_DIP:
			return size * metrics.density;
		case TypedValue.COMPLEX_UNIT_SP:
			return size * metrics.scaledDensity;
		case TypedValue.COMPLEX_UNIT_PT:
			return size * metrics.xdpi * (1.0f / 72);
		case TypedValue.COMPLEX_UNIT_IN:
			return size * metrics.xdpi;
		case TypedValue.COMPLEX_UNIT_MM:
			return size * metrics.xdpi * (1.0f / 25.4f);
		}
		// An unknown unit returns 0 rather than throwing.
		return 0;
	}

	/**
	 * 适配根View下的所有孩子view
	 *
	 * @param rootView
	 *            加载后的跟view
	 */
	public static void adaptViewTree(ViewGroup rootView) {
		// The root is adapted first. Child ViewGroups recurse and are adapted by their own call,
		// while other children are adapted directly.
		adaptView(rootView);
		if (rootView.getChildCount() > 0) {
			for (int i = 0; i < rootView.getChildCount(); i++) {
				View v = rootView.getChildAt(i);
				if (v instanceof ViewGroup) {
					if (isAdaptable(v)) {
						adaptViewTree((ViewGroup) v);
					}
				} else {
					adaptView(rootView.getChildAt(i));
				}

			}
		}
	}

	/**
	 * view是否需要适配
	 * 可在此做一些过滤
	 */
	public static boolean isAdaptable(View view) {
		// Always true, so every view is adapted. adaptView and adaptViewTree both call it, which
		// makes it the one place where views can be excluded.
		return true;
	}

	/**
	 * 适配一个view
	 *
	 * @param v
	 *            待适配的view
	 */
	@SuppressLint("NewApi")
	public static void adaptView(View v) {
		if (!isAdaptable(v)) { return; }
		if (v instanceof TextView) {
			TextView tv = (TextView) v;
			// getTextSize is in pixels and the adapted value is set back in pixels, so text is
			// rescaled from its current size by the diagonal ratio.
			float ts = tv.getTextSize();
			adaptTextSize(tv, ts);
		}

		ViewGroup.LayoutParams lp = v.getLayoutParams();

		if (lp != null) {
			// Only fixed sizes are rescaled. WRAP_CONTENT and MATCH_PARENT become UNSET_SIZE, so
			// setViewSize keeps them.
			int width = (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT || lp.width == ViewGroup.LayoutParams.MATCH_PARENT) ? UNSET_SIZE : lp.width;
			int height = (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT || lp.height == ViewGroup.LayoutParams.MATCH_PARENT) ? UNSET_SIZE : lp.height;

			setViewSize(v, width, height);
			// Padding is rescaled from its current values: the horizontal sides by the width ratio
			// and the vertical sides by the height ratio.
			setViewPadding(v, v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
		}

		if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
			if (mlp != null) {
				setViewMargins(v, mlp.leftMargin, mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
			}
		}

		// 最小宽高从API 16起才能读取
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// A zero minimum stays zero because of the guard in computeAdaptedSize.
			int ivMinWidth = adaptValue(v.getContext(), v.getMinimumWidth(), ADAPT_WIDTH);
			int ivMinHeight = adaptValue(v.getContext(), v.getMinimumHeight(), ADAPT_HEIGHT);

			v.setMinimumWidth(ivMinWidth);
			v.setMinimumHeight(ivMinHeight);
		}
	}

	/**
	 * 对TextView的尺寸进行适配
	 */
	public static void adaptTextSize(TextView textView, float textsize) {
		float adaptTs = adaptSp(textView.getContext(), textsize);
		// Turning off font padding keeps the view's height close to the adapted text size, without
		// the font's extra top and bottom space.
		textView.setIncludeFontPadding(false);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, adaptTs);
	}

	/**
	 * 对Paint的文字大小进行适配
	 */
	public static void adaptPaintTextSize(Context context, Paint paint, float textsize) {
		// Uses the same diagonal scaling as adaptTextSize. Paint sizes are already in pixels.
		float adaptTs = adaptSp(context, textsize);
		paint.setTextSize(adaptTs);
	}

	/**
	 * 适配文字大小（输入720*1280设计图上的原始像素，输出适配后的像素值）
	 */
	public static int adaptSp(Context context, float sourceSp) {
		// The int return means the adapted text size is always whole pixels.
		return adaptValue(context, sourceSp, ADAPT_TEXT);
	}

	/**
	 * 设置view的尺寸
	 *
	 * @param view
	 *            待设置尺寸的view
	 * @param width
	 *            原来定义的像素宽度
	 * @param height
	 *            原来定义的像素高度
	 */
	public static void setViewSize(View view, int width, int height) {
		// Both values are computed before the UNSET_SIZE checks. For a side left unset, the
		// computed value is discarded.
		int adaptW = adaptValue(view.getContext(), width, ADAPT_WIDTH);
		int adaptH = adaptValue(view.getContext(), height, ADAPT_HEIGHT);

		ViewGroup.LayoutParams lp = view.getLayoutParams();

		// A view created in code without layout params is logged and left unchanged.
		if (lp == null) {
			Log.e("TAG", "setViewSize出错,如果是代码new出来的View，需要设置一个适合的LayoutParams");
			return;
		}

		if (width != UNSET_SIZE) {
			lp.width = adaptW;
		}

		// A height of exactly 1 is also kept, in addition to UNSET_SIZE.
		if (height != UNSET_SIZE && height != 1) {
			lp.height = adaptH;
		}

		view.setLayoutParams(lp);
	}

	/**
	 * 设置View的padding值
	 */
	public static void setViewPadding(View view, int left, int top, int right, int bottom) {
		int adaptLeft = adaptValue(view.getContext(), left, ADAPT_WIDTH);
		int adaptTop = adaptValue(view.getContext(), top, ADAPT_HEIGHT);
		int adaptRight = adaptValue(view.getContext(), right, ADAPT_WIDTH);
		int adaptBottom = adaptValue(view.getContext(), bottom, ADAPT_HEIGHT);

		view.setPadding(adaptLeft, adaptTop, adaptRight, adaptBottom);
	}

	/**
	 * 设置view的margin
	 *
	 * @param view
	 *            待设置的view
	 * @param left
	 *            原来定义的像素的左边距
	 * @param top
	 *            原来定义的像素的上边距
	 * @param right
	 *            原来定义的像素的右边距
	 * @param bottom
	 *            原来定义的像素的下边距
	 */
	public static void setViewMargins(View view, int left, int top, int right, int bottom) {
		int adaptLeft = adaptValue(view.getContext(), left, ADAPT_WIDTH);
		int adaptTop = adaptValue(view.getContext(), top, ADAPT_HEIGHT);
		int adaptRight = adaptValue(view.getContext(), right, ADAPT_WIDTH);
		int adaptBottom = adaptValue(view.getContext(), bottom, ADAPT_HEIGHT);

		ViewGroup.MarginLayoutParams mlp = null;
		// Views whose params are not MarginLayoutParams are left unchanged, and each side equal to
		// UNSET_SIZE keeps its current margin.
		if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
			if (mlp != null) {
				if (left != UNSET_SIZE) {
					mlp.leftMargin = adaptLeft;
				}

				if (right != UNSET_SIZE) {
					mlp.rightMargin = adaptRight;
				}

				if (top != UNSET_SIZE) {
					mlp.topMargin = adaptTop;
				}

				if (bottom != UNSET_SIZE) {
					mlp.bottomMargin = adaptBottom;
				}

				view.setLayoutParams(mlp);
			}
		}
	}
}
