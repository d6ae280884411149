/*
 * Holds the app's custom permission names as string constants, for code that declares, checks or
 * requests them.
 */
package com.prisalin.ruyigou;

public final class Manifest {

    /**
     * Permission name strings, each prefixed with the package name com.prisalin.ruyigou.
     */
    public static final class permission {
        public static final String C2D_MESSAGE = "com.prisalin.ruyigou.permission.C2D_MESSAGE";

        /**
         * Unlike the others, this name carries a "push" segment between the package name and
         * "permission".
         */
        public static final String MESSAGE = "com.prisalin.ruyigou.push.permission.MESSAGE";

        public static final String MIPUSH_RECEIVE = "com.prisalin.ruyigou.permission.MIPUSH_RECEIVE";

        public static final String PROCESS_PUSH_MSG = "com.prisalin.ruyigou.permission.PROCESS_PUSH_MSG";

        public static final String PUSH_PROVIDER = "com.prisalin.ruyigou.permission.PUSH_PROVIDER";

        public static final String PUSH_WRITE_PROVIDER = "com.prisalin.ruyigou.permission.PUSH_WRITE_PROVIDER";
    }
}
