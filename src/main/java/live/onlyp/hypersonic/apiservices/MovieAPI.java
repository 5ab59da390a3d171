/*
 * Holds one movie listing's fields as plain getters and setters with no checks, so unset numbers
 * read as 0 and text as null. Field names stay in snake_case, like the other listing classes in
 * this package.
 */
package live.onlyp.hypersonic.apiservices;

public class MovieAPI {

	/**
	 * Kept as raw text; nothing here parses it into a date or a number.
	 */
	private String added;

	private String category_id;

	private String container_extension;

	private String name;

	private int num;

	/**
	 * A float only, whereas SeriesAPI also keeps a separate text rating.
	 */
	private float rating_5based;

	private String stream_icon;

	private int stream_id;

	public MovieAPI() {
		super();
	}

	public String getAdded() {
		return added;
	}

	public String getCategory_id() {
		return category_id;
	}

	public String getContainer_extension() {
		return container_extension;
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}

	public float getRating_5based() {
		return rating_5based;
	}

	public String getStream_icon() {
		return stream_icon;
	}

	public int getStream_id() {
		return stream_id;
	}

	public void setAdded(String added) {
		this.added = added;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	public void setContainer_extension(String container_extension) {
		this.container_extension = container_extension;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setRating_5based(float rating_5based) {
		this.rating_5based = rating_5based;
	}

	public void setStream_icon(String stream_icon) {
		this.stream_icon = stream_icon;
	}

	public void setStream_id(int stream_id) {
		this.stream_id = stream_id;
	}
}
