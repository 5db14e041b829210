package unnamed;

import java.util.EventListener;

/**
 * 十字线开关状态监听类
 */
public interface DrawCrossStateListener extends EventListener {

	/**
	 * 十字线开关状态改变
	 * 
	 * @param drawState
	 *            十字线开关状态 true 十字线显示，false 十字线隐藏
	 */
	void drawCrossStateChanged(boolean drawState);
}
