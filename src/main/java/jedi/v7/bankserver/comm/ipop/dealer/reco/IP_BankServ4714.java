/*
 * Collects market IDs in a HashSet, so adding the same ID twice keeps one entry and removing an
 * absent ID changes nothing.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import java.util.HashSet;
import java.util.Set;

import jedi.v7.bankserver.comm.BankServIPFather;

public class IP_BankServ4714 extends BankServIPFather {

    private static final long serialVersionUID = 95692977720739445L;

    private Set mktIDSet = new HashSet();

    public void addMktID(int mktID) {
        // The int is autoboxed to Integer, which is why removeMktID with the same int finds and
        // removes this entry.
        mktIDSet.add(mktID);
    }

    public void removeMktID(int mktID) {
        mktIDSet.remove(mktID);
    }

    /**
     * Returns the live set, not a copy, so changes a caller makes through it alter this request.
     */
    public Set getMktIDSet() {
        return mktIDSet;
    }

}
