package live.onlyp.hypersonic.db;

import java.util.Date;

/**
 * Date columns are stored as INTEGER milliseconds since the epoch; null stays null.
 */
public class Converters {

    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
