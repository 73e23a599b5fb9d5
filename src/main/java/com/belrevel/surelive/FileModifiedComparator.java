/*
 * Sorts File objects newest first by last-modified time.
 */
package com.belrevel.surelive;

import java.io.File;
import java.util.Comparator;

public class FileModifiedComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        File obj1 = (File) o1;
        File obj2 = (File) o2;
        return compareModified(obj1, obj2);
    }

    public int compareModified(File o1, File o2) {
        if (o1.lastModified() == o2.lastModified()) {
            return 0;
        }
        // Example: o1 at 100 and o2 at 200 returns 1, so o2 comes first.
        return o1.lastModified() < o2.lastModified() ? 1 : -1;
    }
}
