package live.onlyp.hypersonic.apiservices;

/** Gson model of one TMDB search result. */
public class TMDBEntry {

	private String overview;

	private String backdrop_path;

	private String poster_path;

	public TMDBEntry() {
		super();
	}

	public String getOverview() {
		return overview;
	}

	public String getBackdrop_path() {
		return backdrop_path;
	}

	public String getPoster_path() {
		return poster_path;
	}
}
