/*
 * Base type for the notification handlers that InforDispatcher picks by notification ID.
 */
package unnamed;

import allone.quote.terminal.v01.comm.InforFather4QT;

public abstract class InforOperator {
    public abstract void handle(InforFather4QT infor);
}
