package io.github.welsarel.yamusiclsposed;

public final class R {
    private R() {}

    public static final class id {
        private id() {}
        public static int btnSave = 0x7f050029;
        public static int editToken = 0x7f05002e;
        public static int spinnerCoverSize = 0x7f050043;
        public static int spinnerQuality = 0x7f050044;
        public static int switchCover = 0x7f050045;
    }

    public static final class layout {
        private layout() {}
        public static int activity_main = 0x7f070000;
    }
}
