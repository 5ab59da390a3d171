/*
 * Wraps one list of SeriesEpisodeAPI, the same element type as each season list in
 * SeriesResponseAPI.
 */
package live.onlyp.hypersonic.apiservices;

import java.util.List;

public class SeriesSeasonAPI {

	private List<SeriesEpisodeAPI> episodes;

	public SeriesSeasonAPI() {
		super();
	}

	public List<SeriesEpisodeAPI> getEpisodes() {
		return episodes;
	}

	public void setEpisodes(List<SeriesEpisodeAPI> episodes) {
		this.episodes = episodes;
	}
}
