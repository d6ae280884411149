// Stand-in for the AndroidX data-binding runtime (not served by Maven Central), written for this
// project.
package androidx.databinding;

/** A value holder that notifies its callbacks (field id 0) when a different value is set. */
public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    /** Stores the value; callbacks are told only when it is a different object than before. */
    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
