/*
 * Routes notifications from the quote terminal to a handler chosen by notification ID. Only
 * "QT1003" is registered, and it maps to one ReloadInforOperator that serves every such
 * notification.
 */
package unnamed;

import allone.quote.terminal.v01.comm.InforFather4QT;

import java.util.HashMap;

/**
 * 接收到报价终端发来的通知，在这里分发.
 */
public class InforDispatcher {
    private HashMap operators = new HashMap();
    
    public InforDispatcher() {
        registerOperators();
    }
    
    private void registerOperators() {
        operators.put("QT1003", new ReloadInforOperator());
    }
    
    public boolean dispatch(InforFather4QT infor) {
        // An ID with no handler is printed and reported as false instead of throwing.
        final InforOperator o = (InforOperator) operators.get(infor.get_ID());
        if (o != null) {
            o.handle(infor);
            return true;
        } else {
            System.out.println("Can not find operator for info " + infor.get_ID());
            return false;
        }
    }
}
