/*
 * Holds a raw List result beside the dealer passed to the superclass; setResultList stores the
 * caller's list reference as is, so later changes to that list show through getResultList.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import java.util.List;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

/**
 * 获取流水数据
 */
public class OP_BankServ4631 extends BankServDealerOPFather {

    private static final long serialVersionUID = -7869437487713550207L;
    /**
     * Raw List, so elements come back as Object and no element type is checked at compile time;
     * null until set.
     */
    private List              resultList;

    public OP_BankServ4631(BankServDealerIPFather dealer) {
        super(dealer);
    }

    public List getResultList() {
        return resultList;
    }

    public void setResultList(List resultList) {
        this.resultList = resultList;
    }

}
