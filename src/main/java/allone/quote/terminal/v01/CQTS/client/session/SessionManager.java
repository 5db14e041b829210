/*
 * Tracks MINA sessions by id. A background thread sweeps them every 10 seconds. Sessions that
 * carry the "Key_Session" attribute, or that are no longer connected, are just dropped from
 * tracking. Connected sessions without the attribute that are older than 8 seconds are closed and
 * then dropped. Every access to the map is synchronized on the map.
 */
package allone.quote.terminal.v01.CQTS.client.session;

import java.util.HashMap;

import org.apache.mina.core.session.IoSession;

public class SessionManager extends Thread
{
	private static final SessionManager instance = new SessionManager();
	private boolean stopped = false;

	/**
	 * Keyed by the session id as a Long, so adding the same session twice keeps one entry.
	 */
	private HashMap sessions = new HashMap();

	public static SessionManager getInstance()
	{
		return instance;
	}

	public void addSession(IoSession session)
	{
		synchronized (this.sessions)
		{
			this.sessions.put(Long.valueOf(session.getId()), session);
		}
	}

	public void removeSession(IoSession session)
	{
		synchronized (this.sessions)
		{
			this.sessions.remove(Long.valueOf(session.getId()));
		}
	}

	/**
	 * Does the same as removeSession.
	 */
	public void forgetSession(IoSession session)
	{
		synchronized (this.sessions)
		{
			this.sessions.remove(Long.valueOf(session.getId()));
		}
	}

	public void run()
	{
		while (!this.stopped)
		{
			try
			{
				sleep(10000L);
			}
			catch (Exception e)
			{
			}

			if (this.stopped)
			{
				break;
			}
			// connections that still lack a session attribute after 8 seconds are closed
			synchronized (this.sessions)
			{
				int cleaned = 0;
				long startClean = System.currentTimeMillis();

				// Works on a snapshot array so that entries can be removed from the map during the
				// loop.
				IoSession[] ss = (IoSession[])this.sessions.values().toArray(new IoSession[0]);
				for (IoSession session : ss)
				{
					if ((session.containsAttribute("Key_Session")) || (!session.isConnected()))
					{
						this.sessions.remove(Long.valueOf(session.getId()));
					}
					else
					{
						// Example: created at 1000 ms and swept at 9500 ms gives an age of 8500,
						// which is over 8000, so the session is closed. With a 10 s sweep, a
						// session can stay open for up to about 18 s.
						if (startClean - session.getCreationTime() <= 8000L)
						{
							continue;
						}

						session.close(true);
						this.sessions.remove(Long.valueOf(session.getId()));
						cleaned++;
					}
				}
			}
		}
	}

	/**
	 * The interrupt wakes the sleeping thread, so the loop exits without waiting out the full 10
	 * s.
	 */
	public void destroy()
	{
		this.stopped = true;
		interrupt();
	}
}
