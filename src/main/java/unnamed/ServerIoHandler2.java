/*
 * MINA server-side handler. It prints session creation and closing, and prints every received
 * message, as a hex dump for `IoBuffer` or through `toString` otherwise; other events do nothing.
 */
package unnamed;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;

public class ServerIoHandler2 extends IoHandlerAdapter
{

	public ServerIoHandler2()
	{
		
	}
	
	
	@Override
	public void exceptionCaught(IoSession session, Throwable cause)
	{
		
	}

	@Override
	public void messageReceived(IoSession session, Object message)
	{
		// The message type depends on what the codec's decoder produces; buffers go to
		// `BufferDumper`, anything else is printed as is.
		if (message instanceof IoBuffer)
		{
			BufferDumper.dumpBuffer((IoBuffer)message);
		}
		else
		{
			System.out.println(message);
		}
		
	}

	@Override
	public void messageSent(IoSession session, Object message)
	{
		
		
	}

	@Override
	public void sessionClosed(IoSession session)
	{
		
		
		// Printed for both client-initiated and server-initiated closes.
		System.out.println("sessionClosed");
	}

	@Override
	public void sessionCreated(IoSession session)
	{
		
		System.out.println("sessionCreated");
	}


	@Override
	public void sessionIdle(IoSession session, IdleStatus status)
	{
		
	}

	@Override
	public void sessionOpened(IoSession session)
	{
		
	}

}
