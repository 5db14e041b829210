/*
 * One source element from config.xml, as read by ServerConfig.loadSources. It holds the
 * implementing class name, the config subdirectory, the source name, a description and an in-use
 * flag. The string fields hold the raw attribute text.
 */
package allone.quote.terminal.v01.QG.config;

public class SourceEntry
{
	private String className;
	private String configSubDir;
	private String sourceName;
	private String description;
	/**
	 * True only when the attribute parsed as 1. ServerConfig.setSourceInUsed changes the file but
	 * not this field.
	 */
	private boolean inUsed;

	public boolean isInUsed()
	{
		return inUsed;
	}

	public void setInUsed(boolean inUsed)
	{
		this.inUsed = inUsed;
	}

	public String getClassName()
	{
		return this.className;
	}

	public String getConfigSubDir()
	{
		return configSubDir;
	}

	public void setClassName(String className)
	{
		this.className = className;
	}

	public void setConfigSubDir(String configSubDir)
	{
		this.configSubDir = configSubDir;
	}

	public String getSourceName()
	{
		return sourceName;
	}

	public void setSourceName(String sourceName)
	{
		this.sourceName = sourceName;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}
}
