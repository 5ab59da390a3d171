/*
 * Holds one locked-channel-category row as a category id plus a locked flag, with plain accessors
 * and a public string constant.
 */
package live.onlyp.hypersonic.db;

public class LockedChannelCategory {
    public static final String lockedChannelKey = "witSvjqTVaBJtUgE6QNbXZ0ia";
    private int categoryId;
    private boolean locked;

    public int getCategoryId() {
        return categoryId;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
