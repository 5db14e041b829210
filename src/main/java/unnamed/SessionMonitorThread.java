/*
 * Writes a session report to the info log once a minute while the trade captain is running. It
 * reads the captain's stopped flag and session client directly.
 */
package unnamed;

import allone.util.net.multi.monitor.struct.Monitor_Session_Info;

import java.util.Iterator;

class SessionMonitorThread extends Thread {
    final TradeCaptain captain;
    
    SessionMonitorThread(TradeCaptain captain) {
        super();
        this.captain = captain;
    }
    
    @Override
    public void run() {
        while (!captain.stopped) {
            // The flag is read only before each sleep, so after stop one more report can be
            // written up to a minute later. An interrupt only ends the current wait.
            try { sleep(60 * 1000); } catch (InterruptedException iex) { }
            
            try {
                final StringBuffer buffer = new StringBuffer();
                buffer.append("------------------------------------------------------------------" + "\r\n");
                buffer.append("[MTP-->DCode] client" + "\r\n");
                buffer.append("------------------------------------------------------------------" + "\r\n");
                buffer.append("" + "\r\n");
                for (Iterator it = captain.sessionManager.getMonitorData().getSessionContainerInfo().getSessionInfoList().iterator(); it.hasNext(); ) {
                    Monitor_Session_Info info = (Monitor_Session_Info) it.next();
                    // Each session gets one tab-separated line with its ID, host name, session ID
                    // and ping, ending in CRLF.
                    buffer.append(info.getID() + "\t" + info.getHostName() + "\t" + info.getSessionID() + "\t" + info.getPing() + "\r\n");
                }
                buffer.append("------------------------------------------------------------------" + "\r\n");
                LogFacade.logInfo(buffer.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
