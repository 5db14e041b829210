/*
 * Wraps dealer, role, log and security requests, each making one request through NetManager and
 * turning the response into a return value. Query methods return the payload on success and null
 * on failure. Change methods return a result object that holds the success flag, error code and
 * message, so failures are reported, not thrown. Passwords are encoded with SignatureCrypto before
 * they are put on a request. The class keeps no state of its own; changePassword also reads and
 * updates DealerSession.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_Dealer;
import allone.quote.terminal.v01.comm.DB.QT_DealerOperateLog;
import allone.quote.terminal.v01.comm.DB.QT_DealerRole;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG1004;
import allone.quote.terminal.v01.comm.ipop.IP_QG1005;
import allone.quote.terminal.v01.comm.ipop.IP_QG1038;
import allone.quote.terminal.v01.comm.ipop.IP_QG1041;
import allone.quote.terminal.v01.comm.ipop.IP_QG1088;
import allone.quote.terminal.v01.comm.ipop.IP_QG3001;
import allone.quote.terminal.v01.comm.ipop.IP_QG3021;
import allone.quote.terminal.v01.comm.ipop.IP_QG3022;
import allone.quote.terminal.v01.comm.ipop.IP_QG3023;
import allone.quote.terminal.v01.comm.ipop.IP_QG3024;
import allone.quote.terminal.v01.comm.ipop.IP_QG3025;
import allone.quote.terminal.v01.comm.ipop.IP_QG3028;
import allone.quote.terminal.v01.comm.ipop.IP_QG3030;
import allone.quote.terminal.v01.comm.ipop.OP_QG1004;
import allone.quote.terminal.v01.comm.ipop.OP_QG1005;
import allone.quote.terminal.v01.comm.ipop.OP_QG1038;
import allone.quote.terminal.v01.comm.ipop.OP_QG1041;
import allone.quote.terminal.v01.comm.ipop.OP_QG1088;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3001;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3021;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3022;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3023;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3024;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3025;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3028;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3030;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3401;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3402;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3403;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3404;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ3001;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ3401;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ3402;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ3404;

import allone.crypto.SignatureCrypto;

import java.util.Date;

public class DealerService {

    /**
     * Created eagerly, and the private constructor leaves getInstance as the only way to reach it.
     * Because no fields are held, concurrent callers share nothing here beyond NetManager.
     */
    private static DealerService instance = new DealerService();

    private DealerService() {
    }

    public static DealerService getInstance() {
        return instance;
    }

    /**
     * Returns the roles from a successful response, or null when the request fails. Callers must
     * check for null rather than for an empty array.
     */
    public QT_DealerRole[] getDealerRoles() {

        IP_QG1004 request = new IP_QG1004();
        OPFather4QT response = NetManager.getInstance().sendRequest(request);

        if (response.isSucceed()) {
            OP_QG1004 qg1004 = (OP_QG1004) response;
            return qg1004.getDealerRoles();
        }
        return null;
    }

    /**
     * Puts the role in the inner request and sends it inside the outer request. The returned
     * result copies success, error code and message straight from the response.
     */
    public OperationResult addDealerRole(QT_DealerRole role) {
        IP_DealerServ3021 request = new IP_DealerServ3021();
        IP_QG3021 ip = new IP_QG3021();
        ip.setDealerRole(role);
        request.setIp(ip);
        OperationResult result = new OperationResult();
        OPFather4QT response = NetManager.getInstance().sendRequest(request);
        result.setSucceed(response.isSucceed());
        result.setErrCode(response.getErrCode());
        result.setErrMessage(response.getErrMessage());
        return result;
    }

    /**
     * Uses the same two-layer request and result copying as addDealerRole, with the role carried
     * in the delete request.
     */
    public OperationResult deleteDealerRole(QT_DealerRole role) {
        IP_DealerServ3022 request = new IP_DealerServ3022();
        IP_QG3022 ip = new IP_QG3022();
        ip.setDealerRole(role);
        request.setIp(ip);
        OperationResult result = new OperationResult();
        OPFather4QT response = NetManager.getInstance().sendRequest(request);
        result.setSucceed(response.isSucceed());
        result.setErrCode(response.getErrCode());
        result.setErrMessage(response.getErrMessage());
        return result;
    }

    /**
     * newName goes into the role-name field and oldName into the replace field, so swapping the
     * arguments reverses the rename.
     */
    public OperationResult renameDealerRole(String newName, String oldName) {
        IP_DealerServ3023 request = new IP_DealerServ3023();
        IP_QG3023 ip = new IP_QG3023();
        ip.setRoleName(newName);
        ip.setReplaceRoleName(oldName);
        request.setIp(ip);
        OperationResult result = new OperationResult();
        OPFather4QT response = NetManager.getInstance().sendRequest(request);
        result.setSucceed(response.isSucceed());
        result.setErrCode(response.getErrCode());
        result.setErrMessage(response.getErrMessage());
        return result;
    }

    public QT_Dealer[] getDealers() {

        IP_QG1005 request = new IP_QG1005();
        OPFather4QT response = NetManager.getInstance().sendRequest(request);

        if (response.isSucceed()) {
            OP_QG1005 qg1005 = (OP_QG1005) response;
            // Same null-on-failure contract as getDealerRoles.
            return qg1005.getDaelers();
        }
        return null;
    }

    /**
     * Only the encoded form of the password is set on the request. It is encoded together with the
     * dealer's name, so dealer must be non-null and carry its final name before this call.
     */
    public OperationResult createDealer(QT_Dealer dealer, String password) {
        IP_DealerServ3024 request = new IP_DealerServ3024();
        IP_QG3024 ip = new IP_QG3024();
        ip.setDealer(dealer);
        ip.setPassword(SignatureCrypto.encodePassword(password, dealer.getDealerName()));
        request.setIp(ip);
        OperationResult result = new OperationResult();
        OPFather4QT response = NetManager.getInstance().sendRequest(request);
        result.setSucceed(response.isSucceed());
        result.setErrCode(response.getErrCode());
        result.setErrMessage(response.getErrMessage());
        return result;
    }

    /**
     * Sends the dealer object as given and sets no password field.
     */
    public OperationResult updateDealer(QT_Dealer dealer) {
        IP_DealerServ3025 request = new IP_DealerServ3025();
        IP_QG3025 ip = new IP_QG3025();
        ip.setDealer(dealer);
        request.setIp(ip);
        OperationResult result = new OperationResult();
        OPFather4QT response = NetManager.getInstance().sendRequest(request);
        result.setSucceed(response.isSucceed());
        result.setErrCode(response.getErrCode());
        result.setErrMessage(response.getErrMessage());
        return result;
    }

    /**
     * Identifies the dealer by name alone.
     */
    public OperationResult deleteDealer(String dealerName) {
        IP_DealerServ3030 request = new IP_DealerServ3030();
        IP_QG3030 ip = new IP_QG3030();
        ip.setDealerName(dealerName);
        request.setIp(ip);
        OperationResult result = new OperationResult();
        OPFather4QT response = NetManager.getInstance().sendRequest(request);
        result.setSucceed(response.isSucceed());
        result.setErrCode(response.getErrCode());
        result.setErrMessage(response.getErrMessage());
        return result;
    }

    /**
     * Encodes with dealerName, the same input createDealer uses for a dealer of that name.
     */
    public OperationResult changeDealerPassword(String dealerName, String password) {

        IP_DealerServ3028 request = new IP_DealerServ3028();
        IP_QG3028 ip = new IP_QG3028();
        ip.setDealerName(dealerName);
        ip.setPassword(SignatureCrypto.encodePassword(password, dealerName));
        request.setIp(ip);
        OperationResult result = new OperationResult();
        OPFather4QT response = NetManager.getInstance().sendRequest(request);
        result.setSucceed(response.isSucceed());
        result.setErrCode(response.getErrCode());
        result.setErrMessage(response.getErrMessage());
        return result;
    }


    /**
     * No filter is checked or defaulted here; each argument, including topNum, is copied onto the
     * request as given. Returns null when the request fails.
     */
    public QT_DealerOperateLog[] queryOperateLogs(int roleType, String dealerName, int isSucceed, String tradeId, Date fromTime, Date toTime, int topNum, String ipAddress) {
        IP_QG1088 request = new IP_QG1088();
        request.setRoleType(roleType);
        request.setDealerName(dealerName);
        request.setIsSucceed(isSucceed);
        request.setTradeId(tradeId);
        request.setFromTime(fromTime);
        request.setToTime(toTime);
        request.setTopNum(topNum);
        request.setIpAddress(ipAddress);
        OPFather4QT response = NetManager.getInstance().sendRequest(request);

        if (response.isSucceed()) {
            OP_QG1088 qg1088 = (OP_QG1088) response;
            return qg1088.getLogs();
        }
        return null;

    }

    /**
     * Only index 0 is read, so a successful response must carry at least one log. Returns null on
     * failure.
     */
    public QT_DealerOperateLog getOperateLog(long rid) {
        IP_QG1038 request = new IP_QG1038();
        request.setRid(rid);
        OPFather4QT response = NetManager.getInstance().sendRequest(request);

        if (response.isSucceed()) {
            OP_QG1038 qg1038 = (OP_QG1038) response;
            return qg1038.getDealerOperateLogs()[0];
        }
        return null;
    }

    /**
     * Returns null on failure, like the other queries.
     */
    public String[] getTradeIds() {

        IP_QG1041 request = new IP_QG1041();
        OPFather4QT response = NetManager.getInstance().sendRequest(request);

        if (response.isSucceed()) {
            OP_QG1041 qg1041 = (OP_QG1041) response;
            return qg1041.getTradeIds();
        }
        return null;
    }

    /**
     * Both passwords are encoded with the login name from DealerSession, not with dealerName. The
     * encoding matches createDealer's only when dealerName is the session's login. If the request
     * fails, the response's error fields are returned as they are.
     */
    public CountResult changePassword(String dealerName, String oldPassword, String newPassword) {

        IP_DealerServ3001 request = new IP_DealerServ3001();
        IP_QG3001 ip = new IP_QG3001();
        ip.setDealerName(dealerName);
        ip.setOldPassword(SignatureCrypto.encodePassword(oldPassword, DealerSession.getLoginName()));
        ip.setNewPassword(SignatureCrypto.encodePassword(newPassword, DealerSession.getLoginName()));
        request.setIp(ip);

        OPFather4QT response = NetManager.getInstance().sendRequest(request);

        if (!response.isSucceed()) {
            CountResult countResult = new CountResult();
            countResult.setErrCode(response.getErrCode());
            countResult.setErrMessage(response.getErrMessage());
            countResult.setSucceed(false);
            return countResult;
        }

        // The cast is reached only on success, which is why the failure branch returns first. A
        // type of 0 means success. Any other value is returned both as count and as errCode; for
        // example, 3 gives count 3 and errCode "3".
        int code = ((OP_DealerServ3001) response).getOp().getType();
        CountResult countResult = new CountResult();
        countResult.setCount(code);
        if (code == 0) {
            // The session stores the encoded new password only after the server returned 0, so a
            // rejected change leaves the stored password as it was.
            DealerSession.getInstance().changePassword(ip.getNewPassword());
            countResult.setSucceed(true);
        } else {
            countResult.setSucceed(false);
            countResult.setErrCode(String.valueOf(code));
        }
        return countResult;
    }

    /**
     * request a security sid and PIN for the dealer
     */
    public NameCodeResult requestDealerSecurity(QT_Dealer dealer) {
        // The sid becomes the result's name and the PIN its code. On failure both stay unset and
        // only the error fields are filled.
        IP_DealerServ3401 request = new IP_DealerServ3401();
        request.setDealer(dealer);
        NameCodeResult result = new NameCodeResult();
        OPFather4QT response = NetManager.getInstance().sendRequest(request);
        if (response.isSucceed()) {
            OP_DealerServ3401 op = (OP_DealerServ3401) response;
            result.setName(op.getSid());
            result.setCode(op.getPin());
        }
        result.setSucceed(response.isSucceed());
        result.setErrCode(response.getErrCode());
        result.setErrMessage(response.getErrMessage());
        return result;
    }

    /**
     * reset dealer security, returning the new sid and PIN
     */
    public NameCodeResult resetDealerSecurity(QT_Dealer dealer) {
        // Maps sid and PIN the same way requestDealerSecurity does.
        IP_DealerServ3402 request = new IP_DealerServ3402();
        request.setDealer(dealer);
        NameCodeResult result = new NameCodeResult();
        OPFather4QT response = NetManager.getInstance().sendRequest(request);
        if (response.isSucceed()) {
            OP_DealerServ3402 op = (OP_DealerServ3402) response;
            result.setName(op.getSid());
            result.setCode(op.getPin());
        }
        result.setSucceed(response.isSucceed());
        result.setErrCode(response.getErrCode());
        result.setErrMessage(response.getErrMessage());
        return result;
    }

    /**
     * verify dealer pin code
     */
    public OperationResult verifyDealerCode(QT_Dealer dealer, String pin) {
        // The response's success flag is the verification outcome. The PIN is sent as given,
        // without encoding.
        IP_DealerServ3403 request = new IP_DealerServ3403();
        request.setDealer(dealer);
        request.setCode(pin);
        OperationResult result = new OperationResult();

        OPFather4QT response = NetManager.getInstance().sendRequest(request);
        result.setSucceed(response.isSucceed());
        result.setErrCode(response.getErrCode());
        result.setErrMessage(response.getErrMessage());

        return result;
    }

    /**
     * get dealer security state by the dealer's sid
     */
    public OrderRecord getDealerState(QT_Dealer dealer) {
        // Only the dealer's sid is sent; the local dealerName holds that sid. OrderRecord serves
        // as a holder here: symbol takes the sid, quantity the state, and the open and close times
        // the request and expiry times. On failure only the error fields are set.
        IP_DealerServ3404 request = new IP_DealerServ3404();
        String dealerName = dealer.getSid();
        request.setSid(dealerName);
        OrderRecord rsp = new OrderRecord();

        OPFather4QT response = NetManager.getInstance().sendRequest(request);
        if (response.isSucceed()) {
            OP_DealerServ3404 op = (OP_DealerServ3404) response;
            rsp.setSymbol(dealerName);
            rsp.setQuantity(op.getState());
            rsp.setOpenTime(op.getRequestTime());
            rsp.setCloseTime(op.getExpiredTime());
        }
        rsp.setSucceed(response.isSucceed());
        rsp.setErrCode(response.getErrCode());
        rsp.setErrMessage(response.getErrMessage());
        return rsp;
    }
}
