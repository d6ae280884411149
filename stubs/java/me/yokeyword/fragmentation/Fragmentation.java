// Stand-in for Fragmentation (me.yokeyword.fragmentation, Fragmentation), written for this project because no
// registry serves the library. Own code: only the members the app and its base classes use.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

/** Global settings, made through builder()...install(). */
public class Fragmentation {
    private static volatile Fragmentation sInstance;

    private final int mMode;
    private final boolean mDebug;
    private final ExceptionHandler mHandler;

    private Fragmentation(FragmentationBuilder builder) {
        mMode = builder.mode;
        mDebug = builder.debug;
        mHandler = builder.handler;
    }

    /** The installed settings; defaults when install() was never called. */
    public static Fragmentation getDefault() {
        if (sInstance == null) {
            synchronized (Fragmentation.class) {
                if (sInstance == null) {
                    sInstance = new Fragmentation(new FragmentationBuilder());
                }
            }
        }
        return sInstance;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public int getMode() {
        return mMode;
    }

    public boolean isDebug() {
        return mDebug;
    }

    public ExceptionHandler getHandler() {
        return mHandler;
    }

    public static class FragmentationBuilder {
        private int mode;
        private boolean debug;
        private ExceptionHandler handler;

        /** How the stack view is shown (kept as given; this stand-in draws no stack view). */
        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                sInstance = new Fragmentation(this);
                return sInstance;
            }
        }
    }
}
