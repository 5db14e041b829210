/*
 * Keeps a list of TrendResultListeners through EventListenerUtil, ignoring null on both add and
 * remove.
 */
package allone.wrtc.datastore.trendjudge;

import javax.swing.event.EventListenerList;

import allone.wrtc.datastore.util.EventListenerUtil;

public class TrendListenerSupport {

	/**
	 * Created in the constructor, so it is never null while the other methods run.
	 */
	private EventListenerList listeners;

	/**
	 * 构造函数，用于创建类对象
	 */
	public TrendListenerSupport() {
		super();

		// 初始化监听器集合对象
		initListeners();
	}

	/**
	 * 初始化监听器集合对象 listeners
	 * 
	 */
	private void initListeners() {

		listeners = new EventListenerList();
	}

	/**
	 * 添加结果监听器
	 * 
	 */
	public void addListener(TrendResultListener listener) {

		if (listener != null)
			EventListenerUtil.addListener(listener, TrendResultListener.class,
					listeners);
	}

	/**
	 * 移除结果监听器
	 * 
	 */
	public void removeListener(TrendResultListener listener) {

		if (listener != null)
			EventListenerUtil.removeListener(listener,
					TrendResultListener.class, listeners);
	}

}
