package com.prisalin.ruyigou;

import com.prisalin.commonsdk.database.DaoSession;

/**
 * 应用级的共享对象：数据库会话在第一次使用时打开
 */
public class BaseApplication {

    private static final String DB_NAME = "ruyigou.db";

    private static DaoSession daoSession;

    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = new DaoSession(BaseApplicationLike.getContext(), DB_NAME);
        }
        return daoSession;
    }
}
