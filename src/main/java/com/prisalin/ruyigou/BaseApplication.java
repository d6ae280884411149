package com.prisalin.ruyigou;

import com.prisalin.commonsdk.database.DaoSession;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * The manifest's Application: Tinker loads any patch, then runs PrisaLinApplicationLike's
 * lifecycle (onBaseContextAttached, onCreate). Also holds the shared database session, opened
 * on first use.
 */
public class BaseApplication extends TinkerApplication {

    public BaseApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.prisalin.ruyigou.PrisaLinApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }

    private static final String DB_NAME = "ruyigou.db";

    private static DaoSession daoSession;

    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = new DaoSession(BaseApplicationLike.getContext(), DB_NAME);
        }
        return daoSession;
    }
}
