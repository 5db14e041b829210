/*
 * Passes the session and the inOrOut flag straight to DefaultDWPanel, adding a fixed third
 * argument of 2.
 */
package allone.station.bank.frame.basic.citic;

import allone.station.bank.frame.basic.DefaultDWPanel;

import unnamed.BankSession;

public class CITICDWPanel extends DefaultDWPanel {
    private static final long serialVersionUID = 6719989941430148001L;

    public CITICDWPanel(BankSession session, int inOrOut) {
        super(session, inOrOut, 2);
    }
}
