package allone.component.ui.button.group.evt;

/**
 * 摘要：按钮组事件监听器子接口
 */
public interface ButtonGroupAltListener extends ButtonGroupListener {
}
