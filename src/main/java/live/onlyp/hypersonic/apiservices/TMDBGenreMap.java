package live.onlyp.hypersonic.apiservices;

import java.util.HashMap;

/** TMDB genre id to genre name, filled through TMDBEntryUtils.putEntry. */
public class TMDBGenreMap extends HashMap<Integer, String> {
}
