/*
 * Console command handler that turns on diagnostics: simplelog starts file logging into a log
 * folder under the working directory, eventlog starts the EventLogger's sampling thread, and temp
 * lists the Chinese-locale configuration keys. The console window is static and stays null until
 * initConsole() creates it.
 */
package unnamed;

import allone.ex01.client.config.DBClientConfig;

import java.io.File;
import java.util.Locale;

public class LogCommandHandler implements CommandHandler{
	
	private static ConsoleWindow console = null;
	
	private static final LogCommandHandler INSTANCE = new LogCommandHandler();
	
	public static LogCommandHandler getInstance(){
		return INSTANCE;
	}

	public static ConsoleWindow getConsole(){
		return console;
	}
	
	public void initConsole(){
		console = ConsoleWindow.createConsoleWindow(this);
	}
	
	@Override
	public void onExit(){}
	
	@Override
	public String getHelpText(){
		StringBuffer text = new StringBuffer();
		text.append("simplelog");
		text.append("\r\n");
		text.append("eventlog");
		text.append("\r\n");
		return text.toString();
	}

	/**
	 * Commands match ignoring case and args are unused; the help text lists only simplelog and
	 * eventlog, and any other command returns an unknown-command message.
	 */
	@Override
	public String execute(String command, String[] args){
		if(command.equalsIgnoreCase("simplelog")){
			LogFacade.startFileLoggingDefault(System.getProperty("user.dir") + File.separator + "log");
			LogFacade.setEnabledStub(true);
			return "simple log out";
		}
		else if(command.equalsIgnoreCase("eventlog")){
			EventLogger.getInstance().start();
			return "OK";
		
		}else if(command.equalsIgnoreCase("temp")){
			String[] keys = DBClientConfig.getAllCfgKeys(Locale.CHINESE);
			StringBuffer keyStr = new StringBuffer();
			for(int i = 0; i < keys.length; i++){
				keyStr.append(keys[i]);
				keyStr.append("\r\n");
			}
			return keyStr.toString();
		}else{
			return "unknown cmd " + command;
		}
	}
	
}
