/*
 * Base for info message handlers that InfoHandlerRegistry selects by message ID.
 */
package unnamed;

import allone.quote.terminal.v01.comm.InforFather4QT;

public abstract class InfoHandler {

	public abstract void handle(InforFather4QT info);

}
