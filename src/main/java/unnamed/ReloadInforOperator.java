/*
 * Starts a background role reload for a QT1003 notification whose reload flag is set, and returns
 * without waiting for it.
 */
package unnamed;

import allone.quote.terminal.v01.comm.InforFather4QT;
import allone.quote.terminal.v01.dealer.dcode.infor.Infor_QT1003;

public class ReloadInforOperator extends InforOperator {
    @Override
    public void handle(InforFather4QT infor) {
        if (((Infor_QT1003) infor).isReload()) {
            new ReloadThread(this).start();
        }
    }
}
