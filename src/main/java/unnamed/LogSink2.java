/*
 * Destination for info, warn, error and formatted log calls, with shutdown. AsyncLogger2
 * implements it and forwards to another one.
 */
package unnamed;

/**
 * 将各条信息转储到某种介质上
 *
 */
public interface LogSink2 {
    void info(String msg);

    void warn(String msg);

    void error(Exception e);

    void log(String format, Object arg1, Object arg2, boolean needReflect);

    void shutdown();
}
