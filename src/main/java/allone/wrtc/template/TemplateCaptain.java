/*
 * Fronts template storage for the chart, choosing between a file-backed store and a path-based
 * store and forwarding each TemplateManager call to one of them. Instances come only from the
 * static factory, which records each one in a shared weak-reference list. When a file-backed
 * instance creates, modifies or deletes a template, every other live instance with a file store
 * reloads its templates so they stay in step. Without a file, most reads and edits fall back to
 * the path store, while creation and the permission checks report false, deletion does nothing and
 * the template-array getters return null.
 */
package allone.wrtc.template;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TemplateCaptain implements TemplateManager,Serializable
{
    
    /**
     * Fixed so that serialized instances stay readable while the fields remain compatible.
     */
    private static final long serialVersionUID = 3582147513313270043L;
    /**
     * Null when the instance was built with a null file; nearly every method tests it to pick
     * which store answers.
     */
    private FileTemplateStore fileManager;
    private UrlTemplateStore pathManager;
    /**
     * Every instance built by the factory is added here through a weak reference, and cleared
     * entries are dropped when a new instance is built. The list is static, so it is not
     * serialized with an instance.
     */
    private static List templateList=new ArrayList();
    
    /**
     * Builds the instance first, then drops list entries whose instance has been garbage
     * collected, then adds a weak reference to the new one. The list therefore grows only with
     * instances that are still reachable, and it never keeps an instance alive by itself.
     */
    public static TemplateCaptain getTemplateCaptain(File file)
    {
        TemplateCaptain temp=new TemplateCaptain(file);
        for (Iterator iter = templateList.iterator(); iter.hasNext();)
        {
            if(((WeakReference) iter.next()).get()==null) iter.remove();
        }
        templateList.add(new WeakReference(temp));
        return temp;
    }
    
   
    /**
     * Private, so every instance has to pass through the factory and be registered in the shared
     * list.
     */
    private TemplateCaptain(File file)
    {
        if(file!=null)
        {
            fileManager=new FileTemplateStore(file);  
        }
        // Created in every case because addTempletePath always feeds it, even when a file store
        // exists.
        pathManager=new UrlTemplateStore();
    }
    
    /**
     * Always goes to the path store, even when a file store exists and would answer the other
     * calls.
     */
    public void addTempletePath(String path,WrtcTemplatePathNode value)
    {
        pathManager.addTempletePath(path,value);
    }
    
    public boolean createTemplate(String name, TemplateStudiesInfo[] studyArray,
            TemplateCanvasInfo canvasInfo, TemplateDefaultStudies lineStudyList)
    {
       // With no file store the call returns false without writing anything.
       boolean result=fileManager==null?false:fileManager.createTemplate(name,studyArray,canvasInfo,lineStudyList);
       if(result)
       {
           // Only after a successful write do the other live instances with a file store reload,
           // so they see the new template. This instance is skipped because its own store already
           // made the change, and cleared references yield null and are passed over here but
           // removed only by the factory.
           for (Iterator iter = templateList.iterator(); iter.hasNext();)
           {
            TemplateCaptain manager = (TemplateCaptain) ((WeakReference) iter.next()).get();
            if(manager!=null && manager!=this && manager.fileManager!=null) manager.fileManager.reloadTemplates();
           }
            
       }
       return result;
    }
    
    public void deleteTemplate(String name)
    {
        
        // Unlike create and modify, other instances reload whenever a file store exists, because
        // deleteTemplate returns no result to test.
        if(fileManager!=null)
        {
            fileManager.deleteTemplate(name);
            for (Iterator iter = templateList.iterator(); iter.hasNext();)
            {
             TemplateCaptain manager = (TemplateCaptain) ((WeakReference) iter.next()).get();
             if(manager!=null && manager!=this && manager.fileManager!=null)
             {
                manager.fileManager.reloadTemplates();
             }
            }
        }
    }
    
    public TemplateInfoNode getSelectedTemplate()
    {
      // The file store answers whenever it exists; the path store is consulted only when no file
      // was given.
      return fileManager==null?pathManager.getSelectedTemplate():fileManager.getSelectedTemplate();
    }
    
    public boolean isCanCreateTemplete()
    {
        // The creation, deletion and modification checks answer false without a file store; the
        // path store is never asked.
        return fileManager==null?false:fileManager.isCanCreateTemplete();
    }

    public boolean isCanDeleteTemplete(String name)
    {
      return fileManager==null?false:fileManager.isCanDeleteTemplete(name);
    }
    
    public boolean isCanModify(String name)
    {
      return fileManager==null?false:fileManager.isCanModify(name);
    }

    public boolean isInitSucceed()
    {
      return fileManager==null?pathManager.isInitSucceed():fileManager.isInitSucceed();
    }

    public TemplateCanvasInfo loadCanvasInfo(String name)
    {
       return fileManager==null?pathManager.loadCanvasInfo(name):fileManager.loadCanvasInfo(name);
    }
    
    public TemplateDefaultStudies loadStudiesList(String name)
    {
      return fileManager==null?pathManager.loadStudiesList(name):fileManager.loadStudiesList(name);
    }
    
    public TemplateStudiesInfo loadStudies(String name)
    {
        return fileManager==null?pathManager.loadStudies(name):fileManager.loadStudies(name);
    }

    public TemplateStudiesInfo[] loadStudiesCfg(String name)
    {
        return fileManager==null?pathManager.loadStudiesCfg(name):fileManager.loadStudiesCfg(name);
    }
    
    public void setTemplateStudyInfo(TemplateStudiesInfo studies)
    {
        if(fileManager==null)
        {
            pathManager.setTemplateStudyInfo(studies);
        }
        else
        {
            fileManager.setTemplateStudyInfo(studies);
        }
    }
    
    public boolean setToDefaultTemplate()
    {
        if(fileManager==null)
        {
            return pathManager.setToDefaultTemplate();
        }
        else
        {
            return fileManager.setToDefaultTemplate();
        }
    }
    
    public String[] getSystemTemplateNames()
    {
        if(fileManager==null)
        {
            return pathManager.getSystemTemplateNames();
        }
        else
        {
            return fileManager.getSystemTemplateNames();
        }
    }

    public TemplateInfoNode getTemplateInfo(String name)
    {
        if(fileManager==null)
        {
            return pathManager.getTemplateInfo(name);
        }
        else
        {
            return fileManager.getTemplateInfo(name);
        }
    }
    
    public String[] getTemplateNames()
    {
        if(fileManager==null)
        {
            return pathManager.getTemplateNames();
        }
        else
        {
            return fileManager.getTemplateNames();
        }
    }

    public String[] getUserDefineTemplateNames()
    {
        if(fileManager==null)
        {
            return pathManager.getUserDefineTemplateNames();
        }
        else
        {
            return fileManager.getUserDefineTemplateNames();
        }
    }

    public boolean modifyTemplate(String name, TemplateStudiesInfo[] infos,
            TemplateCanvasInfo canvas, TemplateDefaultStudies studies)
    {
        if(fileManager==null)
        {
            // Without a file store the edit goes to the path store and no other instance is
            // reloaded.
            return pathManager.modifyTemplate(name,infos,canvas,studies);
        }
        else
        {
            // With a file store, other instances reload only when this write succeeded.
            boolean result=fileManager.modifyTemplate(name,infos,canvas,studies);
            if(result)
            {
                for (Iterator iter = templateList.iterator(); iter.hasNext();)
                {
                 TemplateCaptain manager = (TemplateCaptain) ((WeakReference) iter.next()).get();
                 if(manager!=null && manager!=this && manager.fileManager!=null)
                 {
                    manager.fileManager.reloadTemplates();
                 }
                }
               
            }
            return result;
        }
    }
    
    public boolean setSelectedTemplate(String name)
    {
        if(fileManager==null)
        {
            return pathManager.setSelectedTemplate(name);
        }
        else
        {
            return fileManager.setSelectedTemplate(name);
        }
    }
    
    public TemplateCanvasInfo loadDefaultCanvasInfo()
    {
        if(fileManager==null)
        {
            return pathManager.loadDefaultCanvasInfo();
        }
        else
        {
            return fileManager.loadDefaultCanvasInfo();
        }
    }

    public TemplateStudiesInfo[] loadDefaultStudiesCfg()
    {
        if(fileManager==null)
        {
            return pathManager.loadDefaultStudiesCfg();
        }
        else
        {
            return fileManager.loadDefaultStudiesCfg();
        }
    }
    
    public TemplateDefaultStudies loadDefaultStudiesList()
    {
        if(fileManager==null)
        {
            return pathManager.loadDefaultStudiesList();
        }
        else
        {
            return fileManager.loadDefaultStudiesList();
        }
    }
    
    public TemplateInfoNode[] getSystemTemplateArray()
    {
        // Returns null rather than an empty array when there is no file store, whereas
        // getSystemTemplateNames falls back to the path store; callers must check for null.
        if(fileManager!=null)
        {
            return fileManager.getSystemTemplates();
        }
        else return null;
    }
    
    public TemplateInfoNode[] getUserDefineTemplateArray()
    {
        if(fileManager!=null)
        {
            return fileManager.getUserTemplates();
        }
        else return null;
    }
    
   
}
