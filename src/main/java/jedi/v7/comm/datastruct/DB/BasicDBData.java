package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

/**
 * Base of the beans that hold one row of the trading database; they travel Java-serialized.
 */
public class BasicDBData implements Serializable {
	private static final long serialVersionUID = 1L;
}
