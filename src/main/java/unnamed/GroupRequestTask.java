/*
 * A Runnable that passes one RequestFather to its ClientSession3's processRequest, letting an
 * executor run the call off the caller's thread.
 */
package unnamed;

import allone.NewsServer.reqRes.param.RequestFather;

class GroupRequestTask implements Runnable {
    private ClientSession3 group;
    private RequestFather request;

    public GroupRequestTask(ClientSession3 group, RequestFather request) {
        this.group = group;
        this.request = request;
    }

    public void run() {
        group.processRequest(request);
    }
}
