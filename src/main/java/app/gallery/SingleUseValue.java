package app.gallery;

/**
 * A stored null is indistinguishable from an already consumed value in take().
 */
public class SingleUseValue<T> {
    public boolean consumed = false;
    public final T value;

    public SingleUseValue(T t) {
        this.value = t;
    }

    // Returns the value on the first call and null on every later call.
    public final T take() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
