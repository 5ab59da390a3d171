package live.onlyp.hypersonic.apiservices;

import java.util.List;

/** Gson model of a TMDB movie search answer. */
public class TMDBResponseAPI {

	private int total_results;

	private List<TMDBEntry> results;

	public TMDBResponseAPI() {
		super();
	}

	public int getTotal_results() {
		return total_results;
	}

	public List<TMDBEntry> getResults() {
		return results;
	}
}
