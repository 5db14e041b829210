/*
 * Empty serializable object with no fields beyond its version ID.
 */
package allone.CADTS.comm;

import java.io.Serializable;

public class Echo implements Serializable {
  static final long serialVersionUID = 1190877789609L;
}
