/*
 * Base for handlers that receive one incoming info object each through handle.
 */
package unnamed;

import jedi.v7.comm.datastruct.information.InforFather;

public abstract class InfoOperator {
	public abstract void handle(InforFather infoIn);
}
