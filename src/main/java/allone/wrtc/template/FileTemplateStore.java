/*
 * Keeps templates as directories under a root folder that holds system, user and temp subfolders.
 * Each template directory holds Java-serialized objects: one canvas info file, one default-studies
 * file, and one file per study named by its ID with a STUDIES extension. Construction creates the
 * folders and scans the system and user subfolders into name-to-node maps. It then picks the
 * selected template from a node serialized in default.wrtc, falling back to a system template. The
 * studies cache holds study settings that replace stored ones on read, and modifyTemplate writes
 * all of them out. Reads and writes go through readObject and writeObject, which report failure as
 * null or false instead of throwing.
 */
package allone.wrtc.template;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

class FileTemplateStore implements TemplateManager {
   private static final String DEFAULT_TEMPLATE_FILE = "default.wrtc";
   private static final String CANVAS_INFO_FILE = "TEMPLATE.CANVASINFO";
   private static final String DEFAULT_STUDIES_FILE = "TEMPLATE.DEFAULTSTUDIES";
   private static final String STUDIES_EXTENSION = "STUDIES";
   private static final String SYSTEM_DIR_NAME = "system";
   private static final String USER_DIR_NAME = "user";
   private static final String TEMP_DIR_NAME = "temp";
   /**
    * Becomes true only after setupDirectories finds or creates the root. Until then, listing and
    * loading methods return null or false.
    */
   private boolean initialized = false;
   /**
    * Maps study ID to TemplateStudiesInfo. Entries take precedence over files in loadStudies and
    * loadStudiesCfg, and every entry is written by modifyTemplate.
    */
   private HashMap studiesCache;
   private File systemDir;
   private File tempDir;
   private File rootDir;
   private File userDir;
   /**
    * Maps names to nodes for both system and user templates. The user loader runs second and does
    * not clear this map, so a user template replaces a system template of the same name.
    */
   private HashMap templateNodes;
   private TemplateInfoNode selectedNode;
   private HashMap systemTemplates;
   private HashMap userTemplates;

   /**
    * Before registering, any studies already stored for this name are merged into the cache
    * without replacing cached entries. The name is then registered as a user template in both
    * maps, because modifyTemplate looks it up there. For a new name its directory does not exist
    * yet, so modifyTemplate creates it before writing.
    */
   public boolean createTemplate(String name, TemplateStudiesInfo[] studies, TemplateCanvasInfo canvasInfo, TemplateDefaultStudies defaultStudies) {
      TemplateStudiesInfo[] existing = this.loadStudiesCfg(name);
      if (existing != null) {
         for(int i = 0; i < existing.length; ++i) {
            if (!this.studiesCache.containsKey(existing[i].getID())) {
               this.studiesCache.put(existing[i].getID(), existing[i]);
            }
         }
      }

      // Path "user" makes templateDirPath resolve to root/user/name/.
      TemplateInfoNode node = new TemplateInfoNode("user", name);
      this.templateNodes.put(name, node);
      this.userTemplates.put(name, node);
      return this.modifyTemplate(name, studies, canvasInfo, defaultStudies);
   }

   /**
    * Ignores the mkdirs result and returns the same node.
    */
   private TemplateInfoNode ensureDirectory(TemplateInfoNode node) {
      String path = this.templateDirPath(node);
      (new File(path)).mkdirs();
      return node;
   }

   /**
    * Depth-first, because File.delete fails on a directory that still has children.
    */
   private void deleteRecursively(File file) {
      if (file.exists()) {
         if (file.isDirectory()) {
            File[] children = file.listFiles();

            for(int i = 0; i < children.length; ++i) {
               this.deleteRecursively(children[i]);
            }

            // Runs only after every child has been removed.
            file.delete();
         } else {
            file.delete();
         }
      }
   }

   /**
    * A null name is ignored. An unknown name yields a null node, which deleteTemplateDir skips.
    * The directory comes from the node's own path, so system templates are deleted the same way as
    * user ones.
    */
   public void deleteTemplate(String name) {
      if (name != null) {
         TemplateInfoNode node = (TemplateInfoNode)this.templateNodes.remove(name);
         this.deleteTemplateDir(node);
      }
   }

