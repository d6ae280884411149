// Stand-in for the AndroidX data-binding runtime (not served by Maven Central), written for this
// project.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base class of the generated bindings. A subclass keeps its own dirty flags; this class finds the
 * bound views ({@link #mapBindings}), watches the observables the subclass registers (calling
 * {@link #onFieldChange} and rebinding when that returns true), and runs {@link #executeBindings}
 * on the main looper after {@link #requestRebind}.
 */
public abstract class ViewDataBinding extends BaseObservable {
    /**
     * Root view to its binding. The value is weak because the binding holds its root; a
     * {@link RootAnchor} listener on the root keeps the binding alive exactly as long as the view.
     */
    private static final Map<View, WeakReference<ViewDataBinding>> BINDINGS_BY_ROOT =
            new WeakHashMap<>();

    private static final String ROOT_TAG_PREFIX = "layout";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View root;
    private final FieldListener[] fieldListeners;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable scheduledRebind = this::runScheduledRebind;
    private boolean rebindScheduled;
    private boolean executing;
    private boolean registeringLiveData;
    private LifecycleOwner lifecycleOwner;
    private StartObserver startObserver;
    private RootAnchor rootAnchor;
    @SuppressWarnings("rawtypes")
    private List<OnRebindCallback> rebindCallbacks;

    /**
     * @param bindingComponent null or a {@link DataBindingComponent}
     * @param localFieldCount how many observables the subclass registers (ids 0 .. count-1)
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException(
                    "bindingComponent must be a DataBindingComponent: " + bindingComponent);
        }
        this.root = root;
        this.fieldListeners = new FieldListener[localFieldCount];
    }

    // ---- Implemented by the generated subclasses ----

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    /** Marks what changed; returns true if a rebind is needed. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    // ---- Public API ----

    public View getRoot() {
        return root;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * With an owner, LiveData fields are observed with it and rebinds wait until it is at least
     * STARTED (pending bindings run on ON_START). Without one, LiveData fields are not observed.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == lifecycleOwner) {
            return;
        }
        if (lifecycleOwner != null && startObserver != null) {
            lifecycleOwner.getLifecycle().removeObserver(startObserver);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            if (startObserver == null) {
                startObserver = new StartObserver(this);
            }
            owner.getLifecycle().addObserver(startObserver);
        }
        for (FieldListener listener : fieldListeners) {
            if (listener != null) {
                listener.lifecycleOwnerChanged(owner);
            }
        }
    }

    @SuppressWarnings("rawtypes")
    public void addOnRebindCallback(OnRebindCallback callback) {
        if (rebindCallbacks == null) {
            rebindCallbacks = new ArrayList<>();
        }
        rebindCallbacks.add(callback);
    }

    /**
     * Runs executeBindings now if anything is pending, unless an {@link OnRebindCallback} vetoes
     * it. Called again while executing, it schedules another pass instead.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            if (rebindCallbacks != null) {
                List<OnRebindCallback> callbacks = new ArrayList<>(rebindCallbacks);
                boolean halted = false;
                for (OnRebindCallback callback : callbacks) {
                    if (!callback.onPreBind(this)) {
                        halted = true;
                    }
                }
                if (halted) {
                    for (OnRebindCallback callback : callbacks) {
                        callback.onCanceled(this);
                    }
                    return;
                }
            }
            executeBindings();
        } finally {
            executing = false;
        }
    }

    // ---- Used by the generated subclasses ----

    /** Returns 0 for null. */
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /** Returns false for null. */
    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /**
     * Walks the view tree from {@code root} and returns the bound views by index: the root's
     * "layout/..._N" tag gives index N, a "binding_N" tag gives N, and otherwise the view's id is
     * looked up in {@code viewsWithIds}. Subtrees whose root already has a binding are skipped.
     * {@code includes} is always null in this project (included layouts are not supported).
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collectViews(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void collectViews(View view, boolean isRoot, Object[] bindings,
            SparseIntArray viewsWithIds) {
        if (getBinding(view) != null) {
            return;
        }
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith(ROOT_TAG_PREFIX)) {
                index = parseIndex(text, text.lastIndexOf('_') + 1);
            } else if (text.startsWith(BINDING_TAG_PREFIX)) {
                index = parseIndex(text, BINDING_TAG_PREFIX.length());
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectViews(group.getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }

    /** The non-negative number from {@code start} to the end of the text, or -1. */
    private static int parseIndex(String text, int start) {
        if (start <= 0 || start >= text.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /** Records this binding as the one owning {@code view} (see {@link DataBindingUtil#getBinding}). */
    protected void setRootTag(View view) {
        ViewDataBinding previous;
        synchronized (BINDINGS_BY_ROOT) {
            WeakReference<ViewDataBinding> old = BINDINGS_BY_ROOT.put(view, new WeakReference<>(this));
            previous = old == null ? null : old.get();
        }
        if (previous != null && previous != this && previous.rootAnchor != null) {
            view.removeOnAttachStateChangeListener(previous.rootAnchor);
        }
        if (rootAnchor == null) {
            rootAnchor = new RootAnchor(this);
            view.addOnAttachStateChangeListener(rootAnchor);
        }
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        synchronized (BINDINGS_BY_ROOT) {
            WeakReference<ViewDataBinding> ref = BINDINGS_BY_ROOT.get(view);
            return ref == null ? null : ref.get();
        }
    }

    /**
     * Schedules executePendingBindings on the main looper, at most once at a time. With a
     * lifecycle owner that is not yet STARTED nothing is scheduled; ON_START runs the pending
     * bindings instead.
     */
    protected void requestRebind() {
        LifecycleOwner owner = lifecycleOwner;
        if (owner != null
                && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (rebindScheduled) {
                return;
            }
            rebindScheduled = true;
        }
        mainHandler.post(scheduledRebind);
    }

    private void runScheduledRebind() {
        synchronized (this) {
            rebindScheduled = false;
        }
        executePendingBindings();
    }

    /** Watches {@code observable} under {@code localFieldId}; null stops watching. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return register(localFieldId, observable, PropertyListener.KIND);
    }

    /** Watches {@code list} under {@code localFieldId}; any change is reported as field id 0. */
    protected boolean updateRegistration(int localFieldId, ObservableList<?> list) {
        return register(localFieldId, list, ListListener.KIND);
    }

    /**
     * Watches {@code liveData} under {@code localFieldId} with the lifecycle owner (not at all
     * without one); each new value is reported as field id 0. The value delivered while starting
     * to observe is ignored, because the caller is reading it already.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        registeringLiveData = true;
        try {
            return register(localFieldId, liveData, LiveDataListener.KIND);
        } finally {
            registeringLiveData = false;
        }
    }

    /** Returns true if the registration changed. */
    private boolean register(int localFieldId, Object target, int kind) {
        FieldListener current = fieldListeners[localFieldId];
        if (current != null) {
            if (current.target == target) {
                return false;
            }
            current.detach();
            fieldListeners[localFieldId] = null;
        }
        if (target == null) {
            return current != null;
        }
        FieldListener listener;
        if (kind == PropertyListener.KIND) {
            listener = new PropertyListener(this, localFieldId, (Observable) target);
        } else if (kind == ListListener.KIND) {
            listener = new ListListener(this, localFieldId, (ObservableList<?>) target);
        } else {
            listener = new LiveDataListener(this, localFieldId, (LiveData<?>) target);
        }
        fieldListeners[localFieldId] = listener;
        listener.attach(lifecycleOwner);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object target, int fieldId) {
        if (registeringLiveData) {
            return;
        }
        if (onFieldChange(localFieldId, target, fieldId)) {
            requestRebind();
        }
    }

    /** Only null is ever passed: this stand-in does not bind included layouts. */
    public static final class IncludedLayouts {
        private IncludedLayouts() {
        }
    }

    // ---- Listeners ----

    /** One watched observable. Holds the binding weakly, so a model does not keep it alive. */
    private abstract static class FieldListener {
        final WeakReference<ViewDataBinding> binding;
        final int localFieldId;
        final Object target;

        FieldListener(ViewDataBinding binding, int localFieldId, Object target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        abstract void attach(LifecycleOwner owner);

        abstract void detach();

        void lifecycleOwnerChanged(LifecycleOwner owner) {
        }

        final void changed(int fieldId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                detach();
            } else {
                owner.handleFieldChange(localFieldId, target, fieldId);
            }
        }
    }

    private static final class PropertyListener extends FieldListener {
        static final int KIND = 0;
        private final Observable.OnPropertyChangedCallback callback =
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        changed(propertyId);
                    }
                };

        PropertyListener(ViewDataBinding binding, int localFieldId, Observable target) {
            super(binding, localFieldId, target);
        }

        @Override
        void attach(LifecycleOwner owner) {
            ((Observable) target).addOnPropertyChangedCallback(callback);
        }

        @Override
        void detach() {
            ((Observable) target).removeOnPropertyChangedCallback(callback);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class ListListener extends FieldListener {
        static final int KIND = 1;
        private final ObservableList.OnListChangedCallback callback =
                new ObservableList.OnListChangedCallback() {
                    @Override
                    public void onChanged(ObservableList sender) {
                        changed(0);
                    }

                    @Override
                    public void onItemRangeChanged(ObservableList sender, int start, int count) {
                        changed(0);
                    }

                    @Override
                    public void onItemRangeInserted(ObservableList sender, int start, int count) {
                        changed(0);
                    }

                    @Override
                    public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
                        changed(0);
                    }

                    @Override
                    public void onItemRangeRemoved(ObservableList sender, int start, int count) {
                        changed(0);
                    }
                };

        ListListener(ViewDataBinding binding, int localFieldId, ObservableList<?> target) {
            super(binding, localFieldId, target);
        }

        @Override
        void attach(LifecycleOwner owner) {
            ((ObservableList) target).addOnListChangedCallback(callback);
        }

        @Override
        void detach() {
            ((ObservableList) target).removeOnListChangedCallback(callback);
        }
    }

    private static final class LiveDataListener extends FieldListener implements Observer<Object> {
        static final int KIND = 2;

        LiveDataListener(ViewDataBinding binding, int localFieldId, LiveData<?> target) {
            super(binding, localFieldId, target);
        }

        @Override
        void attach(LifecycleOwner owner) {
            if (owner != null) {
                ((LiveData<?>) target).observe(owner, this);
            }
        }

        @Override
        void detach() {
            ((LiveData<?>) target).removeObserver(this);
        }

        @Override
        void lifecycleOwnerChanged(LifecycleOwner owner) {
            detach();
            attach(owner);
        }

        @Override
        public void onChanged(Object value) {
            changed(0);
        }
    }

    /** Runs the pending bindings when the lifecycle owner starts. */
    private static final class StartObserver implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> binding;

        StartObserver(ViewDataBinding binding) {
            this.binding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                ViewDataBinding owner = binding.get();
                if (owner != null) {
                    owner.executePendingBindings();
                }
            }
        }
    }

    /** Registered on the root view only so that the view keeps its binding reachable. */
    private static final class RootAnchor implements View.OnAttachStateChangeListener {
        @SuppressWarnings("unused")
        private final ViewDataBinding binding;

        RootAnchor(ViewDataBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    }
}
