/*
 * A Runnable that passes one RequestFather to its ClientConnection3's handleRequest, letting an
 * executor run the call off the caller's thread.
 */
package unnamed;

import allone.NewsServer.reqRes.param.RequestFather;

class UserRequestTask implements Runnable {
    private ClientConnection3 user;
    private RequestFather request;

    public UserRequestTask(ClientConnection3 user, RequestFather request) {
        this.user = user;
        this.request = request;
    }

    public void run() {
        user.handleRequest(request);
    }
}
