/*
 * Receives info lines, warnings, exceptions and success-flagged records, and is closed last.
 */
package unnamed;

public interface LogSink {
  void info(String s);
  void warn(String w);
  void error(Exception e);
  void record(String id, Object ip, Object op, boolean success);
  void close();
}
