/*
 * Holds the lock flag of one series category, keyed by its integer id.
 * LockedSeriesCategoryDao_Impl fills and reads these fields.
 */
package live.onlyp.hypersonic.db;

public class LockedSeriesCategory {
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
