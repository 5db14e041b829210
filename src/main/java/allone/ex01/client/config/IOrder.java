/*
 * Serializable contract for objects that report an integer position through getIndex.
 */
package allone.ex01.client.config;

import java.io.Serializable;

public interface IOrder extends Serializable {
	int getIndex();
}
