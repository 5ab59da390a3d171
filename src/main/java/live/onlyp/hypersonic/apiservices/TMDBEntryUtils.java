/*
 * Decodes a byte array to text, stores it under key in target and returns value unchanged, so the
 * call fits where an int is expected.
 */
package live.onlyp.hypersonic.apiservices;

import strings.ByteStringDecoder;

public abstract class TMDBEntryUtils {

    public static Integer putEntry(byte[] fieldName, TMDBGenreMap target, Integer key, int value) {
        target.put(key, ByteStringDecoder.decode(fieldName));
        return value;
    }
}
