/*
 * Process-wide holder of the current PacketListener. It starts with a NoopListener, so getListener
 * returns a usable listener before any setListener call.
 */
package unnamed;

public class ListenerHolder
{
	private static final ListenerHolder INSTANCE = new ListenerHolder();
	private PacketListener listener = new NoopListener();
	
	public static ListenerHolder getInstance()
	{
		return INSTANCE;
	}
	
	public PacketListener getListener()
	{
		return listener;
	}
	
	public void setListener(PacketListener listener)
	{
		this.listener = listener;
	}
}
