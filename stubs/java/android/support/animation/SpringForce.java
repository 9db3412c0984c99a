// Stand-in for support dynamic-animation's android.support.animation.SpringForce (not served): a damped spring
// (unit mass) pulling a value toward its final position.
package android.support.animation;

public final class SpringForce {
    public static final float STIFFNESS_MEDIUM = 1500f;
    public static final float DAMPING_RATIO_MEDIUM_BOUNCY = 0.5f;

    float mStiffness = STIFFNESS_MEDIUM;
    float mDampingRatio = DAMPING_RATIO_MEDIUM_BOUNCY;
    float mFinalPosition;

    public SpringForce(float finalPosition) {
        mFinalPosition = finalPosition;
    }

    public SpringForce setStiffness(float stiffness) {
        if (stiffness <= 0) throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        mStiffness = stiffness;
        return this;
    }

    public SpringForce setDampingRatio(float dampingRatio) {
        if (dampingRatio < 0) throw new IllegalArgumentException("Damping ratio must be non-negative");
        mDampingRatio = dampingRatio;
        return this;
    }

    /** Acceleration at this value and velocity. */
    float acceleration(float value, float velocity) {
        float damping = 2f * mDampingRatio * (float) Math.sqrt(mStiffness);
        return -mStiffness * (value - mFinalPosition) - damping * velocity;
    }
}
