/*
 * Concurrent map from string keys to DoubleParamMap values, backed by a ConcurrentHashMap, with
 * copying and value-based equality.
 */
package allone.wrtc.frame.canvas.guides;

import allone.wrtc.frame.comm.DoubleParamMap;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PropertyMap implements Cloneable{

    private Map map = new ConcurrentHashMap();

    public void put(String key, DoubleParamMap paramMap){

        // ConcurrentHashMap rejects null keys and null values with a NullPointerException.
        map.put(key, paramMap);
    }

    public DoubleParamMap get(String key){
        return (DoubleParamMap) map.get(key);
    }

    public String[] keys(){
        Set keys = map.keySet();
        return (String[]) keys.toArray(new String[]{});
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy gets its own map, but the DoubleParamMap values are shared with the original.
        PropertyMap value = (PropertyMap) super.clone();
        value.map = new ConcurrentHashMap();
        value.map.putAll(map);
        return value;
    }
    @Override
    public boolean equals(Object obj) {
        if(obj == null)return false;
        if(!(obj instanceof PropertyMap)) return false;
        PropertyMap prop = (PropertyMap) obj;
        String[] keys = this.keys();
        // Maps are equal when the key counts match and every key of this map has an equal value in
        // obj. A key missing from obj makes value2 null and returns false.
        if(keys.length != prop.keys().length) return false;
        for(String key : keys){
            DoubleParamMap value1 = this.get(key);
            DoubleParamMap value2 = prop.get(key);
            if(value1 != null || value2 != null){
                if(value1 == null && value2 != null ||
                        value1 != null && value2 == null)return false;
                if(!value1.equals(value2))return false;
            }
        }
        return true;
    }
}
