/*
 * Reads the JSON episodes object into a map from each season key to its episode list; as a
 * HashMap, it keeps none of the key order from the JSON.
 */
package live.onlyp.hypersonic.apiservices;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class SeriesResponseAPI {

	@SerializedName("episodes")
	private HashMap<String, List<SeriesEpisodeAPI>> seasons;

	public SeriesResponseAPI() {
		super();
	}

	public HashMap<String, List<SeriesEpisodeAPI>> getSeasons() {
		return seasons;
	}

	public void setSeasons(HashMap<String, List<SeriesEpisodeAPI>> seasons) {
		this.seasons = seasons;
	}
}
