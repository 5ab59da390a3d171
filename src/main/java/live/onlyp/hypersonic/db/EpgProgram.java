package live.onlyp.hypersonic.db;

import java.util.Date;

public class EpgProgram {
    private int id;

    /**
     * The XMLTV channel attribute; matches channels.epg_id.
     */
    private String channelId;

    private String title;

    private String description;

    private Date start;

    private Date stop;

    public EpgProgram() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public Date getStop() {
        return stop;
    }

    public void setStop(Date stop) {
        this.stop = stop;
    }
}
