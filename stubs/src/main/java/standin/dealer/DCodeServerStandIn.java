// Stand-in for the dynamic-code (DCode) server that QG's TradeCaptain asks for a dealer's sid and PIN (DCodeServer1001/1002/1005).
package standin.dealer;

import java.security.SecureRandom;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import dynamic.code.comm.ipop.OPFather4DCode;
import dynamic.code.comm.ipop.server.IP_DCodeServer1001;
import dynamic.code.comm.ipop.server.IP_DCodeServer1002;
import dynamic.code.comm.ipop.server.IP_DCodeServer1005;
import dynamic.code.comm.ipop.server.OP_DCodeServer1001;
import dynamic.code.comm.ipop.server.OP_DCodeServer1002;
import dynamic.code.comm.ipop.server.OP_DCodeServer1005;

import unnamed.AttributeStore;
import unnamed.ServerConfig;
import unnamed.ServerCore;

/**
 * The DCode server on the project's multi-net server (ServerCore): 1001 hands out a new sid with
 * its PIN, 1002 checks a sid's code (a right code within its valid time registers the sid) and
 * 1005 tells a sid's state (0 requested, 1 registered, 2 expired) with its request and expiry
 * times.
 */
public class DCodeServerStandIn implements AttributeStore
{
	public static final int STATE_REQUESTED = 0;

	public static final int STATE_REGISTERED = 1;

	public static final int STATE_EXPIRED = 2;

	private final ServerCore server;

	private final long validMillis;

	private final SecureRandom random = new SecureRandom();

	private final Map<String, Code> codes = new HashMap<String, Code>();

	private long lastSid;

	public DCodeServerStandIn(ServerConfig config, long validMillis)
	{
		this.server = new ServerCore(config, this);
		this.validMillis = validMillis;
	}

	public boolean start()
	{
		return server.start();
	}

	public void stop()
	{
		server.stop();
	}

	@Override
	public void set(String clientName, Object value)
	{
	}

	@Override
	public synchronized Object get(String clientName, Object request)
	{
		if (request instanceof IP_DCodeServer1001)
		{
			Code code = new Code();
			lastSid = Math.max(lastSid + 1, System.currentTimeMillis());
			code.sid = "SID" + lastSid;
			code.pin = String.valueOf(100000 + random.nextInt(900000));
			code.requestTime = new Date();
			code.expiredTime = new Date(code.requestTime.getTime() + validMillis);
			codes.put(code.sid, code);
			OP_DCodeServer1001 op = new OP_DCodeServer1001((IP_DCodeServer1001) request);
			op.setSid(code.sid);
			op.setPin(code.pin);
			op.setSucceed(true);
			return op;
		}
		if (request instanceof IP_DCodeServer1002)
		{
			IP_DCodeServer1002 ip = (IP_DCodeServer1002) request;
			OP_DCodeServer1002 op = new OP_DCodeServer1002(ip);
			Code code = find(ip.getSid(), op);
			if (code != null)
			{
				if (code.state() == STATE_EXPIRED)
				{
					refuse(op, "ERR_CodeExpired", "code of " + ip.getSid() + " expired");
				}
				else if (!code.pin.equals(ip.getCode()))
				{
					refuse(op, "ERR_CodeErr", "wrong code for " + ip.getSid());
				}
				else
				{
					code.registered = true;
					op.setSucceed(true);
				}
			}
			return op;
		}
		if (request instanceof IP_DCodeServer1005)
		{
			IP_DCodeServer1005 ip = (IP_DCodeServer1005) request;
			OP_DCodeServer1005 op = new OP_DCodeServer1005(ip);
			Code code = find(ip.getSid(), op);
			if (code != null)
			{
				op.setState(code.state());
				op.setRequestTime(code.requestTime);
				op.setExpiredTime(code.expiredTime);
				op.setSucceed(true);
			}
			return op;
		}
		return null;
	}

	private Code find(String sid, OPFather4DCode op)
	{
		Code code = sid == null ? null : codes.get(sid);
		if (code == null)
		{
			refuse(op, "ERR_SidNotFind", "no sid " + sid);
		}
		return code;
	}

	private static void refuse(OPFather4DCode op, String errCode, String message)
	{
		op.setSucceed(false);
		op.setErrCode(errCode);
		op.setErrMessage(message);
	}

	private static class Code
	{
		String sid;

		String pin;

		Date requestTime;

		Date expiredTime;

		boolean registered;

		int state()
		{
			if (registered)
			{
				return STATE_REGISTERED;
			}
			return System.currentTimeMillis() > expiredTime.getTime() ? STATE_EXPIRED : STATE_REQUESTED;
		}
	}
}
