package unnamed;

import java.io.File;
import java.util.Comparator;

class NameDescComparator implements Comparator {
  final FileLogger owner;

  NameDescComparator(FileLogger fileLogger){
    this.owner=fileLogger;
  }
  /**
   * Reverse name order, newest timestamped log first.
   */
  public int compare(Object o1,Object o2){
    File f1=(File)o1;
    File f2=(File)o2;
    return f2.getName().compareTo(f1.getName());
  }
}
