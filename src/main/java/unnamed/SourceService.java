/*
 * Singleton for querying and switching quote sources through NetManager. fetchStates sends a
 * QG1905 request and copies the reply's success flag, error code and message into a
 * StateListResult. setSourceActive wraps a QG3911 request, carrying the source name and flag,
 * inside a dealer 3911 request and returns only the reply's status.
 */
package unnamed;

import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG1905;
import allone.quote.terminal.v01.comm.ipop.IP_QG3911;
import allone.quote.terminal.v01.comm.ipop.OP_QG1905;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3911;

public class SourceService
{

    private SourceService()
    {
    }

    public static SourceService getInstance()
    {
        return instance;
    }

    public StateListResult fetchStates()
    {
        IP_QG1905 ip = new IP_QG1905();
        OPFather4QT op = NetManager.getInstance().sendRequest(ip);
        StateListResult result = new StateListResult();
        result.setSucceed(op.isSucceed());
        result.setErrCode(op.getErrCode());
        result.setErrMessage(op.getErrMessage());
        // On failure the state list stays null, so callers must check isSucceed before reading
        // getStates.
        if(op.isSucceed())
            result.setStates(((OP_QG1905)op).getStateList());
        return result;
    }

    public OperationResult setSourceActive(String sourceName, boolean active)
    {
        IP_DealerServ3911 ip1 = new IP_DealerServ3911();
        IP_QG3911 ip = new IP_QG3911();
        ip.setSourceName(sourceName);
        ip.setActive(active);
        // The QG3911 request is not sent itself; it is set as the payload of the dealer request,
        // which is what NetManager receives.
        ip1.setIp(ip);
        OperationResult result = new OperationResult();
        OPFather4QT op = NetManager.getInstance().sendRequest(ip1);
        result.setSucceed(op.isSucceed());
        result.setErrCode(op.getErrCode());
        result.setErrMessage(op.getErrMessage());
        return result;
    }

    private static SourceService instance = new SourceService();

}
