// Stand-in for EasyFloat's com.lzf.easyfloat.EasyFloat (not served): a float view inflated from a layout and added
// over the activity's decor view at a gravity and offset, kept by tag, draggable, settling at a side on release.
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

public class EasyFloat {
    private static final Map<String, FloatLayout> floats = new HashMap<>();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** The inflated float view with this tag, or null when none is shown. */
    public static View getAppFloatView(String tag) {
        FloatLayout layout = floats.get(tag);
        return layout == null || layout.getChildCount() == 0 ? null : layout.getChildAt(0);
    }

    public static void showAppFloat(String tag) {
        FloatLayout layout = floats.get(tag);
        if (layout != null) layout.setVisibility(View.VISIBLE);
    }

    public static void dismissAppFloat(String tag) {
        FloatLayout layout = floats.remove(tag);
        if (layout != null && layout.getParent() != null) ((ViewGroup) layout.getParent()).removeView(layout);
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        private OnInvokeView invokeView;
        /**
         * showPattern is stored but never read, so every float goes onto the given activity's
         * decor view; EasyFloat instead puts the ALL_TIME, FOREGROUND and BACKGROUND floats in a
         * system window above all activities.
         */
        private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private int gravity = android.view.Gravity.START | android.view.Gravity.TOP;
        private int offsetX;
        private int offsetY;
        private String tag = "default";
        private boolean dragEnable = true;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        public void show() {
            if (floats.containsKey(tag)) return;
            Activity activity = findActivity(context);
            if (activity == null) throw new IllegalArgumentException("EasyFloat needs an Activity context");
            FloatLayout layout = new FloatLayout(activity, dragEnable, sidePattern);
            View view = LayoutInflater.from(activity).inflate(layoutId, layout, false);
            layout.addView(view);
            if (invokeView != null) invokeView.invoke(view);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            layout.setTranslationX(offsetX);
            layout.setTranslationY(offsetY);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(layout, params);
            floats.put(tag, layout);
        }

        private static Activity findActivity(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) return (Activity) context;
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }

    /** Holds the float view; takes over a touch once it moves past the touch slop and drags itself. */
    static class FloatLayout extends FrameLayout {
        private final boolean dragEnable;
        private final SidePattern sidePattern;
        private final int touchSlop;
        private float downX, downY, startTx, startTy;
        private boolean dragging;

        FloatLayout(Context context, boolean dragEnable, SidePattern sidePattern) {
            super(context);
            this.dragEnable = dragEnable;
            this.sidePattern = sidePattern;
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (!dragEnable) return false;
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getRawX();
                downY = event.getRawY();
                startTx = getTranslationX();
                startTy = getTranslationY();
                dragging = false;
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                dragging = Math.hypot(event.getRawX() - downX, event.getRawY() - downY) > touchSlop;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!dragEnable) return super.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // The drag is not kept inside the parent here; EasyFloat keeps the float
                    // within the screen while it moves.
                    setTranslationX(startTx + event.getRawX() - downX);
                    setTranslationY(startTy + event.getRawY() - downY);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    settle();
                    dragging = false;
                    return true;
                default:
                    return true;
            }
        }

        private void settle() {
            View parent = (View) getParent();
            if (parent == null || sidePattern == SidePattern.DEFAULT) return;
            float left = getLeft() + getTranslationX();
            float top = getTop() + getTranslationY();
            float toLeft = left, toRight = parent.getWidth() - left - getWidth();
            float toTop = top, toBottom = parent.getHeight() - top - getHeight();
            String name = sidePattern.name();
            boolean horizontal = name.endsWith("HORIZONTAL") || name.endsWith("SIDE") || name.endsWith("LEFT") || name.endsWith("RIGHT");
            boolean vertical = name.endsWith("VERTICAL") || name.endsWith("SIDE") || name.endsWith("TOP") || name.endsWith("BOTTOM");
            float tx = getTranslationX(), ty = getTranslationY();
            // The plain side patterns and their RESULT_ forms are both applied only on release
            // here; in EasyFloat, the plain ones also hold the float to that side while it is
            // being dragged.
            if (name.endsWith("LEFT")) tx -= toLeft;
            else if (name.endsWith("RIGHT")) tx += toRight;
            else if (name.endsWith("TOP")) ty -= toTop;
            else if (name.endsWith("BOTTOM")) ty += toBottom;
            else if (horizontal && (!vertical || Math.min(toLeft, toRight) <= Math.min(toTop, toBottom))) {
                tx += toLeft <= toRight ? -toLeft : toRight;
            } else if (vertical) {
                ty += toTop <= toBottom ? -toTop : toBottom;
            }
            animate().translationX(tx).translationY(ty).setDuration(200).start();
        }
    }
}
