/*
 * Mutable host and port pair that ServerCommandHandler fills from the serv command's arguments.
 */
package test;

public class ServerEndpoint {
    private String host;
    private int port;

    public String getHost() {
        return this.host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return this.port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
