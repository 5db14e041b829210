/*
 * Identifies one template by its path and name, with a flag marking a default template. Equality
 * and hash code use only the path and name and both tolerate null, so two nodes that differ only
 * in the default flag are equal and hash alike.
 */
package allone.wrtc.template;

import java.io.Serializable;

public class TemplateInfoNode implements  Serializable
{
    private static final long serialVersionUID = 770027559513306671L;
    protected String path;
    protected String templateName;
   
    protected boolean isDefault;
    /**
     * The two-argument form marks the node as not default.
     */
    public TemplateInfoNode(String path,String templateName)
    {
       this(path,templateName,false);
    }
    public TemplateInfoNode(String path,String templateName,boolean isDefault)
    {
        this.path=path;
        this.templateName=templateName;
     
        this.isDefault=isDefault;
       
    }
    public boolean isDefault()
    {
        return isDefault;
    }
    public String getPath()
    {
        return path;
    }
    
    public String getTemplateName()
    {
        return templateName;
    }
    
    /**
     * Two null parts count as equal, while a null on one side only makes the nodes unequal. For
     * example, ("a", null) equals ("a", null) but not ("a", "x").
     */
    public boolean equals(Object object)
    {
        if(object instanceof TemplateInfoNode)
        {
            String path=((TemplateInfoNode)object).getPath();
            String templateName=((TemplateInfoNode)object).getTemplateName();
            boolean path_=(this.path==null)?(path==null):(path!=null && path.equals(this.path)) || (path!=null && path.equals(this.path));
            boolean templateName_=(this.templateName==null)?(templateName==null):(templateName!=null && templateName.equals(this.templateName))|| (templateName!=null && templateName.equals(this.templateName));
            
            return path_ && templateName_;
        }
        else return false;
    }
    
    public int hashCode()
    {
        // Built as 31 times the path hash plus the name hash, with a null part counting as 0,
        // which keeps it consistent with equals; a node with both parts null hashes to 0.
        int result=(path==null)?0:path.hashCode();
        return 31*result+((templateName==null)?0:templateName.hashCode());
    }
    
    public String toString()
    {
        StringBuilder sb=new StringBuilder("dirName=");
        sb.append(path).append(",templateName");
        sb.append(templateName);
        return sb.toString();
    }
}
