// Stand-in for support dynamic-animation's android.support.animation.FloatPropertyCompat (not served): a named float
// property of an object that an animation reads and writes.
package android.support.animation;

public abstract class FloatPropertyCompat<T> {
    final String mPropertyName;

    public FloatPropertyCompat(String name) {
        mPropertyName = name;
    }

    public abstract float getValue(T object);

    public abstract void setValue(T object, float value);
}
