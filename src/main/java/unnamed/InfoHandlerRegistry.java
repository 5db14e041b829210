/*
 * Singleton that routes incoming info messages to the handler registered under the message's ID.
 * The table is filled once in the constructor and is not changed afterwards.
 */
package unnamed;

import allone.quote.terminal.v01.comm.InforFather4QT;

import java.util.HashMap;

public class InfoHandlerRegistry {
	private static InfoHandlerRegistry INSTANCE = new InfoHandlerRegistry();

	private HashMap handlers = new HashMap();

	private InfoHandlerRegistry() {
		registerHandlers();
	}

	private void registerHandlers() {
		handlers.put("QGINFO1001", new QGINFO1001Handler());
		handlers.put("QGINFO1002", new QGInfoHandler());
	}

	public static InfoHandlerRegistry getInstance() {
		return INSTANCE;
	}

	public boolean dispatch(InforFather4QT info) {
		// An ID with no handler is only logged, and false tells the caller nothing handled it.
		InfoHandler handler = (InfoHandler) handlers.get(info.get_ID());
		if (handler != null) {
			handler.handle(info);
			return true;
		}
		System.out.println("Can not find operator for info " + info.get_ID());
		return false;
	}
}
