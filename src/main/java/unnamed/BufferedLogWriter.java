package unnamed;

import allone.component.log.bank.comm.db.LogData;

/**
 * Flexible {@link LogStore} which gives a chance to buffering log records
 * before they are really saved to an actual storement.
 */
public interface BufferedLogWriter extends LogStore {
    /**
     * Put a log record into pending list before saved to storement.
     * 
     * @param log
     *            the log should be saved
     */
    void enqueue(LogData log);

    /**
     * Flush all pending logs to storement.
     */
    void flush();
}