   private void deleteTemplateDir(TemplateInfoNode node) {
      if (node != null) {
         String path = this.templateDirPath(node);
         this.deleteRecursively(new File(path));
         // Rebuilds all three maps from disk, so the deleted name also leaves userTemplates and
         // systemTemplates.
         this.reloadTemplates();
      }
   }

   public TemplateInfoNode getSelectedTemplate() {
      return this.selectedNode;
   }

   /**
    * Also clears templateNodes, so it must run before loadUserTemplates, which only adds entries.
    * reloadTemplates and setupDirectories keep that order.
    */
   private void loadSystemTemplates() {
      TemplateInfoNode[] nodes = this.listTemplateNodes();
      this.systemTemplates.clear();
      this.templateNodes.clear();
      if (nodes != null && nodes.length != 0) {

         for(int i = 0; i < nodes.length; ++i) {
            if ("system".equalsIgnoreCase(nodes[i].getPath())) {
               this.systemTemplates.put(nodes[i].getTemplateName(), nodes[i]);
               this.templateNodes.put(nodes[i].getTemplateName(), nodes[i]);
            }
         }

      }
   }

   public TemplateInfoNode[] getSystemTemplates() {
      return (TemplateInfoNode[])this.systemTemplates.values().toArray(new TemplateInfoNode[0]);
   }

   public String[] getSystemTemplateNames() {
      return (String[])this.systemTemplates.keySet().toArray(new String[0]);
   }

   /**
    * Returns null before initialization. System subdirectories come first, then user ones, and
    * plain files at those levels are skipped.
    */
   public TemplateInfoNode[] listTemplateNodes() {
      if (!this.initialized) {
         return null;
      } else {
         ArrayList nodes = new ArrayList();
         File[] files = this.systemDir.listFiles();

         int i;
         for(i = 0; i < files.length; ++i) {
            if (files[i].isDirectory()) {
               nodes.add(new TemplateInfoNode("system", files[i].getName()));
            }
         }

         files = this.userDir.listFiles();

         for(i = 0; i < files.length; ++i) {
            if (files[i].isDirectory()) {
               nodes.add(new TemplateInfoNode("user", files[i].getName()));
            }
         }

         return (TemplateInfoNode[])nodes.toArray(new TemplateInfoNode[0]);
      }
   }

   /**
    * The order follows HashMap iteration of templateNodes; the LinkedHashSet only carries that
    * order into the array.
    */
   public String[] getTemplateNames() {
      LinkedHashSet names = new LinkedHashSet();
      names.addAll(this.templateNodes.keySet());
      return (String[])names.toArray(new String[0]);
   }

   /**
    * With root "/t" and node ("user", "A"), the result is "/t/user/A/" using the platform
    * separator. The trailing separator lets callers append a file name directly.
    */
   private String templateDirPath(TemplateInfoNode node) {
      return this.rootDir.getPath() + File.separator + node.getPath() + File.separator + node.getTemplateName() + File.separator;
   }

   private void loadUserTemplates() {
      TemplateInfoNode[] nodes = this.listTemplateNodes();
      this.userTemplates.clear();
      if (nodes != null && nodes.length != 0) {

         for(int i = 0; i < nodes.length; ++i) {
            if ("user".equalsIgnoreCase(nodes[i].getPath())) {
               this.userTemplates.put(nodes[i].getTemplateName(), nodes[i]);
               this.templateNodes.put(nodes[i].getTemplateName(), nodes[i]);
            }
         }

      }
   }

   public TemplateInfoNode[] getUserTemplates() {
      return (TemplateInfoNode[])this.userTemplates.values().toArray(new TemplateInfoNode[0]);
   }

   public String[] getUserDefineTemplateNames() {
      return (String[])this.userTemplates.keySet().toArray(new String[0]);
   }

