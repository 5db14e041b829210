package unnamed;

/**
 * The lock held while quotes are read or applied together (InstrumentRegistry.getQuoteLock).
 */
public class QuoteLock {
}
