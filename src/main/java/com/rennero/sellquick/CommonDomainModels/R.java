package com.rennero.sellquick.CommonDomainModels;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int app_name = 2131886179;

        private string() {
        }
    }
}
