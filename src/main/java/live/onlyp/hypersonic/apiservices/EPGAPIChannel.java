/*
 * Maps one channel element of an XML programme guide through Simple XML annotations: the id
 * attribute and the display-name and icon child elements. Each is optional, so a missing one is
 * left null, and strict=false lets unknown children pass without error.
 */
package live.onlyp.hypersonic.apiservices;

import androidx.annotation.Keep;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "channel", strict = false)
@Keep
class EPGAPIChannel {

	@Attribute(required = false, name = "id")
	private String id;
	@Element(required = false, name = "display-name")
	private String displayName;
	@Element(required = false, name = "icon")
	private String icon;

	public EPGAPIChannel() {
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getIcon() {
		return icon;
	}

	public String getId() {
		return id;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(String id) {
		this.id = id;
	}
}
