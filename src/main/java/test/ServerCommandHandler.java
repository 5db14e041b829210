/*
 * Handles console commands that record quote server endpoints and then open any number of
 * QuoteGateway connections to them. The serv command appends an endpoint to the shared endpoints
 * list. The start command creates gateways, and each one registers every endpoint recorded so far.
 * The print command returns the ReportSettings description. Endpoints must be added with serv
 * before start, because a gateway only gets the endpoints that exist when it is created.
 */
package test;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.CommandHandler;
import unnamed.ConsoleWindow;
import unnamed.QuoteGateway;

public class ServerCommandHandler implements CommandHandler {
    ArrayList apis = new ArrayList();
    ArrayList endpoints = new ArrayList();

    @Override
    public String execute(String command, String[] args) {
        // Commands match case-insensitively and an unknown command returns null; a missing
        // argument throws ArrayIndexOutOfBoundsException and a non-numeric port throws
        // NumberFormatException.
        if (command.equalsIgnoreCase("serv")) {
            ServerEndpoint ep = new ServerEndpoint();
            ep.setHost(args[0]);
            ep.setPort(Integer.parseInt(args[1]));

            this.endpoints.add(ep);

            return "OK";
        }

        if (command.equalsIgnoreCase("start")) {
            return startApis(Integer.parseInt(args[0]), Integer.parseInt(
                    args[1]));
        }

        if (command.equalsIgnoreCase(
                    "print")) {
            return ReportSettings.getInstance().describe();
        }

        return null;
    }

    /**
     * Creates start gateways and waits fl milliseconds before each one when fl is positive. For
     * example, "start 3 500" on an empty list waits 500 ms three times and replies "API Num:3".
     * The count includes gateways from earlier start commands.
     */
    private String startApis(int start, int fl) {
        for (int i = 0; i < start; i++) {
            if (fl > 0) {
                try {
                    Thread.sleep(fl);
                } catch (Exception e) {
                }
            }

            QuoteGateway api = new QuoteGateway();

            for (Iterator it = this.endpoints.iterator(); it.hasNext();) {
                ServerEndpoint ep = (ServerEndpoint) it.next();
                api.addServer(ep.getHost(), ep.getPort());
            }

            api.connect(new QuoteHandler(api), new ConnectionListener());

            this.apis.add(api);
        }

        return "API Num:" + this.apis.size();
    }

    @Override
    public void onExit() {
    }

    @Override
    public String getHelpText() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("serv [IP] [PORT]");
        buffer.append("\r\n");
        buffer.append("start [num] [gap]");
        buffer.append("\r\n");
        buffer.append("print");

        return buffer.toString();
    }

    public static void main(String[] args) {
        ConsoleWindow.createConsoleWindow(new ServerCommandHandler());
    }
}
