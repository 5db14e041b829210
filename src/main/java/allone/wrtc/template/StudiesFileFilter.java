/*
 * Accepts only names ending in ".STUDIES", matched case-sensitively, so the store finds each
 * per-study file.
 */
package allone.wrtc.template;

import java.io.File;
import java.io.FilenameFilter;

class StudiesFileFilter implements FilenameFilter {
   final FileTemplateStore store;

   public boolean accept(File dir, String name) {
      return name.endsWith(".STUDIES");
   }

   StudiesFileFilter(FileTemplateStore store) {
      this.store = store;
   }
}
