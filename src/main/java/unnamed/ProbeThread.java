/*
 * Runs ServerSelector.probe off the waiting thread; a non-numeric port throws in run, so the flag
 * is never set and the waiter times out.
 */
package unnamed;

final class ProbeThread extends Thread {
    final String host;
    final String port;
    final ResultFlag result;
    ProbeThread(String hostname, String portStr, ResultFlag flag) {
        super();
        host = hostname;
        port = portStr;
        result = flag;
    }
    public void run() {
        ServerSelector.probe(host, Integer.parseInt(port), result);
    }
}
