/*
 * Runs a thread that accepts client sockets on one port, screens each client's IP through a
 * SessionRateLimiter, and hands admitted sockets to a new NetConnection thread. listen binds the
 * port, configures the limiter and starts the thread; destroy stops the loop by closing the
 * socket.
 */
package unnamed;

import java.net.ServerSocket;
import java.net.Socket;

import jedi.v7.CSTS.server.CaptainHolder;

public class ConnectionListener extends Thread {

    private ServerSocket serverSocket = null;
    private boolean stopped = false;
    private SessionRateLimiter blacklist=new SessionRateLimiter();

    public ConnectionListener() {

    }

    public boolean listen(int port) {

        try {
            serverSocket = new ServerSocket(port);

            System.out.println("CSTS server socket listening on " + port);
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // The limiter's maximum count comes from the config captain; the two other values are
        // fixed here.
        blacklist.configure(60000L,CaptainHolder.getConfigCaptain().getMaxFattackNum(),300000L);
        stopped=false;
        // Thread.start may be called only once, so listen can succeed at most once per instance.
        start();
        return true;
    }

    public void run() {

        while (!stopped) {
            try {
                Socket client = serverSocket.accept();

                // A refused client is closed at once, and errors while closing are ignored.
                if (!isAllowed(client)) {
                    try {
                        client.close();
                    }
                    catch (Exception e) {
                    }

                    continue;
                }

                handleConnection(client);

            }
            catch (Exception e) {
                // destroy sets stopped and closes the server socket, which makes the blocked
                // accept throw. The flag tells that shutdown apart from a real error.
                if (stopped)return;

                // temporary misbehaviour (such as "Too many open files") -
                // to avoid "busy wait", sleep a moment
                try {
                    sleep(500);
                }
                catch (InterruptedException ie) {
                }

                e.printStackTrace();
            }
        }
    }

   private boolean isAllowed(Socket client){

	   String sip=client.getInetAddress().getHostAddress();
	   // A result of 0 admits the client; any other result is logged with the IP and refused.
	   final int result=blacklist.acquire(sip);
	   if(result !=0 ){
	       LogFacade.logInfo("[socket connect to lecked]"+sip);
	   }
       return result==0;
   }

   private void handleConnection(Socket client){
       NetConnection nc=new NetConnection(client);
       nc.start();
   }

    public void destroy() {
        stopped=true;

        try {
            serverSocket.close();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }      
}