   /**
    * Needs a non-null rootDir. The no-arg constructor passes null, which leaves the store
    * uninitialized and isInitSucceed false.
    */
   private void setupDirectories() {
      if (this.rootDir != null) {
         if (this.rootDir.exists() || this.rootDir.mkdirs()) {
            if (this.rootDir.isDirectory()) {
               this.systemDir = new File(this.rootDir.getPath() + File.separator + "system" + File.separator);
               this.userDir = new File(this.rootDir.getPath() + File.separator + "user" + File.separator);
               this.tempDir = new File(this.rootDir.getPath() + File.separator + "temp" + File.separator);
               if (!this.systemDir.exists()) {
                  this.systemDir.mkdirs();
               }

               if (!this.userDir.exists()) {
                  this.userDir.mkdirs();
               }

               if (!this.tempDir.exists()) {
                  this.tempDir.mkdirs();
               }

               // Must be set before the loaders run, because listTemplateNodes returns null while
               // this flag is false.
               this.initialized = true;
               this.loadSystemTemplates();
               this.loadUserTemplates();
               // Runs last because its fallback reads systemTemplates, which is filled just above.
               this.loadDefaultTemplate();
            }
         }
      }
   }

   public void reloadTemplates() {
      this.loadSystemTemplates();
      this.loadUserTemplates();
   }

   public boolean isCanCreateTemplete() {
      return true;
   }

   public boolean isCanDeleteTemplete(String name) {
      return true;
   }

   public boolean isCanModify(String name) {
      return true;
   }

   public boolean isInitSucceed() {
      return this.initialized;
   }

   /**
    * Only the exact strings "system" and "user" are accepted here, unlike the case-insensitive
    * loaders. Only the template directory's existence is checked, not the files inside it.
    */
   private boolean templateExists(TemplateInfoNode node) {
      if (!this.initialized) {
         return false;
      } else if (node != null && node.getPath() != null) {
         File baseDir = null;
         if (node.getPath().equals("system")) {
            baseDir = this.systemDir;
         } else {
            if (!node.getPath().equals("user")) {
               return false;
            }

            baseDir = this.userDir;
         }

         File templateDir = new File(baseDir.getPath() + File.separator + node.getTemplateName() + File.separator);
         return templateDir.exists();
      } else {
         return false;
      }
   }

   public TemplateCanvasInfo loadCanvasInfo(String name) {
      if (this.initialized && name != null) {
         TemplateInfoNode node = (TemplateInfoNode)this.templateNodes.get(name);
         if (node == null) {
            return null;
         } else {
            // If the directory is gone, this resets the default selection and clears the study
            // cache. The read below still uses the requested node's path, so it yields null when
            // the file is absent.
            if (!this.templateExists(node)) {
               this.loadDefaultTemplate();
            }

            try {
               String path = this.templateDirPath(node) + "TEMPLATE.CANVASINFO";
               return (TemplateCanvasInfo)this.readObject(new File(path));
            } catch (Exception e) {
               return null;
            }
         }
      } else {
         return null;
      }
   }

   /**
    * A null name finds no entry in the HashMap and returns null. Otherwise it follows the same
    * pattern as loadCanvasInfo.
    */
   public TemplateDefaultStudies loadStudiesList(String name) {
      if (!this.initialized) {
         return null;
      } else {
         TemplateInfoNode node = (TemplateInfoNode)this.templateNodes.get(name);
         if (node == null) {
            return null;
         } else {
            if (!this.templateExists(node)) {
               this.loadDefaultTemplate();
            }

            try {
               String path = this.templateDirPath(node) + "TEMPLATE.DEFAULTSTUDIES";
               return (TemplateDefaultStudies)this.readObject(new File(path));
            } catch (Exception e) {
               return null;
            }
         }
      }
   }

   /**
    * Collects every *.STUDIES file in the template directory, in the order listFiles returns them.
    * Unreadable files are skipped. A missing directory makes listFiles return null, which gives an
    * empty array.
    */
   public TemplateStudiesInfo[] loadStudiesCfg(String name) {
      if (!this.initialized) {
         return null;
      } else {
         TemplateInfoNode node = (TemplateInfoNode)this.templateNodes.get(name);
         if (node == null) {
            return null;
         } else {
            if (!this.templateExists(node)) {
               this.loadDefaultTemplate();
            }

            String path = this.templateDirPath(node);
            File dir = new File(path);
            File[] files = dir.listFiles(new StudiesFileFilter(this));
            ArrayList result = new ArrayList();
            if (files != null) {
               for(int i = 0; i < files.length; ++i) {
                  TemplateStudiesInfo info = (TemplateStudiesInfo)this.readObject(files[i]);
                  if (info != null) {
                     // cached study settings take precedence over the stored ones
                     if (this.studiesCache.containsKey(info.getID())) {
                        result.add(this.studiesCache.get(info.getID()));
                     } else {
                        result.add(info);
                     }
                  }
               }
            }

            return (TemplateStudiesInfo[])result.toArray(new TemplateStudiesInfo[0]);
         }
      }
   }

