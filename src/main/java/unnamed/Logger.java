/*
 * Static entry point for application logging. Each call goes to one AsyncLogger2, which forwards
 * on its worker thread to one LogManager created when the class loads. The plain methods never
 * check the level; the AtLevel methods first compare their level argument with a static threshold
 * set by setLevel. writeFile or writeLog set the file location and size, and other setters pass
 * retention and console mirroring to LogManager and LogPrintStream. shutdown stops the async
 * logger, which drains its queue and calls the LogManager's shutdown, then calls shutdown2.
 */
package unnamed;

public class Logger {

    /**
     * 调试信息,包括对象创建、销毁等细粒运行信息
     */
    public static final int LEVEL_DEBUG = 4;

    /**
     * 通知级别的运行信息
     */
    public static final int LEVEL_INFO = 3;

    /**
     * 警告
     */
    public static final int LEVEL_WARN = 2;

    /**
     * 错误，可能导致功能不可用的问题
     */
    public static final int LEVEL_ERROR = 1;

    /**
     * 关闭所有日志
     */
    public static final int LEVEL_OFF = 0;

    private static LogManager fileLogger = new LogManager();

    /**
     * Constructing it starts the background thread as soon as Logger is first used, before any
     * writeFile call.
     */
    private static AsyncLogger2 asyncLogger = new AsyncLogger2(fileLogger);

    /**
     * Only stored and returned by this class.
     */
    static String prefix = "";

    /**
     * The *AtLevel methods drop a message when its level is above this value. With the default
     * LEVEL_ERROR (1), calls made at LEVEL_WARN, LEVEL_INFO or LEVEL_DEBUG are dropped.
     */
    private static int level = Logger.LEVEL_ERROR;

    /**
     * Private, so the class is used only through its static methods.
     */
    private Logger() {

    }

    /**
     * 初始化文件日志
     * @param path 日志产生目录
     * @param maxDumpSize 最大转储尺寸
     */
    public static void writeFile(String path, long maxDumpSize) {
        fileLogger.init(path, maxDumpSize);
    }

    public static void writeLog(String fileName) {
        // Uses a fixed size limit of 5000 instead of a value from the caller.
        fileLogger.init(fileName, 5000);
    }

    public static void info(String msg) {
        asyncLogger.info(msg);
    }

    public static void warn(String msg) {
        asyncLogger.warn(msg);
    }

    public static void error(Exception e) {
        asyncLogger.error(e);
    }

    public static void logWithArgs(String format, Object arg1, Object arg2) {
        // Always asks for reflection; logWithArgsAndFlag lets the caller choose.
        asyncLogger.log(format, arg1, arg2, true);
    }

    public static void logWithArgsAndFlag(String format, Object arg1, Object arg2, boolean needRefect) {
        asyncLogger.log(format, arg1, arg2, needRefect);
    }

    public static void infoAtLevel(String msg, int l) {
        // Higher numbers mean more detail. With the level set to LEVEL_WARN (2), a call at
        // LEVEL_INFO (3) returns here, while calls at LEVEL_ERROR (1) and LEVEL_WARN pass.
        if (l > level) {
            return;
        }
        asyncLogger.info(msg);
    }

    public static void warnAtLevel(String msg, int l) {
        if (l > level) {
            return;
        }
        asyncLogger.warn(msg);
    }

    public static void errorAtLevel(Exception e, int l) {
        if (l > level) {
            return;
        }
        asyncLogger.error(e);
    }

    public static void logWithArgsAtLevel(String format, Object arg1, Object arg2, int l) {
        if (l > level) {
            return;
        }
        // The reflection flag is always true here.
        asyncLogger.log(format, arg1, arg2, true);
    }

    public static void logWithArgsAndFlagAtLevel(String format, Object arg1, Object arg2, boolean needRefect, int l) {
        if (l > level) {
            return;
        }
        asyncLogger.log(format, arg1, arg2, needRefect);
    }

    public static void shutdown() {
        // Runs first, so queued entries reach fileLogger before shutdown2.
        asyncLogger.shutdown();
        fileLogger.shutdown2();
    }

    /**
     * 记录系统出错与关键输出到控制台
     * @param b
     */
    public static void setConsoleOutput(boolean b) {
        LogPrintStream.setMirrorEnabled(b);
    }

    public static boolean isConsoleOutput() {
        return LogPrintStream.isMirrorEnabled();
    }

    public static String getPrefix() {
        return prefix;
    }

    public static void setPrefix(String prefix) {
        Logger.prefix = prefix;
    }

    public static void setFileMaxDays(int fileMaxDays) {
        LogPrintStream.setDumpMaxDepth(fileMaxDays);
    }

    public static int getFileMaxDays(int filexMaxDays) {
        // The argument is ignored; the current maximum depth is returned.
        return LogPrintStream.getDumpMaxDepth();
    }

    public static void setFileMaxSize(int size) {
        LogPrintStream.setDumpMaxLength(size);
    }

    public static int getFileMaxSize(int size) {
        // The argument is ignored; the current maximum length is returned.
        return LogPrintStream.getDumpMaxLength();
    }

    /**
     * @param backups 需要保留最多文件数量(过多将自动删除)
     * 0不使用备份机制
     */
    public static void setBackups(int backups) {
        LogManager.setMaxFileCount(backups);
    }

    /**
     * @param retention 需要保留的最大日期（过期将自动删除）0不使用过期机制
     */
    public static void setRetention(int retention) {
        LogManager.setMaxAgeDays(retention);
    }

    public static void setLevel(int level) {
        Logger.level = level;
    }

}
