package query;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the request parameters of the P2P streaming SDK (com.galvilor, not served).
 */
public class QueryParams {
    public final Map<String, String> values = new LinkedHashMap<>();
}
