/*
 * Holds a label's text and the position where it is placed in canvas space; toString prints them
 * as label=...,locate=....
 */
package allone.wrtc.frame.comm;

public class LabelInfo{

    /**
     * This field is public, static and not final, so a change here affects every reader; nothing
     * in this class reads it.
     */
    public static int defaultScale = 10;
    
    /**
     * 标签在画面空间定位的位置
     */
    protected int locate;
    
    /**
     * 标签值
     */
    protected String label;

    public int getLocate() {
        return locate;
    }

    public void setLocate(int locate) {
        this.locate = locate;
    }
    
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
    
    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("label=");
        sb.append(label);
        sb.append(",");
        sb.append("locate=");
        sb.append(locate);      
        return sb.toString();
    }
}
