package unnamed;

import allone.wrtc.frame.comm.PositionInfo;

import java.util.EventListener;

/**
 * 十字线位置变化
 */
public interface CrossLineLocateListener extends EventListener {

	/**
	 * 十字线位置变化
	 * 
	 * @param position
	 *            坐标点
	 */
	void crossLineLocateChanged(PositionInfo position);
}
