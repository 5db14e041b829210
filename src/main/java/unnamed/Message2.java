/*
 * Mutable event object passed through the publish/subscribe bus. It holds a name, an optional
 * payload, a category string and an enabled flag.
 */
package unnamed;

/**
 * 事件传递对象
 */
public class Message2 implements EventNames
{
	private String category = "";
	private String name;
	private Object data;
	private boolean enabled = true;

	/**
	 * Defaults are an empty name, null data, enabled set to true and an empty category.
	 */
	public Message2()
	{
		this("");
	}

	public Message2(String name)
	{
		this(name, null, true, "");
	}

	/**
	 * No argument is checked, so a null name or category is stored as given.
	 */
	public Message2(String name, Object data, boolean enabled, String category)
	{
		super();
		this.category = category;
		this.name = name;
		this.data = data;
		this.enabled = enabled;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public String getCategory()
	{
		return category;
	}

	public void setCategory(String category)
	{
		this.category = category;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Object getData()
	{
		return data;
	}

	public void setData(Object data)
	{
		this.data = data;
	}
}
