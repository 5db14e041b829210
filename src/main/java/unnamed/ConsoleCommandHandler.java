/*
 * Console command dispatcher that also captures System.out and System.err. Its constructor
 * installs streams from ConsoleStreams that report text back through onOut and onErr. execute
 * handles the built-in commands (help aliases, exit, clear, locate, log, syslog) without regard to
 * case and passes anything else to the CommandService; any exception becomes a text holding its
 * stack trace instead of propagating. Captured text is echoed to the ConsoleView while system
 * logging is on, and text containing the locate string adds the current call stack. setView must
 * be called before clear or any output, because view is used there unchecked.
 */
package unnamed;

import java.io.PrintStream;

/**
 * 控制台的命令处理器.
 * 
 */
public class ConsoleCommandHandler implements OutputListener
{
    /**
     * 控制台的帮助信息别名.
     */
    public final static String[] HELP_ALIASES = { "/?", "/help", "help" };

    /**
     * 命令：退出.
     */
    public final static String EXIT_COMMAND = "exit";

    /**
     * 命令：变换日志状态.
     */
    public final static String LOG_COMMAND = "log";

    /**
     * 命令：变换控制台日志状态.
     */
    public final static String SYSLOG_COMMAND = "syslog";

    /**
     * 命令：清屏.
     */
    public final static String CLEAR_COMMAND = "clear";

    /**
     * 命令：定位.
     */
    public final static String LOCATE_COMMAND = "locate";

    /**
     * Created during field initialisation with this handler as the listener, before the
     * constructor installs them.
     */
    private PrintStream stdOut = ConsoleStreams.createOut(this);

    private PrintStream stdErr = ConsoleStreams.createErr(this);

    private ConsoleView view = null;

    /**
     * Only toggled here and read through isLogEnabled; this class does not consult it itself.
     */
    private boolean logEnabled = true;

    /**
     * Decides whether captured System.out and System.err text is echoed to the view.
     */
    private boolean sysLogEnabled = true;

    CommandService service = null;

    /**
     * Null or empty means no locating; set by the locate command.
     */
    private String locateText;

    /**
     * 是否已经调用过关闭方法.
     */
    private boolean shutdownDone = false;

    /**
     * 构造方法，设置命令服务.
     * 
     * @param service
     *            命令服务，处理控制台的服务
     */
    public ConsoleCommandHandler(CommandService service)
    {
        this.service = service;

        // From here on, System.out and System.err output from any code in the JVM passes through
        // this handler's streams.
        System.setErr(stdErr);
        System.setOut(stdOut);
    }

    /**
     * 设置视图.
     * 
     * @param view
     *            控制台视图
     */
    public void setView(ConsoleView view)
    {
        this.view = view;
    }

    /**
     * 执行一条命令.
     * 
     * @param command
     *            命令
     * @param params
     *            参数组
     * @return 返回执行返回信息
     */
    public String execute(String command, String[] params)
    {
        try
        {
            // The trimmed name is used only for matching; an unknown command reaches the service
            // in its original untrimmed form.
            String name = command.trim();

            // 通过别名判断是否请求帮助信息.
            for (int i = 0; i < HELP_ALIASES.length; i++)
            {
                // Help aliases are checked first, in any case, so "/HELP" returns the help text.
                if (HELP_ALIASES[i].equalsIgnoreCase(name))
                    return helpText();
            }

            if (name.equalsIgnoreCase(EXIT_COMMAND))
            {
                // The service is shut down before System.exit; the return after exit is not
                // reached in normal operation.
                shutdown();
                System.exit(0);

                return "";
            }
            else if (name.equalsIgnoreCase(CLEAR_COMMAND))
            {
                view.clear();
                return "";
            }
            else if (name.equalsIgnoreCase(LOCATE_COMMAND))
            {
                // "locate" with no parameter stops locating; otherwise the first parameter,
                // trimmed, becomes the search text.
                if (params.length == 0)
                {
                    locateText = null;
                    return "Locate changed";
                }

                locateText = params[0].trim();
                return "Locate changed";
            }
            else if (name.equalsIgnoreCase(LOG_COMMAND))
            {
                // With no parameter the flag toggles; "on" or "off" in any case sets it, and any
                // other value leaves it unchanged and returns a usage hint.
                if (params.length == 0)
                    logEnabled = !logEnabled;
                else
                {
                    if (params[0].equalsIgnoreCase("on"))
                        logEnabled = true;
                    else if (params[0].equalsIgnoreCase("off"))
                        logEnabled = false;
                    else
                        return "Unknown parameters. (ON or OFF)";
                }

                return "Log switched to " + (logEnabled ? "ON" : "OFF");
            }
            else if (name.equalsIgnoreCase(SYSLOG_COMMAND))
            {
                // Same rules as the log command, applied to the system-log flag that gates echoing
                // to the view.
                if (params.length == 0)
                    sysLogEnabled = !sysLogEnabled;
                else
                {
                    if (params[0].equalsIgnoreCase("on"))
                        sysLogEnabled = true;
                    else if (params[0].equalsIgnoreCase("off"))
                        sysLogEnabled = false;
                    else
                        return "Unknown parameters. (ON or OFF)";
                }

                return "System Log switched to " + (sysLogEnabled ? "ON" : "OFF");
            }
            else
            {
                return service.execute(command, params);
            }
        }
        catch (Exception e)
        {
            // printStackTrace writes to System.err, which the constructor pointed at this
            // handler's own stream, so the trace also reaches onErr.
            e.printStackTrace();

            StringBuffer buffer = new StringBuffer();
            buffer.append(e);

            // The returned text is the exception's toString followed by each stack frame on its
            // own tab-indented line.
            StackTraceElement[] els = e.getStackTrace();

            for (int i = 0; i < els.length; i++)
            {
                buffer.append("\r\n");
                buffer.append("\t");
                buffer.append(els[i]);
            }

            return buffer.toString();
        }
    }

