/*
 * Routes console commands: help, exit, clear, locate, log and syslog are handled here, and any
 * other command goes to the wrapped CommandHandler. Construction installs two streams, built with
 * this invoker as their output listener, as the process-wide standard streams. printOut and
 * printErr echo text to the console view while system log is on, and print the writer's stack when
 * the locate text is found. setConsole must be called before output or a clear arrives, because
 * console is used without a null check.
 */
package unnamed;

import java.io.PrintStream;

/** 命令调用器. */
public class CommandInvoker implements OutputListener2{
	public static final String[] HELP_COMMANDS = {"/?","/help","help"}; 
	public static final String EXIT_COMMAND = "exit"; 
	public static final String LOG_COMMAND = "log";
	public static final String SYSLOG_COMMAND = "syslog";
	public static final String CLEAR_COMMAND = "clear";
	public static final String LOCATE_COMMAND = "locate";
	/**
	 * Built during field initialisation, before the constructor body runs, so they already exist
	 * when the constructor installs them.
	 */
	private PrintStream stdOut = ConsoleStreams.createOut(this);
	private PrintStream stdErr = ConsoleStreams.createErr(this);
	private ConsoleView2 console = null;
	private boolean logEnabled = true;
	private boolean sysLogEnabled = true;
	CommandHandler handler = null;
	private String locateText;
	/**
	 * Guards shutdown so that the handler's onExit runs at most once.
	 */
	private boolean exiting = false;
	
	public CommandInvoker(CommandHandler handler){
		this.handler = handler;
		// Replaces System.err and System.out for the whole JVM, so later prints anywhere in the
		// process go through the streams built above.
		System.setErr(stdErr);
		System.setOut(stdOut);
	}

	/** 
	 * 设置console. 
	 * @param console
	 */
	public void setConsole(ConsoleView2 console) {
		this.console = console;
	}

	/** 执行命令. */
	public String execute(String cmd, String[] parameters) {
		try {
			// Built-in names are matched against the trimmed command, ignoring case, but the
			// handler receives the untrimmed cmd.
			String theCmd = cmd.trim();
			for(int i=0;i<HELP_COMMANDS.length;i++){
				if(HELP_COMMANDS[i].equalsIgnoreCase(theCmd)){
					return buildHelpText();
				}
			}
			if(theCmd.equalsIgnoreCase(EXIT_COMMAND)){
				// onExit runs before System.exit, and the return after it is never reached in
				// practice.
				shutdown();
				System.exit(0);
				return "";
			}else if(theCmd.equalsIgnoreCase(CLEAR_COMMAND)){
				console.clear();
				return "";
			}else if(theCmd.equalsIgnoreCase(LOCATE_COMMAND)){
				// With no argument locate is switched off. Otherwise the trimmed first parameter
				// becomes the search text, e.g. "locate Timeout" makes checkLocate report stacks
				// for output containing "Timeout".
				if(parameters.length == 0){
					locateText = null;
					return "Locate changed";
				}
				locateText = parameters[0].trim();
				return "Locate changed";
			}else if(theCmd.equalsIgnoreCase(LOG_COMMAND)){
				// With no argument the flag is toggled. ON or OFF, in any case, sets it. Any other
				// word leaves it unchanged and returns an error. The flag is only read through
				// isLogEnabled.
				if(parameters.length == 0){
					logEnabled = !logEnabled;
				}else{
					if(parameters[0].equalsIgnoreCase("on")){
						logEnabled = true;
					}else if(parameters[0].equalsIgnoreCase("off")){
						logEnabled = false;
					}else{
						return "Unknown parameters. (ON or OFF)";
					}
				}
				
				return "Log switched to " + (logEnabled ? "ON" : "OFF");
			}else if(theCmd.equalsIgnoreCase(SYSLOG_COMMAND)){
				// Follows the same rules as log, but this flag decides whether printOut and
				// printErr echo text to the console.
				if(parameters.length == 0){
					sysLogEnabled = !sysLogEnabled;
				}else{
					if(parameters[0].equalsIgnoreCase("on")){
						sysLogEnabled = true;
					}else if(parameters[0].equalsIgnoreCase("off")){
						sysLogEnabled = false;
					}else{
						return "Unknown parameters. (ON or OFF)";
					}
				}
				return "System Log switched to " + (sysLogEnabled ? "ON" : "OFF");
			}
			// An exception from a built-in or from the handler becomes the reply text: the
			// exception followed by one tab-indented line per stack frame. It is also printed to
			// the redirected standard error.
			return handler.execute(cmd, parameters);
		} catch (Exception e) {
			e.printStackTrace();
			StringBuffer errInfo = new StringBuffer();
			errInfo.append(e);
			StackTraceElement[] elements = e.getStackTrace();
			for(int i=0;i<elements.length;i++){
				errInfo.append("\r\n");
				errInfo.append("\t");
				errInfo.append(elements[i]);
			}
			return errInfo.toString();
		}
	}

