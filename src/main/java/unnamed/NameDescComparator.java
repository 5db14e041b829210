/*
 * Orders files by name, descending; for log names sharing a prefix and tag this puts the newest
 * timestamp first.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

class NameDescComparator implements Comparator {
  final FileLogger owner;

  NameDescComparator(FileLogger fileLogger){
    this.owner=fileLogger;
  }
  public int compare(Object o1,Object o2){
    File file1=(File)o1;
    File file2=(File)o2;
    return file2.getName().compareTo(file1.getName());
  }
}
