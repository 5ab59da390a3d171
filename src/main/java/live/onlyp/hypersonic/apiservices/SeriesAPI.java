/*
 * Holds one series listing as read by Gson, mostly raw strings with a few numeric fields. The
 * backdrop_path list goes through EmptyStringAsNullTypeAdapter, so a feed that sends an empty
 * string in place of an array yields null instead of a parse error. Every other field uses Gson's
 * default field-name mapping.
 */
package live.onlyp.hypersonic.apiservices;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;
import java.util.List;

public class SeriesAPI {

	/**
	 * Without the adapter, Gson would reject "" here because it expects a JSON array for a List.
	 */
	@JsonAdapter(EmptyStringAsNullTypeAdapter.class)
	private List<String> backdrop_path;
	private String cast;
	private String category_id;
	private String cover;
	private String director;
	private String episode_run_time;
	private String genre;
	private String last_modified;
	private String name;
	private int num;
	private String plot;
	/**
	 * Two ratings are kept, this text form and the float rating_5based, and nothing converts
	 * between them.
	 */
	private String rating;
	private float rating_5based;

	/**
	 * Spelled in camelCase, so the JSON key read for it is releaseDate rather than a snake_case
	 * name.
	 */
	private String releaseDate;

	private int series_id;

	private String youtube_trailer;

	public SeriesAPI() {
		super();
	}

	public List<String> getBackdrop_path() {
		return backdrop_path;
	}

	public String getCast() {
		return cast;
	}

	public String getCategory_id() {
		return category_id;
	}

	public String getCover() {
		return cover;
	}

	public String getDirector() {
		return director;
	}

	public String getEpisode_run_time() {
		return episode_run_time;
	}

	public String getGenre() {
		return genre;
	}

	public String getLast_modified() {
		return last_modified;
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}

	public String getPlot() {
		return plot;
	}

	public String getRating() {
		return rating;
	}

	public float getRating_5based() {
		return rating_5based;
	}

	public String getReleaseDate() {
		return releaseDate;
	}

	public int getSeries_id() {
		return series_id;
	}

	public String getYoutube_trailer() {
		return youtube_trailer;
	}

	public void setBackdrop_path(List<String> backdrop_path) {
		this.backdrop_path = backdrop_path;
	}

	public void setCast(String cast) {
		this.cast = cast;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setDirector(String director) {
		this.director = director;
	}

	public void setEpisode_run_time(String episode_run_time) {
		this.episode_run_time = episode_run_time;
	}

	public void setGenre(String genre) {
		this.genre = genre;
	}

	public void setLast_modified(String last_modified) {
		this.last_modified = last_modified;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setPlot(String plot) {
		this.plot = plot;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public void setRating_5based(float rating_5based) {
		this.rating_5based = rating_5based;
	}

	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}

	public void setSeries_id(int series_id) {
		this.series_id = series_id;
	}

	public void setYoutube_trailer(String youtube_trailer) {
		this.youtube_trailer = youtube_trailer;
	}

	public static final class EmptyStringAsNullTypeAdapter<T> implements JsonDeserializer<T> {
		private EmptyStringAsNullTypeAdapter() {
		}

		@Override
		public T deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonPrimitive()) {
				JsonPrimitive primitive = json.getAsJsonPrimitive();
				if (primitive.isString() && primitive.getAsString().isEmpty()) {
					return null;
				}
			}
			return context.deserialize(json, type);
		}
	}
}
