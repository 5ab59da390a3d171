/*
 * Declares static native methods, all returning String, that are backed by a native library loaded
 * when the class is first initialized. The library name is read from LoadingActivity.decodedText.
 * The class has no Java logic beyond the load.
 */
package live.onlyp.hypersonic;

public abstract class StaticLoader {

    static {
        // Runs on first use of the class, so decodedText must already hold the name by then. If
        // the load fails the error propagates, and later uses fail with NoClassDefFoundError.
        System.loadLibrary(LoadingActivity.decodedText);
    }

    public static native String SCACC();

    public static native String SCAL();

    public static native String SCAU();

    public static native String SCAVV(String string);

    public static native String SCAD(String string);

    public static native String XPA3();

    public static native String XPA1();

    public static native String XPA2();

    public static native String SCAF();

    public static native String SCAMC();

    public static native String SCAFA();

    public static native String SCASC();

    public static native String SCAV(String string);

    public static native String URLTRCK();

    public static native String SCAP();

    public static native String TMDBW1920();

    public static native String TMDBW600();

}
