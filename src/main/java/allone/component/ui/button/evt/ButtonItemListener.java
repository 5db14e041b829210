/*
 * Single-method listener that receives a BasicButtonItemEvt or any subclass.
 */
package allone.component.ui.button.evt;

import java.util.EventListener;

/**
 * 摘要：按钮事件监听器
 */
public interface ButtonItemListener extends EventListener {
    void itemChanged(BasicButtonItemEvt buttonItemEvent);
}
