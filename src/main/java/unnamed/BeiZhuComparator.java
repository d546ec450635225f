/*
 * Orders notes by String.compareTo on their file names. The comparison is by UTF-16 code units and
 * case-sensitive, so "B" sorts before "a". Both names must be non-null.
 */
package unnamed;

import cn.jointly.primary.exam.base.bean.BeiZhuBean;

import java.util.Comparator;

/**
 * Orders notes by file name.
 */
public class BeiZhuComparator implements Comparator<BeiZhuBean> {
    public final AppSettings settings;

    public BeiZhuComparator(AppSettings settings) {
        this.settings = settings;
    }

    @Override
    public int compare(BeiZhuBean a, BeiZhuBean b) {
        return a.getFileName().compareTo(b.getFileName());
    }
}
