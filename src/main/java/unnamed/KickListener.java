/*
 * Callback interface through which a connection reports its state to a listener: online status,
 * connects and disconnects, heartbeats carrying the server time in seconds, kick-outs by user or
 * system, reconnects, traffic statistics, and quote nodes joining or leaving.
 */
package unnamed;

import allone.QT.v01.DSTS.comm.KickBySysNode;
import allone.QT.v01.DSTS.comm.KickOutNode;

/**
 * 连接状态回调接口
 */
public interface KickListener
{
	public void setOnline(boolean ok);	

	/**
	 * 新连接建立成功后，回调通知
	 */
	public void onConnected();
	
	/**
	 * 连接断开后，回调通知
	 */
	public void onDisconnected();
	/**
	 * 心跳回调接口
	 */
	public void onHeartbeat(long serverSeconds);

	/**
	 * 被踢下线时，回调通知
	 */
	public void onKickedOut(KickOutNode kick);
	/**
	 * 重新连接
	 */
	public void onReconnect();
	/**
	 * 系统踢下线
	 */
	public void onKickedBySystem(KickBySysNode node);

	/**
	 * 网络统计
	 */
	public void onStats(long readBytes, long writeBytes, double readRate);

	/**
	 * 行情节点上线通知
	 */
	public void onQuoteAdded(CqtsNode node);

	/**
	 * 行情节点掉线通知
	 */
	public void onQuoteRemoved(CqtsNode node);
}
