/*
 * Brings up the dealer service's parts in a fixed order and keeps a started flag that isStarted
 * reports.
 */
package unnamed;

import javax.servlet.ServletContext;

public class DealerService2 {
    private static DealerService2 instance = new DealerService2();
    boolean started = false;

    private DealerService2() {
        started = false;
    }

    /**
     * Starts the quote terminal, then the trade log writer, then the role registry load, then the
     * trade captain. The first step that fails ends init with false, and the steps before it are
     * not undone.
     */
    public boolean init(ServletContext servletContext) {
        if (!ManagerRegistry.getQuoteTerminal().init()) {
            System.out.println("[VIP-DealerService] CADTS init failed!");
            return false;
        } else {
            System.out.println("[VIP-DealerService] cadts init succeed!");
        }

        if (!ManagerRegistry.getTradeManager().startLogWriter()) {
            return false;
        } else {
            System.out.println("[VIP-DealerService] trade init succeed!");
        }

        if (!ManagerRegistry.getRoleRegistry().load()) {
            return false;
        } else {
            System.out.println("[VIP-DealerService] manager init succeed!");
        }

        if (!TradeCaptain.getInstance().start()) {
            System.out.println("[DCodeTradeCaptain] init failed!");
            return false;
        } else {
            System.out.println("[DCodeTradeCaptain] init succeed!");
        }

        return true;
    }

    public void start() {
        // Sets the flag first, then refreshes the role registry, stops the trade manager,
        // disconnects the quote terminal and shuts down logging, in that order.
        started = true;
        ManagerRegistry.getRoleRegistry().refresh();
        ManagerRegistry.getTradeManager().stop();
        ManagerRegistry.getQuoteTerminal().disconnect();
        LogFacade.shutdown();
    }

    public static DealerService2 getInstance() {
        return instance;
    }

    public boolean isStarted() {
        return started;
    }
}
