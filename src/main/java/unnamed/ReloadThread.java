/*
 * Retries the role registry reload every ten seconds until it succeeds. It then sends one QT1003
 * notification with the reload flag set through the quote terminal, and the thread ends.
 */
package unnamed;

import allone.quote.terminal.v01.dealer.dcode.infor.Infor_QT1003;

class ReloadThread extends Thread {
    final ReloadInforOperator operator;
    
    ReloadThread(ReloadInforOperator operator) {
        super();
        this.operator = operator;
    }
    
    @Override
    public void run() {
        boolean reloaded = false;
        while (!reloaded) {
            reloaded = ManagerRegistry.getRoleRegistry().reload();
            if (!reloaded) {
                // An interrupt only cuts one wait short; the retries go on.
                try { sleep(10000); } catch (InterruptedException ex) { ex.printStackTrace(); }
                continue;
            } else {
                final Infor_QT1003 info = new Infor_QT1003();
                info.setReload(true);
                ManagerRegistry.getQuoteTerminal().sendInfor(info);
            }
        }
    }
}
