/*
 * Models the root tv element of an XML programme guide, collecting its channel children into
 * EPGAPIChannel objects and its programme children into EpgAPIEntry objects.
 */
package live.onlyp.hypersonic.apiservices;

import androidx.annotation.Keep;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "tv", strict = false)
@Keep
public class EpgAPI
{
	/**
	 * Inline means channel elements sit directly under tv with no wrapping list element, and
	 * unknown siblings are skipped because the root is not strict.
	 */
	@ElementList(inline = true, entry = "channel")
	private List<EPGAPIChannel> channel;

	@ElementList(entry = "programme", inline = true)
	private List<EpgAPIEntry> programme;

	public EpgAPI() {
		super();
	}

	public List<EPGAPIChannel> getChannel() {
		return channel;
	}

	public List<EpgAPIEntry> getProgramme() {
		return programme;
	}

	public void setChannel(List<EPGAPIChannel> channel) {
		this.channel = channel;
	}

	public void setProgramme(List<EpgAPIEntry> programme) {
		this.programme = programme;
	}

}