   /**
    * Looks in the selected template, not a named one. For id "MA" it reads ".../MA.STUDIES" unless
    * the cache already holds "MA". readObject already turns I/O errors into null, so this catch
    * mainly sees a ClassCastException when the file holds another type.
    */
   public TemplateStudiesInfo loadStudies(String id) {
      if (!this.initialized) {
         return null;
      } else if (this.selectedNode == null) {
         return null;
      } else {
         if (!this.templateExists(this.selectedNode)) {
            this.loadDefaultTemplate();
         }

         if (this.studiesCache.containsKey(id)) {
            return (TemplateStudiesInfo)this.studiesCache.get(id);
         } else {
            try {
               String path = this.templateDirPath(this.selectedNode) + id + "." + "STUDIES";
               return (TemplateStudiesInfo)this.readObject(new File(path));
            } catch (Exception e) {
               e.printStackTrace();
               return null;
            }
         }
      }
   }

   public TemplateInfoNode getTemplateInfo(String name) {
      return (TemplateInfoNode)this.templateNodes.get(name);
   }

   /**
    * Requires all four arguments, a registered name and canvasInfo.notNull(); otherwise nothing is
    * written. The given studies are merged into the cache, and then every cached study is written
    * into this template's directory, including entries set earlier through setTemplateStudyInfo.
    */
   public boolean modifyTemplate(String name, TemplateStudiesInfo[] studies, TemplateCanvasInfo canvasInfo, TemplateDefaultStudies defaultStudies) {
      TemplateInfoNode node = this.getTemplateInfo(name);
      if (canvasInfo != null && defaultStudies != null && studies != null && node != null) {
         if (!canvasInfo.notNull()) {
            return false;
         } else {
            if (!this.templateExists(node)) {
               this.ensureDirectory(node);
            }

            String dirPath = this.templateDirPath(node);

            int i;
            for(i = 0; i < studies.length; ++i) {
               TemplateStudiesInfo info = studies[i];
               this.studiesCache.put(info.getID(), info);
            }

            TemplateStudiesInfo[] allStudies = (TemplateStudiesInfo[])this.studiesCache.values().toArray(new TemplateStudiesInfo[0]);
            boolean saved = true;

            for(i = 0; i < allStudies.length; ++i) {
               String studyPath = dirPath + allStudies[i].getID() + "." + "STUDIES";
               // The write comes first in the && expression, so every file is still attempted
               // after a failure. The result is true only if all writes succeed.
               saved = this.writeObject(new File(studyPath), allStudies[i]) && saved;
            }

            String canvasPath = dirPath + "TEMPLATE.CANVASINFO";
            saved = this.writeObject(new File(canvasPath), canvasInfo) && saved;

            String defaultStudiesPath = dirPath + "TEMPLATE.DEFAULTSTUDIES";
            saved = this.writeObject(new File(defaultStudiesPath), defaultStudies) && saved;
            // Refreshes the maps so a newly created directory is listed as a user template.
            this.reloadTemplates();
            return saved;
         }
      } else {
         return false;
      }
   }

   /**
    * Yields null for a missing file, an I/O error or an unknown class. The stream is closed in
    * finally, which also runs after the early return.
    */
   private Object readObject(File file) {
      FileInputStream stream = null;
      Object result = null;

      try {
         stream = new FileInputStream(file);
         result = (new ObjectInputStream(stream)).readObject();
      } catch (Exception e) {
         return null;
      } finally {
         if (stream != null) {
            try {
               stream.close();
            } catch (Exception e) {
            }
         }

      }

      return result;
   }

