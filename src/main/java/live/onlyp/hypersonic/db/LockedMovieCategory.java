/*
 * Holds a category id and a locked flag with plain accessors, alongside a public string constant,
 * mirroring the channel variant field for field.
 */
package live.onlyp.hypersonic.db;

public class LockedMovieCategory {
    public static final String lockedMovieKey = "A$BLPv?fNcs2QMHBPFoa4Ljpyi6U";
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