    /**
     * Lists the built-in commands, then appends the service's own help between separator lines.
     */
    private String helpText()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("Command invoker");
        buffer.append("\r\n");
        buffer.append("Example:");
        buffer.append("\r\n");
        buffer.append("Cmd param1 param2 \"param3 with blank\" param4");
        buffer.append("\r\n");
        buffer.append("Commands for system:");
        buffer.append("\r\n----------------");
        buffer.append("\r\n");
        buffer.append("For help:");

        for (int i = 0; i < HELP_ALIASES.length; i++)
        {
            buffer.append(HELP_ALIASES[i]);
            buffer.append(";");
        }

        buffer.append("\r\n");
        buffer.append("To switch log: log [ON\\OFF]");
        buffer.append("\r\n");
        buffer.append("To switch system log: syslog [ON\\OFF]");
        buffer.append("\r\n");
        buffer.append("To clear screan:clear");
        buffer.append("\r\n");
        buffer.append("To locate a output string:locate [string]");
        buffer.append("\r\n");
        buffer.append("\tTo stop locating:locate");
        buffer.append("\r\n");
        buffer.append("To exit:exit");
        buffer.append("\r\n----------------");
        buffer.append("\r\n");
        buffer.append("Commands for service:");
        buffer.append("\r\n----------------");
        buffer.append("\r\n");
        buffer.append(this.service.getHelp());
        buffer.append("\r\n");
        buffer.append("----------------");
        return buffer.toString();
    }

    /**
     * 关闭命令服务，只执行一次.
     */
    public void shutdown()
    {
        // The flag makes shutdown run the service's shutdown at most once, even if exit and
        // another caller both invoke it.
        if (!shutdownDone)
        {
            shutdownDone = true;
            this.service.shutdown();
        }
    }

    /**
     * 日志是否打开.
     * 
     * @return 如果生效，返回true，否则false
     */
    public boolean isLogEnabled()
    {
        return logEnabled;
    }

    @Override
    public void onOut(String out)
    {
        // Standard output and error are treated the same way: echoed when system logging is on,
        // then checked for the locate text.
        if (sysLogEnabled)
            view.logout(out);

        printIfLocated(out);
    }

    @Override
    public void onErr(String out)
    {
        if (sysLogEnabled)
            view.logout(out);

        printIfLocated(out);
    }

    private void printIfLocated(String out)
    {
        if (out == null)
            return;

        // A match anywhere in the text counts; e.g. after "locate ERROR", any output containing
        // "ERROR" adds a block with the current stack.
        if (locateText != null && locateText.length() > 0 && out.indexOf(locateText) >= 0)
        {
            StringBuffer buffer = new StringBuffer();
            buffer.append("-------------------------------------\r\n");
            buffer.append("Located " + locateText);

            // The stack is that of the thread doing the printing, so the frames below this
            // handler's own show which code produced the matched output.
            StackTraceElement[] els = Thread.currentThread().getStackTrace();

            for (int i = 0; i < els.length; i++)
            {
                buffer.append("\r\n\t");
                buffer.append(els[i]);
            }

            buffer.append("\r\n-------------------------------------\r\n");
            view.logout(buffer.toString());
        }
    }
}
