package allone.wrtc.frame.canvas.component;

/**
 * 可以刷新的
 */
public interface Refreshable {
	/**
	 * 局部刷新
	 */
	void refresh();

	/**
	 * 检查是否需要刷新，如果需要就标记为待刷新
	 */
	void checkRefresh();
}
