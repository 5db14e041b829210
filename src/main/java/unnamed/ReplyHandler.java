/*
 * Base class for handlers that MessageRouter picks by message ID to process a pushed message.
 */
package unnamed;

import allone.quote.terminal.v01.comm.InforFather4QT;

/**
 * 推送处理器
 */
public abstract class ReplyHandler
{
	public abstract void handle(InforFather4QT infor);
}
