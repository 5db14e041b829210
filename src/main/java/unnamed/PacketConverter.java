/*
 * Builds a PacketInfo summary of one Packet: body length plus the encrypt and zip flags. For a
 * Message, it also records the payload's simple class name and a type label chosen by the
 * payload's class. A null packet gives null.
 */
package unnamed;

import allone.QT.v01.DSTS.comm.DealerPing;
import allone.QT.v01.DSTS.comm.IPOP.SplitRsp;
import allone.QT.v01.DSTS.comm.OPSplitPart;
import allone.quote.terminal.v01.comm.InforFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ0000;

public class PacketConverter
{
	public static PacketInfo convert(Packet p)
	{
		if(p == null)
		{
			return null;
		}
		
		PacketInfo info = new PacketInfo();
		// A null body throws NullPointerException here.
		info.setLength(p.getBody().length);
		// Only a flag value of exactly 1 counts as set; any other value reads as false.
		info.setEncrypted(p.getEncryptFlag() == 1);
		info.setZipped(p.getZipFlag() == 1);
		
		if(p instanceof Message)
		{
			Message msg = (Message)p;
			Object payload = msg.getObject();
			if(payload != null)
			{
				info.setClassName(payload.getClass().getSimpleName());
				
				// The checks run in this order and the first match wins. A payload that matches
				// none keeps a null type but still has its class name.
				if(payload instanceof OPFather4QT)
				{
					// 交易类对象
					OPFather4QT op = (OPFather4QT)payload;
					info.setType("OP");
					info.setUsedTime(op.get_tradeUsedTime());
					if(op instanceof OP_DealerServ0000)
					{
						// For this reply type the trade ID goes into other, so toString prints it.
						info.setOther(((OP_DealerServ0000)op).getTradeID());
					}
				}
				else if(payload instanceof DealerPing)
				{
					// 心跳类对象
					DealerPing op = (DealerPing)payload;
					info.setType("PING");
				}
				else if(payload instanceof SplitRsp)
				{
					// 事务回复类对象
					SplitRsp op = (SplitRsp)payload;
					info.setType("SplitRsp");
				}
				else if(payload instanceof OPSplitPart)
				{
					// 事务请求类对象
					OPSplitPart op = (OPSplitPart)payload;
					info.setType("OPSplitPart");
					// For example, a GUID of abc gives other = "GUID=abc".
					info.setOther("GUID=" + op.getGuid());
				}
				else if(payload instanceof InforFather4QT)
				{
					// 信息类对象
					InforFather4QT op = (InforFather4QT)payload;
					info.setType("info");
				}
			}
		}
		return info;
	}
}
