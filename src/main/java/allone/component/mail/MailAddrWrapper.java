/*
 * Holds one mail address with an optional display alias, cleans both on construction and records
 * whether the address passes MailUtil.matchMail. parseAddress and parseMailAddrString turn text
 * such as "Name" <addr>, possibly comma-separated, into wrappers. buildMailAddress and
 * formatMailAddr turn them back into header text, optionally dropping invalid entries.
 */
package allone.component.mail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MailAddrWrapper implements Serializable {

	private static final long serialVersionUID = 3837340715361726951L;

	private String addr;

	private String alias;

	private boolean valid;

	/**
	 * Defaults to true; when false, buildMailAddress emits the bare address even if an alias is
	 * set.
	 */
	private boolean aliasEnabled = true;

	public MailAddrWrapper(String addr, String alias) {
		this.addr = addr;
		this.alias = alias;
		this.fix();
	}

	/**
	 * @return the aliasMailEnable
	 */
	public boolean isAliasEnabled() {
		return this.aliasEnabled;
	}

	/**
	 * @param aliasMailEnable
	 *            the aliasMailEnable to set
	 */
	public void setAliasEnabled(boolean aliasMailEnable) {
		this.aliasEnabled = aliasMailEnable;
	}

	/**
	 * Trims both parts, strips double quotes from both and commas from the alias, so
	 * buildMailAddress can quote the alias and lists can be joined with commas. There are no
	 * setters for address or alias, so the validity computed here stays in line with them.
	 */
	private void fix() {
		if (this.addr != null) {
			this.addr = this.addr.trim();
			this.addr = this.addr.replaceAll("\"", "");
		}

		if (this.alias != null) {
			this.alias = this.alias.trim();
			this.alias = this.alias.replaceAll("\"", "");
			this.alias = this.alias.replaceAll(",", "");
		}

		this.valid = MailUtil.matchMail(this.addr);
	}

	public String getAddress() {
		return this.addr;
	}

	public String getAlias() {
		return this.alias;
	}

	public boolean isValid() {
		return this.valid;
	}

	public String buildMailAddress() {
		// The alias is used only when non-empty and enabled, giving "Name"<addr>; otherwise the
		// result is the bare address.
		if (this.alias != null && this.alias.length() > 0 && this.isAliasEnabled()) {
			return new StringBuilder("\"").append(this.alias).append("\"")
					.append("<").append(this.addr).append(">").toString();
		}
		else {
			return this.addr;
		}
	}

	public static MailAddrWrapper parseAddress(String pValue) {
		String mAddr = pValue;
		String mAlias = null;
		// Splits on '<' and uses only the first two pieces, so Name <addr> gives alias Name and
		// address addr. With no '<', the whole trimmed text is the address and the alias stays
		// null. A null input throws NullPointerException from split.
		String[] tmp = pValue.split("<");
		if (tmp.length == 1) {
			mAddr = tmp[0].trim();
		}
		else {
			mAlias = tmp[0].trim().replaceAll("\"", "");
			mAddr = tmp[1].replace(">", "").trim();
		}
		return new MailAddrWrapper(mAddr, mAlias);
	}

	/**
	 * Splits on every comma, including one inside a quoted alias; null input gives an empty list.
	 */
	public static List parseMailAddrString(String str, boolean validAddrOnly) {
		List result = new ArrayList();
		if (str != null) {
			String[] tmp = str.split(",");
			MailAddrWrapper ma;
			for (String s : tmp) {
				ma = parseAddress(s);
				if (validAddrOnly) {
					if (!ma.isValid())
						continue;
				}
				result.add(ma);
			}
		}

		return result;
	}

	/**
	 * cnt counts entries already written, so a skipped invalid entry leaves no stray comma.
	 * Elements that are not MailAddrWrapper fail the cast with ClassCastException.
	 */
	public static String formatMailAddr(List addrs, boolean validAddrOnly) {
		if (addrs == null || addrs.isEmpty()) {
			return "";
		}

		StringBuilder sb = new StringBuilder();
		int cnt = 0;
		for (Object o : addrs) {
			MailAddrWrapper ma = (MailAddrWrapper) o;
			if (validAddrOnly && (!ma.isValid())) {
				continue;
			}

			if (cnt > 0) {
				sb.append(",");
			}
			sb.append(ma.buildMailAddress());
			cnt++;
		}

		return sb.toString();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("address=").append(this.getAddress());
		sb.append(",alias=").append(this.getAlias());
		sb.append(",aliasEnabled=").append(this.isAliasEnabled());
		sb.append(",valid=").append(this.isValid());
		return sb.toString();
	}

	/**
	 * With a quote and a comma but no '<', the whole text becomes the address, the quote is
	 * removed and there is no alias, so the cleaned string is printed.
	 */
	public static void main(String[] args) {
		System.out.println(MailAddrWrapper.parseAddress("\"SAMPLE TRADING CO.,alice@mail.example")
				.buildMailAddress());
	}
}
