// Stand-in for the AndroidX data-binding runtime (not served by Maven Central), written for this
// project.
package androidx.databinding;

/**
 * Lets a listener veto a pending rebind (used by bindingcollectionadapter's RecyclerView adapter).
 * If any callback's {@link #onPreBind} returns false, the binding skips executeBindings, keeps its
 * dirty flags and calls {@link #onCanceled} on every callback.
 */
public abstract class OnRebindCallback<T extends ViewDataBinding> {
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }
}
