/*
 * Single-method listener that receives a BasicButtonGroupEvt or any subclass.
 */
package allone.component.ui.button.group.evt;

import java.util.EventListener;

/**
 * 摘要：按钮组事件监听器
 */
public interface ButtonGroupListener extends EventListener {
    void groupChanged(BasicButtonGroupEvt groupEvent);
}
