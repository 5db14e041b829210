package unnamed;

import allone.wrtc.datastore.guides.GuidesDataType;

import java.util.EventListener;

/**
 * 指标线画线事件监听器
 * 
 */
public interface GuidesListener extends EventListener {

    /**
     * 切换不同种类下总的线条画线时调用.
     * 
     * @param events
     *            各种不同种类下总的线条集合
     */
    void guidesListChanged(GuidesDataType[] events);
}
