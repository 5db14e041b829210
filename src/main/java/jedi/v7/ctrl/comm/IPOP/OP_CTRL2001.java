/*
 * Replies to an IPFather request with the instrument type tree, a language pack, the server time
 * zone and a forceToReNew flag. The constructor copies the request's _ID and _HashID, so the reply
 * can be matched to its request.
 */
package jedi.v7.ctrl.comm.IPOP;

import java.util.TimeZone;
import jedi.v7.comm.datastruct.DB.InstTypeTree;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.ctrl.comm.LangPack;

public class OP_CTRL2001 extends OPFather {
	private static final long serialVersionUID = 1L;
	/**
	 * forceToReNew stays false and the other fields stay null until their setters are called.
	 */
	private boolean forceToReNew;
	private InstTypeTree[] tree;
	private LangPack langPack;
	private TimeZone serverTimeZone;

	public OP_CTRL2001(IPFather father) {
		super(father);
	}

	public boolean isForceToReNew() {
		return forceToReNew;
	}

	public InstTypeTree[] getTree() {
		return tree;
	}

	public LangPack getLangPack() {
		return langPack;
	}

	public TimeZone getServerTimeZone() {
		return serverTimeZone;
	}

	public void setForceToReNew(boolean forceToReNew) {
		this.forceToReNew = forceToReNew;
	}

	public void setTree(InstTypeTree[] tree) {
		this.tree = tree;
	}

	public void setLangPack(LangPack langPack) {
		this.langPack = langPack;
	}

	public void setServerTimeZone(TimeZone serverTimeZone) {
		this.serverTimeZone = serverTimeZone;
	}
}
