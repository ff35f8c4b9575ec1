/*
 * Carries the host's ids, keys, Application and two switches into DdSdkHelper.init. The Builder
 * owns a single DDSDK from the moment it is built. Each setter writes one field of that object and
 * returns the Builder for chaining. create hands back that same object rather than a copy, so a
 * setter called after create still changes what was returned. A field never set stays null, or
 * false for the two switches.
 */
package com.bridelix.ddsdk.bean;

import android.app.Application;

/**
 * What the host hands to DdSdkHelper.init, built with DDSDK.Builder.
 */
public class DDSDK {

    /**
     * userId and appId are read back into DdSdkHelper by init (the tests read "a1" back), and from
     * there they go into every report's form.
     */
    private String userId;
    private String appId;
    private String appKey;
    private String csjAppId;
    private String gdtAppId;
    private String mtgAppId;
    private String mtgAppKey;
    private Application app;
    private boolean showLog;
    /**
     * Stays false unless the setter is called, so by default init starts DdSdkPermissionAc and the
     * device id and user agent wait for its result.
     */
    private boolean customRequestPermission;

    public String getUserId() {
        return userId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getCsjAppId() {
        return csjAppId;
    }

    public String getGdtAppId() {
        return gdtAppId;
    }

    public String getMtgAppId() {
        return mtgAppId;
    }

    public String getMtgAppKey() {
        return mtgAppKey;
    }

    public Application getApp() {
        return app;
    }

    public boolean isShowLog() {
        return showLog;
    }

    public boolean isCustomRequestPermission() {
        return customRequestPermission;
    }

    public static class Builder {

        /**
         * Created together with the Builder, so every setter of one Builder fills this same
         * object.
         */
        private final DDSDK ddsdk = new DDSDK();

        public Builder setUserId(String userId) {
            ddsdk.userId = userId;
            return this;
        }

        public Builder setAppId(String appId) {
            ddsdk.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            ddsdk.appKey = appKey;
            return this;
        }

        /* 穿山甲 */
        public Builder setCsjAppId(String csjAppId) {
            ddsdk.csjAppId = csjAppId;
            return this;
        }

        /* 广点通 */
        public Builder setGdtAppId(String gdtAppId) {
            ddsdk.gdtAppId = gdtAppId;
            return this;
        }

        public Builder setMtgAppId(String mtgAppId) {
            ddsdk.mtgAppId = mtgAppId;
            return this;
        }

        public Builder setMtgAppKey(String mtgAppKey) {
            ddsdk.mtgAppKey = mtgAppKey;
            return this;
        }

        public Builder setApp(Application app) {
            ddsdk.app = app;
            return this;
        }

        public Builder setShowLog(boolean showLog) {
            ddsdk.showLog = showLog;
            return this;
        }

        /* true: the host asks for the permissions itself, and DdSdkPermissionAc is not started */
        public Builder setCustomRequestPermission(boolean customRequestPermission) {
            ddsdk.customRequestPermission = customRequestPermission;
            return this;
        }

        /**
         * Nothing is checked here; a missing appId is caught only later by DdSdkHelper.init, which
         * logs it and leaves isInit false.
         */
        public DDSDK create() {
            return ddsdk;
        }
    }
}
