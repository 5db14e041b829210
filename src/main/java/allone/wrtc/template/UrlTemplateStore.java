/*
 * Read-only TemplateManager that fetches serialized template objects from URLs built from
 * registered path nodes. Create, modify, update and delete always return false or do nothing.
 * addTempletePath fills an insertion-ordered map, and the node flagged as default is kept for the
 * loadDefault methods and setToDefaultTemplate. Study overrides set in memory replace fetched
 * studies with the same ID. The selected node decides where loadStudies fetches from, and any
 * fetch failure becomes null.
 */
package allone.wrtc.template;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

class UrlTemplateStore implements TemplateManager {
   private static final String STUDIES_EXTENSION = "STUDIES";
   private static final String CANVAS_INFO_FILE = "TEMPLATE.CANVASINFO";
   private static final String DEFAULT_STUDIES_FILE = "TEMPLATE.DEFAULTSTUDIES";
   /**
    * A LinkedHashMap, so getTemplateNames returns names in registration order.
    */
   private Map templatePaths;
   /**
    * The last registered node flagged as default wins. While this is null, the loadDefault methods
    * return null.
    */
   private WrtcTemplatePathNode defaultPath;
   private TemplateInfoNode selectedNode;
   /**
    * Unlike the file store's cache, this is never cleared, not even when the selection changes.
    */
   private Map studyOverrides;

   public UrlTemplateStore() {
      this.selectedNode = null;
      this.initMaps();
   }

   private void initMaps() {
      this.templatePaths = new LinkedHashMap();
      this.studyOverrides = new HashMap();
   }

   /**
    * Registering an existing name replaces its node but keeps its original position in the
    * LinkedHashMap.
    */
   public void addTempletePath(String name, WrtcTemplatePathNode pathNode) {
      if (pathNode.isDefault()) {
         this.defaultPath = pathNode;
      }

      this.templatePaths.put(name, pathNode);
   }

   public boolean createTemplate(String name, TemplateStudiesInfo[] studies, TemplateCanvasInfo canvasInfo, TemplateDefaultStudies defaultStudies) {
      return false;
   }

   public void deleteTemplate(String name) {
   }

   public TemplateInfoNode getSelectedTemplate() {
      return this.selectedNode;
   }

   public boolean isCanCreateTemplete() {
      return false;
   }

   public boolean isCanDeleteTemplete(String name) {
      return false;
   }

   public boolean isCanModify(String name) {
      return false;
   }

   public boolean isInitSucceed() {
      return true;
   }

   /**
    * The node is found by its key but the URL uses its getTemplateName. No slash is inserted after
    * getPath, so path "base/" and name "A" give "base/A/TEMPLATE.CANVASINFO".
    */
   public TemplateCanvasInfo loadCanvasInfo(String name) {
      WrtcTemplatePathNode pathNode = (WrtcTemplatePathNode)this.templatePaths.get(name);
      if (pathNode == null) {
         return null;
      } else {
         try {
            String url = pathNode.getPath() + pathNode.getTemplateName() + "/" + "TEMPLATE.CANVASINFO";
            return (TemplateCanvasInfo)this.readObject((new URL(url)).openStream());
         } catch (Exception e) {
            return null;
         }
      }
   }

   public TemplateDefaultStudies loadStudiesList(String name) {
      if (name == null) {
         return null;
      } else {
         WrtcTemplatePathNode pathNode = (WrtcTemplatePathNode)this.templatePaths.get(name);
         if (pathNode == null) {
            return null;
         }

         String url = pathNode.getPath() + pathNode.getTemplateName() + "/" + "TEMPLATE.DEFAULTSTUDIES";

         try {
            return (TemplateDefaultStudies)this.readObject((new URL(url)).openStream());
         } catch (Exception e) {
            return null;
         }
      }
   }

   /**
    * Fetches from the selected node's location. An override with the same ID is returned without
    * any fetch.
    */
   public TemplateStudiesInfo loadStudies(String id) {
      if (this.selectedNode == null) {
         return null;
      } else if (this.studyOverrides.containsKey(id)) {
         return (TemplateStudiesInfo)this.studyOverrides.get(id);
      } else {
         try {
            String url = this.selectedNode.getPath() + this.selectedNode.getTemplateName() + "/" + id + "." + "STUDIES";
            return (TemplateStudiesInfo)this.readObject((new URL(url)).openStream());
         } catch (Exception e) {
            return null;
         }
      }
   }

