/*
 * Gateway notice carrying a name and an int infoType, with no set of values defined here;
 * createTime is inherited from QuoteGateWayInforFather.
 */
package allone.quote.terminal.v01.comm.info;

public class Quote_QGINFO1002 extends QuoteGateWayInforFather
{
	private static final long serialVersionUID = 8411375508340423168L;

	private String name;
	private int infoType;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public int getInfoType()
	{
		return infoType;
	}

	public void setInfoType(int infoType)
	{
		this.infoType = infoType;
	}
}
