/*
 * Builds filter on top of accepts: the elements that accepts approves are copied, in their
 * original order, into a new Object array, and a null input returns null; subclasses still supply
 * getName and accepts.
 */
package unnamed;

import java.util.ArrayList;

/**
 * 筛选模型的基础类。用于以继承的方式实现模型，只需要实现接受方法，
 * 就可以实现筛选效果。
 *
 */
public abstract class AbstractFilterModel implements FilterModel2
{
    public Object[] filter(Object[] datas) {
        if(null == datas)
            return null;
        ArrayList<Object> filteredDatas = new ArrayList<Object>(datas.length);
        for(int i=0; i<datas.length; i++) {
            Object data = datas[i];
            if(accepts(data)) {
                filteredDatas.add(data);
            }
        }
        return filteredDatas.toArray();
    }

    /**
     * 对于继承方式的实现，不需要此方法，总是返回null。
     */
    public Object getValue(String propertyName) {
        return null;
    }
}
