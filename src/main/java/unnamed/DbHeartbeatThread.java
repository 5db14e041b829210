/*
 * Calls heartbeat on the gateway's DbManager every 30 seconds until that manager reports it is
 * stopped.
 */
package unnamed;

class DbHeartbeatThread extends Thread {
    @Override
    public void run() {
        while (!QuoteGateway2.getDb().isStopped()) {
            QuoteGateway2.getDb().heartbeat();
            try {
                // An interrupt only cuts this sleep short; the loop still ends only when the
                // manager is stopped.
                sleep(30 * 1000);
            } catch (InterruptedException ignore) {
            }
        }
    }
}
