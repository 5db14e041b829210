/*
 * Holds the drawing settings of one data curve: stroke, visibility, and named color and double
 * parameters kept in two concurrent maps. The line's own color lives in colorMap under
 * dataLineKey. getLineColor and setLineColor read and write that entry, and its key also appears
 * among the keys from getAllColorParamKey.
 */
package allone.wrtc.frame.comm;

import java.awt.Color;
import java.awt.Stroke;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 每条数据曲线的参数设置
 */
public class DataLineProperty implements Serializable {

    private static final long serialVersionUID = -6059638219669679852L;
    /**
     * 曲线线宽
     */
    protected Stroke lineStroke;
    
	/**
     * 是否可见
     */
    protected boolean visible = true;
    
    /**
     * 颜色参数
     */
    protected ConcurrentHashMap colorMap = new ConcurrentHashMap();
    
    /**
     * double参数
     */
    protected ConcurrentHashMap doubleParamMap = new ConcurrentHashMap();
    
    /**
     * 数据曲线的key
     */
    protected String dataLineKey;
    
    /**
     * ConcurrentHashMap rejects null keys and values, so a null dataLineKey makes this constructor
     * throw NullPointerException. Each line starts red.
     */
    public DataLineProperty(String dataLineKey){
        this.dataLineKey = dataLineKey;
        colorMap.put(dataLineKey,Color.RED);
    }
    
    public String getDataLineKey() {
        return dataLineKey;
    }

    /**
     * A null key or color throws NullPointerException under the same map rule. Passing dataLineKey
     * as the key replaces the line color.
     */
    public void setColorParam(String colorParamKey,Color color){
        colorMap.put(colorParamKey,color);
    }
    
    public Color getColorParam(String colorParamKey){
        return (Color)colorMap.get(colorParamKey);
    }
    
    /**
     * The cast works because ConcurrentHashMap extends AbstractMap. The array is a snapshot of the
     * keys in map order, not sorted.
     */
    public String[] getAllColorParamKey(){
        return (String[]) ((AbstractMap) colorMap).keySet().toArray(new String[0]);
    }
    
    public String[] getAllDoubelParamKey(){
        return (String[]) ((AbstractMap) doubleParamMap).keySet().toArray(new String[0]);
    }
    
    
    /**
     * Returns null for a key that was never set; values are stored boxed as Double.
     */
    public Double getDoubleParam(String doubleParamKey){
        return (Double)doubleParamMap.get(doubleParamKey);
    }
    
    public void setDoubleParam(String doubleParamKey,double value){
        doubleParamMap.put(doubleParamKey,value);
    }
    
    public Color getLineColor() {
        return (Color)colorMap.get(dataLineKey);
    }

    public void setLineColor(Color color) {
        colorMap.put(dataLineKey,color);
    }

    public Stroke getLineStroke() {
        return lineStroke;
    }

    public void setLineStroke(Stroke lineStroke) {
        this.lineStroke = lineStroke;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
    
}
