package com.eldanex.ailinkble;

public class AiLinkPwdUtil {

    // Both methods are implemented in the native AILinkBle library loaded here.
    static {
        // Runs once, on first use of the class; a missing library fails here with
        // UnsatisfiedLinkError.
        System.loadLibrary("AILinkBle-lib");
    }

    public static native byte[] encrypt(byte[] bytes, boolean isKeepSkinColor);

    public static native byte[] mcuEncrypt(byte[] bytes, byte[] vidPid, byte[] sn);
}
