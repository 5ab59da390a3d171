/*
 * Holds one programme of the XML guide, kept as raw strings: channel, start and stop come from
 * attributes, and title and desc from optional child elements. getStartAsDate and getStopAsDate
 * turn the times into Date objects with one shared formatter, and toString joins raw and parsed
 * values into one line.
 */
package live.onlyp.hypersonic.apiservices;

import androidx.annotation.Keep;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import strings.ByteStringDecoder;

@Root
@Keep
public class EpgAPIEntry {

	@Attribute(name = "channel", required = false)
	private String channelId;

	@Element(name = "desc", required = false)
	private String description;

	/**
	 * One formatter per entry, used by both date getters; it carries no Simple XML annotation,
	 * unlike the fields around it.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat(ByteStringDecoder.decode(new byte[]{}));
	@Attribute(required = false)
	private String start;

	@Attribute(required = false)
	private String stop;

	@Element(name = "title", required = false)
	private String title;

	public EpgAPIEntry() {
		// Intentionally empty
	}

	public String getChannelId() {
		return channelId;
	}

	public String getDescription() {
		return description;
	}

	public String getStart() {
		return start;
	}

	/**
	 * Any parse failure, including a null start, falls back to the current time instead of
	 * throwing, so callers cannot tell a bad value from one equal to now.
	 */
	public Date getStartAsDate() {
		try {
			return sdf.parse(this.start);
		} catch (Exception e) {
			return new Date();
		}
	}

	public String getStop() {
		return stop;
	}

	/**
	 * Same fallback as getStartAsDate: a missing or unparseable stop becomes the current time.
	 */
	public Date getStopAsDate() {
		try {
			return sdf.parse(this.stop);
		} catch (Exception e) {
			return new Date();
		}
	}

	public String getTitle() {
		return title;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public void setStop(String stop) {
		this.stop = stop;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Calls both date getters, so a bad start or stop prints the current time next to the raw
	 * text.
	 */
	@Override
	public String toString() {
		return ByteStringDecoder.decode(new byte[]{})
				+ ByteStringDecoder.decode(new byte[]{})
				+ start + "" + ByteStringDecoder.decode(new byte[]{})
				+ getStartAsDate().toString() + "" + ByteStringDecoder.decode(new byte[]{})
				+ stop + ""
				+ ByteStringDecoder.decode(new byte[]{}) + getStopAsDate().toString() + "" + ByteStringDecoder.decode(new byte[]{}
		)
				+ channelId + "" + ByteStringDecoder.decode(new byte[]{})
				+ title + "" + ByteStringDecoder.decode(new byte[]{})
				+ description + "";
	}
}
