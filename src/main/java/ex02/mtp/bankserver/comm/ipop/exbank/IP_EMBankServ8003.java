/*
 * Request carrying a user bank profile together with its history and stream records, each an
 * independent field with its own setter; OP_EMBankServ8003 is constructed from this type.
 */
package ex02.mtp.bankserver.comm.ipop.exbank;

import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.comm.struct.UserBankProfileHis;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;

/**
 * bank service, get its own user bank profile
 */

public class IP_EMBankServ8003 extends EMBankServIP {
    private static final long serialVersionUID = 3791370100878343841L;

    /**
     * The three fields are not linked by this class: setting one does not fill or check the
     * others, and any of them may stay null.
     */
    private UserBankProfile userBankProfile;
    private UserBankProfileHis profileHis;
    private UserBankProfileStream profileStream;


    public UserBankProfile getUserBankProfile() {
        return userBankProfile;
    }

    public void setUserBankProfile(UserBankProfile userBankProfile) {
        this.userBankProfile = userBankProfile;
    }

    public UserBankProfileHis getProfileHis() {
        return profileHis;
    }

    public void setProfileHis(UserBankProfileHis profileHis) {
        this.profileHis = profileHis;
    }

    public UserBankProfileStream getProfileStream() {
        return profileStream;
    }

    public void setProfileStream(UserBankProfileStream profileStream) {
        this.profileStream = profileStream;
    }
}
