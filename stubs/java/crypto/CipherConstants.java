package crypto;

/**
 * Stand-in for a constant of the crypto library the app was built with (also seen as s4.c_2.a and
 * security.CipherConstants). The app reads it under these names into locals it never uses, which
 * forces the library's class initialisation; its value plays no part here.
 */
public final class CipherConstants {
    public static final int value = 0;
    public static final int MODE = value;
    public static final int DEFAULT_MODE = value;
    public static final int DEFAULT = value;

    private CipherConstants() {
    }
}
