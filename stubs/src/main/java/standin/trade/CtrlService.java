// Stand-in for the control server (SERV_MTP4_CTRL): instrument tree, language pack, client configs and users online.
package standin.trade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import allone.CADTS.comm.CADTSTradeIPData;
import jedi.v7.comm.datastruct.DB.InstTypeTree;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.ctrl.comm.IPOP.ConfigHasher;
import jedi.v7.ctrl.comm.IPOP.IP_CTRL2001;
import jedi.v7.ctrl.comm.IPOP.IP_CTRL2002;
import jedi.v7.ctrl.comm.IPOP.IP_CTRL5001;
import jedi.v7.ctrl.comm.IPOP.OP_CTRL2001;
import jedi.v7.ctrl.comm.IPOP.OP_CTRL2002;
import jedi.v7.ctrl.comm.LangPack;
import standin.cadts.CadtsService;

/**
 * The SERV_MTP4_CTRL service. CTRL2001 and CTRL2002 send the data again (forceToReNew) only when
 * the client's digest (ConfigHasher, over what it has cached) differs from the digest of the
 * server's data.
 */
public class CtrlService implements CadtsService
{
	private final TradeState state;

	public CtrlService(TradeState state)
	{
		this.state = state;
	}

	@Override
	public Object serve(CADTSTradeIPData request, Object packet) throws Exception
	{
		IPFather ip = (IPFather) packet;
		if (ip instanceof IP_CTRL2001)
		{
			return typeTree((IP_CTRL2001) ip);
		}
		if (ip instanceof IP_CTRL2002)
		{
			return clientConfigs((IP_CTRL2002) ip);
		}
		if (ip instanceof IP_CTRL5001)
		{
			IP_CTRL5001 ip5001 = (IP_CTRL5001) ip;
			this.state.setOnline(ip5001.getUserName(), ip5001.getType(), ip5001.getCSTSName() + " " + ip5001.getUserIP());
			return TradeService.succeed(new OPFather(ip));
		}
		return TradeService.fail(new OPFather(ip), "ERR_Unknown", "The control server serves no " + ip.get_ID());
	}

	private OPFather typeTree(IP_CTRL2001 ip)
	{
		InstTypeTree[] tree = this.state.getTypeTree();
		LangPack langPack = new LangPack();
		for (Map.Entry<String, String> name : this.state.getInstrumentNames().entrySet())
		{
			langPack.getInstrumentLangMap().put(name.getKey(), name.getValue());
		}
		for (InstTypeTree node : tree)
		{
			langPack.getTreeLangMap().put(node.getTypeName(), node.getTypeName());
		}
		OP_CTRL2001 op = new OP_CTRL2001(ip);
		byte[] digest = ConfigHasher.digestState(this.state.getTimeZone(), tree.clone(), langPack);
		op.setForceToReNew(ip.getDigist() == null || !ConfigHasher.bytesEqual(digest, ip.getDigist()));
		if (op.isForceToReNew())
		{
			op.setTree(tree);
			op.setLangPack(langPack);
			op.setServerTimeZone(this.state.getTimeZone());
		}
		return TradeService.succeed(op);
	}

	/**
	 * The configs of the keys asked for (all when none is asked for).
	 */
	private OPFather clientConfigs(IP_CTRL2002 ip)
	{
		HashSet<String> keys = new HashSet<String>(Arrays.asList(ip.getKeys() == null ? new String[0] : ip.getKeys()));
		List<OtherClientConfig> configs = new ArrayList<OtherClientConfig>();
		for (OtherClientConfig config : this.state.getClientConfigs())
		{
			if (keys.isEmpty() || keys.contains(config.getKey()))
			{
				configs.add(config);
			}
		}
		OtherClientConfig[] vec = configs.toArray(new OtherClientConfig[0]);
		OP_CTRL2002 op = new OP_CTRL2002(ip);
		byte[] digest = ConfigHasher.digestConfigs(vec.clone());
		op.setForceToReNew(ip.getDigist() == null || !ConfigHasher.bytesEqual(digest, ip.getDigist()));
		if (op.isForceToReNew())
		{
			op.setOtherClientConfigVec(vec);
		}
		return TradeService.succeed(op);
	}
}
