package live.onlyp.hypersonic.apiservices;

import java.util.HashMap;

/** TMDB genre id to genre name, filled through TMDBEntryUtils.putEntry. */
public class TMDBEntry$1 extends HashMap<Integer, String> {
}
