// Stand-in for the Baijiayun video SDK set-up (com.baijiayun.BJYPlayerSDK): keeps the settings it is given; no
// Baijiayun service is reached here.
package com.baijiayun;

import android.app.Application;

public class BJYPlayerSDK {
    /** Whether downloads are stored encrypted. */
    public static boolean IS_ENCRYPT = true;
    public static boolean DEVELOP_MODE = false;
    public static String CUSTOM_DOMAIN = "";

    public static class Builder {
        private final Application application;
        private boolean developMode;
        private boolean encrypt = true;
        private String customDomain = "";

        public Builder(Application application) {
            this.application = application;
        }

        public Builder setDevelopMode(boolean developMode) {
            this.developMode = developMode;
            return this;
        }

        public Builder setEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
            return this;
        }

        public Builder setCustomDomain(String customDomain) {
            this.customDomain = customDomain;
            return this;
        }

        public void build() {
            DEVELOP_MODE = developMode;
            IS_ENCRYPT = encrypt;
            CUSTOM_DOMAIN = customDomain;
        }
    }
}