   /**
    * default.wrtc holds a serialized TemplateInfoNode. If that node's directory exists, it becomes
    * the selection. Otherwise the first system template in map order is selected and saved back to
    * default.wrtc. With no system templates, the selection stays as read, possibly null.
    */
   private void loadDefaultTemplate() {
      File defaultFile = new File(this.rootDir.getPath() + File.separator + "default.wrtc");
      if (!defaultFile.exists()) {
         // migrate a default file stored without extension
         File legacyFile = new File(this.rootDir.getPath() + File.separator + "default");
         if (legacyFile.exists()) {
            // Renames a default file stored without an extension; the result of the rename is not
            // checked.
            legacyFile.renameTo(defaultFile);
         }
      }

      // Stored overrides belong to the previous selection, so they are dropped before the
      // selection changes.
      this.studiesCache.clear();
      if (defaultFile.exists() && defaultFile.isFile()) {
         this.selectedNode = (TemplateInfoNode)this.readObject(defaultFile);
         if (this.templateExists(this.selectedNode)) {
            return;
         }
      }

      TemplateInfoNode[] nodes = this.getSystemTemplates();
      if (nodes != null && nodes.length > 0) {
         this.selectedNode = nodes[0];
         this.setToDefaultTemplate();
      }

   }

   public boolean setSelectedTemplate(String name) {
      TemplateInfoNode node = this.getTemplateInfo(name);
      return this.selectTemplate(node);
   }

   /**
    * An unknown name gives a null node, so templateExists returns false and the selection is
    * unchanged. On success the cache is cleared so overrides do not carry over to the new
    * template.
    */
   public boolean selectTemplate(TemplateInfoNode node) {
      if (!this.templateExists(node)) {
         return false;
      } else {
         this.studiesCache.clear();
         this.selectedNode = node;
         return true;
      }
   }

   /**
    * Held only in memory until modifyTemplate writes it or a selection change clears it.
    */
   public void setTemplateStudyInfo(TemplateStudiesInfo info) {
      this.studiesCache.put(info.getID(), info);
   }

   /**
    * Persists the current selection; with no selection it writes a serialized null.
    */
   public boolean setToDefaultTemplate() {
      File defaultFile = new File(this.rootDir.getPath() + File.separator + "default.wrtc");
      return this.writeObject(defaultFile, this.selectedNode);
   }

   /**
    * Creates or truncates the file. Returns true only when opening, writing and flushing all
    * succeed; a failure while closing is ignored.
    */
   private boolean writeObject(File file, Object value) {
      FileOutputStream stream = null;

      try {
         stream = new FileOutputStream(file);
         ObjectOutputStream objectStream = new ObjectOutputStream(stream);
         objectStream.writeObject(value);
         objectStream.flush();
      } catch (Exception e) {
         return false;
      } finally {
         if (stream != null) {
            try {
               stream.close();
            } catch (Exception e) {
            }
         }

      }

      return true;
   }

   /**
    * rootDir may be null. Initialization then does nothing and the store reports failure through
    * isInitSucceed.
    */
   public FileTemplateStore(File rootDir) {
      this.studiesCache = new HashMap();
      this.rootDir = null;
      this.userDir = null;
      this.templateNodes = new HashMap();
      this.selectedNode = null;
      this.systemTemplates = new HashMap();
      this.userTemplates = new HashMap();

      try {
         this.rootDir = rootDir;
      } catch (Exception e) {
      }

      this.setupDirectories();
   }

   public FileTemplateStore() {
      this((File)null);
   }

   /**
    * Path nodes are not used by the file-based store.
    */
   public void addTempletePath(String name, WrtcTemplatePathNode node) {
   }

   /**
    * These three look up a template literally named "default", not the selected one.
    */
   public TemplateCanvasInfo loadDefaultCanvasInfo() {
      return this.loadCanvasInfo("default");
   }

   public TemplateStudiesInfo[] loadDefaultStudiesCfg() {
      return this.loadStudiesCfg("default");
   }

   public TemplateDefaultStudies loadDefaultStudiesList() {
      return this.loadStudiesList("default");
   }
}
