/*
 * Holds one live channel's listing fields as plain getters and setters with no checks, so unset
 * int fields read as 0 and String fields as null. Field names keep their snake_case spelling, so a
 * mapper that keys on field names reads keys such as stream_id and epg_channel_id unchanged.
 */
package live.onlyp.hypersonic.apiservices;

public class ChannelAPI {

	private String category_id;
	private String epg_channel_id;
	private String name;
	private int num;
	private String stream_icon;
	/**
	 * Numeric id, unlike category_id, which is held as text.
	 */
	private int stream_id;

	public ChannelAPI() {
		super();
	}

	public String getCategory_id() {
		return category_id;
	}

	public String getEpg_channel_id() {
		return epg_channel_id;
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}

	public String getStream_icon() {
		return stream_icon;
	}

	public int getStream_id() {
		return stream_id;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	public void setEpg_channel_id(String epg_channel_id) {
		this.epg_channel_id = epg_channel_id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setStream_icon(String stream_icon) {
		this.stream_icon = stream_icon;
	}

	public void setStream_id(int stream_id) {
		this.stream_id = stream_id;
	}
}
