/*
 * A channel-viewing record holding a stream id and a long timestamp, which WatchedChannelDao_Impl
 * stores and sorts by.
 */
package live.onlyp.hypersonic.db;

public class WatchedChannel {
  private int streamId;

  private long timestamp;

  public int getStreamId() {
    return streamId;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void setStreamId(int streamId) {
    this.streamId = streamId;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }
}
