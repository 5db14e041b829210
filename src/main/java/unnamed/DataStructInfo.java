/*
 * Describes CommDataStruct by passing its name, version, revision and release date to the
 * superclass; reset does nothing.
 */
package unnamed;

/**
 * 用来描述CommDataStruct的版本信息
 */
public class DataStructInfo extends StructVersionInfo
{
	/**
	 * 设置名称、版本和日期
	 */
    @Override
    public void configure()
    {
        super.setName("CommDataStruct");
        super.setVersion("4.1");
        super.setRevision("1.1");
        super.setReleaseDate("2009-07-10");
    }

    @Override
	public void reset()
	{
	}

}
