/*
 * A Runnable that passes one RequestFather to its ClientSession3's processRequest, letting an
 * executor run the call off the caller's thread.
 */
package unnamed;

import allone.NewsServer.reqRes.param.RequestFather;

class ServerRequestTask implements Runnable {
    private ClientSession3 server;
    private RequestFather request;

    public ServerRequestTask(ClientSession3 server, RequestFather request) {
        this.server = server;
        this.request = request;
    }

    public void run() {
        server.processRequest(request);
    }
}
