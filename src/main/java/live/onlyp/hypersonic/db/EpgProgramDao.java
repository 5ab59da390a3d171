package live.onlyp.hypersonic.db;

import java.util.List;

public abstract class EpgProgramDao {

    public abstract void insertMultiple(List<EpgProgram> programs);

    public abstract void nukeTable();

    public void updateAll(List<EpgProgram> programs) {
        nukeTable();
        insertMultiple(programs);
    }

    /** The programme of the channel running at the given time (milliseconds), or null. */
    public abstract EpgProgram getCurrent(String channelId, long now);

    /** The first, second and third programmes starting after the given time, or null. */
    public abstract EpgProgram getNext(String channelId, long now);

    public abstract EpgProgram getNext2(String channelId, long now);

    public abstract EpgProgram getNext3(String channelId, long now);
}
