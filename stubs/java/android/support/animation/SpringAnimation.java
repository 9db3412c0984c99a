// Stand-in for support dynamic-animation's android.support.animation.SpringAnimation (not served): animates a
// property by a SpringForce toward a final position until it is at rest (within 1 px and slow).
package android.support.animation;

public final class SpringAnimation extends DynamicAnimation<SpringAnimation> {
    private static final float VALUE_THRESHOLD = 0.75f;
    private static final float VELOCITY_THRESHOLD = VALUE_THRESHOLD * 62.5f;
    private SpringForce mSpring;

    public <K> SpringAnimation(K object, FloatPropertyCompat<K> property, float finalPosition) {
        super(object, property);
        mSpring = new SpringForce(finalPosition);
    }

    public SpringForce getSpring() {
        return mSpring;
    }

    @Override
    boolean updateValueAndVelocity(long deltaTime) {
        for (long step = 0; step < deltaTime; step++) {
            float dt = 0.001f;
            mVelocity += mSpring.acceleration(mValue, mVelocity) * dt;
            mValue += mVelocity * dt;
        }
        if (Math.abs(mVelocity) < VELOCITY_THRESHOLD && Math.abs(mValue - mSpring.mFinalPosition) < VALUE_THRESHOLD) {
            mValue = mSpring.mFinalPosition;
            mVelocity = 0;
            return true;
        }
        return false;
    }
}