   /**
    * The guide list comes from the node registered under this node's template name, which must
    * itself be a key. Each guide is a study ID fetched from that node's path. A failed fetch skips
    * only that study.
    */
   public TemplateStudiesInfo[] loadStudiesCfg(String name) {
      WrtcTemplatePathNode pathNode = (WrtcTemplatePathNode)this.templatePaths.get(name);
      if (pathNode == null) {
         return null;
      } else {
         WrtcTemplatePathNode guideNode = (WrtcTemplatePathNode)this.templatePaths.get(pathNode.getTemplateName());
         String[] guides = guideNode.getGuides();
         ArrayList result = new ArrayList();
         if (guides != null) {
            for(int i = 0; i < guides.length; ++i) {
               try {
                  String url = guideNode.getPath() + pathNode.getTemplateName() + "/" + guides[i] + "." + "STUDIES";
                  TemplateStudiesInfo info = (TemplateStudiesInfo)this.readObject((new URL(url)).openStream());
                  if (info != null) {
                     if (this.studyOverrides.containsKey(info.getID())) {
                        result.add(this.studyOverrides.get(info.getID()));
                     } else {
                        result.add(info);
                     }
                  }
               } catch (Exception e) {
               }
            }
         }

         return (TemplateStudiesInfo[])result.toArray(new TemplateStudiesInfo[0]);
      }
   }

   public boolean updateTemplate(TemplateInfoNode node, TemplateStudiesInfo[] studies, TemplateCanvasInfo canvasInfo, TemplateDefaultStudies defaultStudies) {
      return false;
   }

   public void setTemplateStudyInfo(TemplateStudiesInfo info) {
      this.studyOverrides.put(info.getID(), info);
   }

   /**
    * Always returns true, even when no default node has been registered and the selection becomes
    * null.
    */
   public boolean setToDefaultTemplate() {
      this.selectedNode = this.defaultPath;
      return true;
   }

   /**
    * Returns null instead of an empty array; the same applies to getUserDefineTemplateNames.
    */
   public String[] getSystemTemplateNames() {
      return null;
   }

   public String[] getTemplateNames() {
      return (String[])this.templatePaths.keySet().toArray(new String[0]);
   }

   public String[] getUserDefineTemplateNames() {
      return null;
   }

   public TemplateInfoNode getTemplateInfo(String name) {
      return (TemplateInfoNode)this.templatePaths.get(name);
   }

   public boolean modifyTemplate(String name, TemplateStudiesInfo[] studies, TemplateCanvasInfo canvasInfo, TemplateDefaultStudies defaultStudies) {
      return false;
   }

   /**
    * Selection needs an exact registered key; it does not check that anything exists at the node's
    * URL.
    */
   public boolean setSelectedTemplate(String name) {
      if (this.templatePaths.containsKey(name)) {
         this.selectedNode = (TemplateInfoNode)this.templatePaths.get(name);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Takes ownership of the stream and closes it in finally. Any read or class error gives null.
    */
   private Object readObject(InputStream stream) {
      Object result = null;

      try {
         result = (new ObjectInputStream(new BufferedInputStream(stream))).readObject();
      } catch (Exception e) {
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
    * The default node's template name must also be a registered key for these lookups to find
    * anything.
    */
   public TemplateCanvasInfo loadDefaultCanvasInfo() {
      return this.defaultPath == null ? null : this.loadCanvasInfo(this.defaultPath.getTemplateName());
   }

   public TemplateStudiesInfo[] loadDefaultStudiesCfg() {
      return this.defaultPath == null ? null : this.loadStudiesCfg(this.defaultPath.getTemplateName());
   }

   public TemplateDefaultStudies loadDefaultStudiesList() {
      return this.defaultPath == null ? null : this.loadStudiesList(this.defaultPath.getTemplateName());
   }
}
