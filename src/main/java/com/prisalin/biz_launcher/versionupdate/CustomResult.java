/*
 * Models the version-check reply: the envelope's data is one VersionResult, a plain Serializable
 * holder. Its accessors are named after the m-prefixed fields, such as ismHasUpdate and
 * getmDownloadUrl. Fields the reply leaves unset keep their Java defaults: false, 0 or null.
 */
package com.prisalin.biz_launcher.versionupdate;

import com.umeng.biz_res_com.bean.ResponseBean;

import java.io.Serializable;

/**
 * Answer of app/version/remind: whether a newer version exists, and what to show and download.
 */
public class CustomResult extends ResponseBean<CustomResult.VersionResult> {

    public static class VersionResult implements Serializable {
        /**
         * A newer version exists.
         */
        private boolean mHasUpdate;
        /**
         * The update may be skipped; false forces it.
         */
        private boolean mIsIgnorable;
        /**
         * As a primitive it reads 0 while unset, never null.
         */
        private int mVersionCode;
        /**
         * Newest version name; also names the downloaded apk.
         */
        private String newestVersion;
        /**
         * Update notes text; null until set.
         */
        private String mUpdateContent;
        /**
         * Where the new apk is fetched from; newestVersion gives the saved file its name.
         */
        private String mDownloadUrl;
        /**
         * Reminder heading text, kept separate from the update notes in mUpdateContent.
         */
        private String remindTitle;

        /**
         * Accessor names keep the m prefix of the fields, so callers use ismHasUpdate rather than
         * isHasUpdate. Renaming them changes the property names that bean-based tools derive from
         * them.
         */
        public boolean ismHasUpdate() {
            return mHasUpdate;
        }

        public void setmHasUpdate(boolean mHasUpdate) {
            this.mHasUpdate = mHasUpdate;
        }

        public boolean ismIsIgnorable() {
            return mIsIgnorable;
        }

        public void setmIsIgnorable(boolean mIsIgnorable) {
            this.mIsIgnorable = mIsIgnorable;
        }

        public int getmVersionCode() {
            return mVersionCode;
        }

        public void setmVersionCode(int mVersionCode) {
            this.mVersionCode = mVersionCode;
        }

        public String getNewestVersion() {
            return newestVersion;
        }

        public void setNewestVersion(String newestVersion) {
            this.newestVersion = newestVersion;
        }

        public String getmUpdateContent() {
            return mUpdateContent;
        }

        public void setmUpdateContent(String mUpdateContent) {
            this.mUpdateContent = mUpdateContent;
        }

        public String getmDownloadUrl() {
            return mDownloadUrl;
        }

        public void setmDownloadUrl(String mDownloadUrl) {
            this.mDownloadUrl = mDownloadUrl;
        }

        public String getRemindTitle() {
            return remindTitle;
        }

        public void setRemindTitle(String remindTitle) {
            this.remindTitle = remindTitle;
        }
    }
}
