package allone.component.ui.button.evt;

/**
 * 摘要：按钮事件监听器子接口
 */
public interface ButtonItemSubListener extends ButtonItemListener {
}
