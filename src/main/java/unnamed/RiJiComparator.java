/*
 * Sorts diary beans by their file names.
 */
package unnamed;

import cn.jointly.primary.exam.riji.RiJiBean;

import java.util.Comparator;

/**
 * Orders diary entries by file name.
 */
public class RiJiComparator implements Comparator<RiJiBean> {
    public final AppSettings settings;

    public RiJiComparator(AppSettings settings) {
        this.settings = settings;
    }

    @Override
    public int compare(RiJiBean a, RiJiBean b) {
        // Plain String comparison, so the order is case-sensitive by UTF-16 code unit, for example
        // "B" before "a".
        return a.getFileName().compareTo(b.getFileName());
    }
}
