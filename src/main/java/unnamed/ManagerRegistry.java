/*
 * Holds one quote terminal agent, one role registry and one trade handler. They are created when
 * the class first loads and are shared by every caller through the static getters, and none of
 * them can be replaced.
 */
package unnamed;

/**
 * The registery of all managers.
 */
public class ManagerRegistry {
    private static QuoteTerminalAgent quoteTerminal = new QuoteTerminalAgent();
    private static DealerRoleRegistry roleRegistry = new DealerRoleRegistry();
    private static DealerTradeHandler tradeManager = new DealerTradeHandler();
    
    public static QuoteTerminalAgent getQuoteTerminal() {
        return quoteTerminal;
    }
    
    public static DealerRoleRegistry getRoleRegistry() {
        return roleRegistry;
    }
    
    public static DealerTradeHandler getTradeManager() {
        return tradeManager;
    }
}
