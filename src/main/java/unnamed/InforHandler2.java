package unnamed;

import jedi.v7.comm.datastruct.information.InforFather;

/**
 * Handles one kind of information the trade gateway pushes to the client (ConfigManager.onInfor
 * hands each on by its ID).
 */
public abstract class InforHandler2 {

	public abstract void handle(InforFather ifather);
}
