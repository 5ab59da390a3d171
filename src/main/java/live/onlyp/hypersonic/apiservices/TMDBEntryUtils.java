package live.onlyp.hypersonic.apiservices;

public abstract class TMDBEntryUtils {

    public static Integer putEntry(byte[] fieldName, TMDBEntry$1 target, Integer key, int value) {
        target.put(key, t1.a_2.a(fieldName));
        return value;
    }
}
