/*
 * Value object for one feed source: a fixed name, a changeable address and an enabled flag. equals
 * compares name and address but ignores the flag. hashCode uses the name alone, which agrees with
 * equals because equal sources share a name.
 */
package allone.ex01.client.news.source;

/**
 * NewsSource object contains information about an real time news source,
 * it's name and it's address.
 * 
 *
 */
public class NewsSource implements Cloneable{
    private String name = "";
    private String address = "";
    private boolean enabled = false;
    
    /**
     * Sources built with this constructor start disabled.
     */
    public NewsSource(String eName, String address){
        this(eName, address, false);
    }
    
    public NewsSource(String eName, String address, boolean enabled){
        this.name = eName;
        this.address = address;
        this.enabled = enabled;
    }
    
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * @return Returns the address.
     */
    public String getAddress() {
        return address;
    }
    /**
     * @param sourceNURL The address to set.
     */
    public void setAddress(String sourceNURL) {
        this.address = sourceNURL;
    }
    /**
     * @return Returns the sourceName.
     */
    public String getName() {
        return name;
    }
    
    public boolean equals(Object o){
        if(o instanceof NewsSource){
            NewsSource another = (NewsSource)o;
            return another.getName().equals(this.getName())
               && another.getAddress().equals(this.getAddress());
        }else{
            return false;
        }
    }
    
    public int hashCode(){
        return this.name.hashCode();
    }
    
    /**
     * Shallow copy: the name and address strings are shared, which is harmless because strings are
     * immutable. Because the class implements Cloneable, super.clone does not throw here.
     */
    public Object clone(){
        try{
            NewsSource copy = (NewsSource)super.clone();
            copy.enabled = this.isEnabled();
            return copy;
        }catch(CloneNotSupportedException e){
            e.printStackTrace();
            return this;
        }
    }
}
