/*
 * Sorts files by name in descending order; for log names that differ only in a fixed-width
 * timestamp, the newest file comes first.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

class FileNameComparator implements Comparator {
    final LogManager manager;
    FileNameComparator(LogManager manager) {
        this.manager = manager;
    }
    public int compareReverseName(File fileA,File fileB) {
        return fileB.getName().compareTo(fileA.getName());
    }
    @Override
    public int compare(Object objA, Object objB) {
        return this.compareReverseName((File) objA, (File) objB);
    }
}
