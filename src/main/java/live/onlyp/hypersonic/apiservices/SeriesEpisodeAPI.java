/*
 * Describes one series episode as read by Gson, with a nested SeriesEpisodeInfoAPI that holds the
 * episode's movie_image. The info field is routed through InfoAdapterFactory instead of Gson's
 * default reflection, while the other fields map by their names.
 */
package live.onlyp.hypersonic.apiservices;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class SeriesEpisodeAPI {

	public static class SeriesEpisodeInfoAPI {

		/**
		 * Names the JSON key explicitly, though it matches the field name.
		 */
		@SerializedName("movie_image")
		private String movie_image;

		public SeriesEpisodeInfoAPI() {
		}

		public String getMovie_image() {
			return movie_image;
		}

		public void setMovie_image(String movie_image) {
			this.movie_image = movie_image;
		}
	}

	private String container_extension;

	private int episode_num;

	/**
	 * Kept as text, while episode_num is an int.
	 */
	private String id;

	@JsonAdapter(InfoAdapterFactory.class)
	private SeriesEpisodeInfoAPI info;

	private String title;

	public SeriesEpisodeAPI() {
		super();
	}

	public String getContainer_extension() {
		return container_extension;
	}

	public int getEpisode_num() {
		return episode_num;
	}

	public String getId() {
		return id;
	}

	public SeriesEpisodeInfoAPI getInfo() {
		return info;
	}

	public String getTitle() {
		return title;
	}

	public void setContainer_extension(String container_extension) {
		this.container_extension = container_extension;
	}

	public void setEpisode_num(int episode_num) {
		this.episode_num = episode_num;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInfo(SeriesEpisodeInfoAPI info) {
		this.info = info;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
