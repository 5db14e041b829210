/*
 * Singleton for reading and changing instrument settings through NetManager. updateShade and
 * updateAutoRates each build one change node, a map of the instrument name plus one setting, and
 * add it to an InstrumentChangeMap. sendChangeMap wraps that map in a QG3112 request inside a
 * dealer 3112 request and turns the reply into an OperationResult. getInstruments and
 * findInstrument send QG1010 queries with search type 0 or 3 and return the instrument rows, or
 * null when the request fails.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_Instrument;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG1010;
import allone.quote.terminal.v01.comm.ipop.IP_QG3112;
import allone.quote.terminal.v01.comm.ipop.OP_QG1010;
import allone.quote.terminal.v01.comm.struct.InstrumentChangeMap;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3112;

import java.util.HashMap;

public class InstrumentService
{

    private InstrumentService()
    {
    }

    public static InstrumentService getInstance()
    {
        return instance;
    }

    public OperationResult updateShade(String symble, int shade)
    {
        InstrumentChangeMap map = new InstrumentChangeMap();
        HashMap changeNode = new HashMap();
        changeNode.put("Instrument", symble);
        changeNode.put("shade", Integer.valueOf(shade));
        try
        {
            map.addChangeNode(changeNode);
        }
        catch(Exception e)
        {
            // If the change map rejects the node, nothing is sent and a fresh result is returned,
            // which reports failure with an empty error code and message.
            return new OperationResult();
        }
        return sendChangeMap(map);
    }

    public OperationResult updateAutoRates(String symble, int autoRates)
    {
        InstrumentChangeMap map = new InstrumentChangeMap();
        HashMap changeNode = new HashMap();
        changeNode.put("Instrument", symble);
        changeNode.put("AutoRates", Integer.valueOf(autoRates));
        try
        {
            map.addChangeNode(changeNode);
        }
        catch(Exception e)
        {
            return new OperationResult();
        }
        return sendChangeMap(map);
    }

    /**
     * The change map travels inside the QG3112 request, which is itself set as the payload of the
     * dealer request; only the outer request is passed to NetManager.
     */
    private OperationResult sendChangeMap(InstrumentChangeMap map)
    {
        IP_DealerServ3112 ip = new IP_DealerServ3112();
        IP_QG3112 ipop = new IP_QG3112();
        ipop.setInstrumentChangeMap(map);
        ip.setIp(ipop);
        OperationResult opr = new OperationResult();
        OPFather4QT op = NetManager.getInstance().sendRequest(ip);
        opr.setSucceed(op.isSucceed());
        opr.setErrCode(op.getErrCode());
        opr.setErrMessage(op.getErrMessage());
        return opr;
    }

    /**
     * Sends search type 0 with no condition and returns the reply's data array as it is, or null
     * if the request did not succeed.
     */
    public QT_Instrument[] getInstruments()
    {
        IP_QG1010 ip = new IP_QG1010();
        ip.setSearchType1(0);
        OPFather4QT op = NetManager.getInstance().sendRequest(ip);
        if(op.isSucceed())
            return ((OP_QG1010)op).getDataVec();
        else
            return null;
    }

    public QT_Instrument findInstrument(String instrument)
    {
        IP_QG1010 ip = new IP_QG1010();
        ip.setSearchType1(3);
        ip.setCondition1(instrument);
        OPFather4QT op = NetManager.getInstance().sendRequest(ip);
        if(op.isSucceed())
        {
            OP_QG1010 op1 = (OP_QG1010)op;
            // The query may return several rows, so the row whose instrument name equals the
            // argument exactly is picked; with no exact match, or an empty array, the method
            // returns null.
            if(op1.getDataVec().length > 0)
            {
                QT_Instrument instruments[] = op1.getDataVec();
                int i = 0;
                while(i < instruments.length) 
                {
                    QT_Instrument candidate = instruments[i];
                    if(candidate.getInstrument().equals(instrument))
                        return candidate;
                    i++;
                }
            }
        }
        return null;
    }

    private static InstrumentService instance = new InstrumentService();

}