	/**
	 * The fixed list of built-in commands comes first, then the handler's own help text between
	 * separator lines.
	 */
	private String buildHelpText() {
		StringBuffer sb = new StringBuffer();
		sb.append("Command invoker");
		sb.append("\r\n");
		sb.append("Example:");
		sb.append("\r\n");
		sb.append("Cmd param1 param2 \"param3 with blank\" param4");
		sb.append("\r\n");
		sb.append("Commands for system:");
		sb.append("\r\n");
		sb.append("----------------");
		sb.append("\r\n");
		sb.append("For help:");
		for(int i=0;i<HELP_COMMANDS.length;i++){
			sb.append(HELP_COMMANDS[i]);
			sb.append(";");
		}
		sb.append("\r\n");
		sb.append("To switch log: log [ON\\OFF]");
		sb.append("\r\n");
		sb.append("To switch system log: syslog [ON\\OFF]");
		sb.append("\r\n");
		sb.append("To clear screan:clear");
		sb.append("\r\n");
		sb.append("To locate a output string:locate [string]");
		sb.append("\r\n");
		sb.append("\tTo stop locating:locate");
		sb.append("\r\n");
		sb.append("To exit:exit");
		sb.append("\r\n");
		sb.append("----------------");
		sb.append("\r\n");
		sb.append("Commands for service:");
		sb.append("\r\n");
		sb.append("----------------");
		sb.append("\r\n");
		sb.append(handler.getHelpText());
		sb.append("\r\n");
		sb.append("----------------");
		return sb.toString();
	}

	/** 
	 * 关闭处理. 
	 */
	public void shutdown() {
		// exiting is set before onExit runs, so a repeated call, whether from inside onExit or
		// from a later exit command, does nothing.
		if(!exiting) {
			exiting = true;
			handler.onExit();
		}
	}

	/** Log是否有效. */
	public boolean isLogEnabled(){
		return logEnabled;
	}

	/** 写出. */  
	public void printOut(String text) {
		// While syslog is off the text is not echoed, but it is still checked for the locate
		// string, so located stacks still appear.
		if(sysLogEnabled)
			console.logout(text);
		checkLocate(text);
	}

	/** 写出错误. */
	public void printErr(String text) {
		if(sysLogEnabled)
			console.logout(text);
		checkLocate(text);
	}

	/**
	 * Shows where matching output came from by printing the full stack of the thread that wrote
	 * it, framed by dashed lines. It bypasses the syslog flag. A null text or an empty locate text
	 * does nothing.
	 */
	private void checkLocate(String text){
		if(text == null)
			return;
		if(locateText == null || locateText.length() == 0 || text.indexOf(locateText) < 0)
			return;
		StringBuffer errInfo = new StringBuffer();
		errInfo.append("-------------------------------------\r\n");
		errInfo.append("Located " + locateText);
		StackTraceElement[] elements = Thread.currentThread().getStackTrace();
		for(int i=0;i<elements.length;i++){
			errInfo.append("\r\n\t");
			errInfo.append(elements[i]);
		}
		errInfo.append("\r\n-------------------------------------\r\n");
		console.logout(errInfo.toString());
	}
}
