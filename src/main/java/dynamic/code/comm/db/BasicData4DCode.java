package dynamic.code.comm.db;

import java.io.Serializable;

/**
 * Base of the beans that hold one row of the dynamic-code server's database; they travel
 * Java-serialized.
 */
public class BasicData4DCode implements Serializable {
	private static final long serialVersionUID = 1L;
}
