// Stand-in for support dynamic-animation's android.support.animation.DynamicAnimation (not served): base of
// physics-driven animations of one float property, stepped frame by frame by a TimeAnimator (a ValueAnimator).
package android.support.animation;

import android.animation.TimeAnimator;
import android.view.View;

public abstract class DynamicAnimation<T extends DynamicAnimation<T>> {
    /** The view's Y (top + translationY). */
    public static final ViewProperty Y = new ViewProperty("y") {
        @Override
        public void setValue(View view, float value) {
            view.setY(value);
        }

        @Override
        public float getValue(View view) {
            return view.getY();
        }
    };

    public abstract static class ViewProperty extends FloatPropertyCompat<View> {
        private ViewProperty(String name) {
            super(name);
        }
    }

    final Object mTarget;
    final FloatPropertyCompat mProperty;
    float mValue;
    float mVelocity;
    private boolean mRunning;
    private TimeAnimator mAnimator;

    <K> DynamicAnimation(K object, FloatPropertyCompat<K> property) {
        mTarget = object;
        mProperty = property;
    }

    @SuppressWarnings("unchecked")
    public T setStartVelocity(float startVelocity) {
        mVelocity = startVelocity;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public void start() {
        if (mRunning) return;
        mRunning = true;
        mValue = mProperty.getValue(mTarget);
        mAnimator = new TimeAnimator();
        mAnimator.setTimeListener(new TimeAnimator.TimeListener() {
            @Override
            public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
                boolean finished = updateValueAndVelocity(Math.min(deltaTime, 64));
                mProperty.setValue(mTarget, mValue);
                if (finished) endAnimation();
            }
        });
        mAnimator.start();
    }

    private void endAnimation() {
        mRunning = false;
        if (mAnimator != null) {
            mAnimator.setTimeListener(null);
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    /** Advances mValue and mVelocity by deltaTime ms; true when the animation has come to rest. */
    abstract boolean updateValueAndVelocity(long deltaTime);
}
