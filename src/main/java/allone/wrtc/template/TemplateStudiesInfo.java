/*
 * Pairs a study ID with its property map, read through getters. clone copies the map itself, so
 * the copy can gain or lose entries on its own, though the values in it are still shared.
 */
package allone.wrtc.template;

import java.io.Serializable;
import java.util.HashMap;

public class TemplateStudiesInfo implements Serializable,Cloneable
{
   
    private static final long serialVersionUID = 4781603717374080683L;
    private String ID;
    private HashMap properties;
    public TemplateStudiesInfo(String id,HashMap properties)
    {
        this.properties=new HashMap(); 
        this.ID=id;
        // The caller's map is kept as given, so the caller's later changes show here. A null map
        // makes getProperty throw NullPointerException.
        this.properties=properties;
    }
    public String getID()
    {
        return ID;
    }
    
    public HashMap getProperties()
    {
        return properties;
    }
    
    public Object getProperty(String key)
    {
        return properties.get(key);
    }
    
    public Object clone()
    {
        try
        {
            TemplateStudiesInfo tsi=(TemplateStudiesInfo)super.clone();
            tsi.properties=(HashMap)this.properties.clone();
            return tsi;
            
        }
        catch (Exception e)
        {
            
            // If cloning fails, this instance itself is returned.
            return this;
        }
    }
}
