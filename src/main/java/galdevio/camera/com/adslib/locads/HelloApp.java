/*
 * Loads the native library on first use of the class and exposes one string from it, reporting
 * failures rather than throwing them.
 */
package galdevio.camera.com.adslib.locads;

import unnamed.ErrorReporter;

public class HelloApp {
    static {
        try {
            System.loadLibrary("hello-jni");
        }catch (Throwable e){
            ErrorReporter.report(e);
        }
    }
    public static HelloApp helloApp = null;


    public static HelloApp isntance() {
        if (null == helloApp) {
            helloApp = new HelloApp();
        }
        return helloApp;
    }
    public String getCurrentUrl(){
        try {
            return stringFromJNI();
        }catch (Throwable e){
            ErrorReporter.report(e);
            // A failed library load makes the native call throw, so callers then get this empty
            // string.
            return "";
        }
    }

    public native String stringFromJNI();
}
