package strings;

/**
 * Stand-in for the string-hiding library the app was built with. The real library turns the byte
 * arrays the code carries into its hidden texts; those texts stay hidden here, so this stand-in
 * decodes nothing and answers an empty string for every array.
 */
public final class ByteStringDecoder {
    private ByteStringDecoder() {
    }

    public static String decode(byte[] bytes) {
        return "";
    }
}
