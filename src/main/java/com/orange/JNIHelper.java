/*
 * Loads the "jni-helper" native library when the class initializes and exposes its two native
 * entry points.
 */
package com.orange;

public class JNIHelper {
    static {
        // Runs once, on the first use of the class, so the library is loaded before any native
        // method is called.
        System.loadLibrary("jni-helper");
    }

    public static native int sendFd(int fd, String path);

    public static native void stop();
}
