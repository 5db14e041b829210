/*
 * Selects the files purgeOldLogs may delete: regular files ending in .log whose name starts with
 * the given prefix and the current tag, and whose middle part parses with the owner's timestamp
 * format.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

class LogFileFilter implements FileFilter{

  final FileLogger owner;
  private final String prefix;

  LogFileFilter(FileLogger fileLogger,String prefix) {
    this.owner=fileLogger;
    this.prefix = prefix;
  }
  public boolean accept(File f){
    if(!f.isFile())return false;
    String name=f.getName();
    if(!name.endsWith(".log")) return false;
    if(!name.startsWith(prefix+LogFacade.getTag())) return false;
    String dateTxt=name.substring((prefix+LogFacade.getTag()+"_").length(),name.lastIndexOf("."));
    try{
      owner.fileDateFormat.parse(dateTxt);
    }catch(Exception ex){
      // A name that fails to parse prints a trace and is excluded.
      ex.printStackTrace();
      return false;
    }
    return true;
  }
}
