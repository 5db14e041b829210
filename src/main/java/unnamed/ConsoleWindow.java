/*
 * Opens a command console window. A CommandInvoker wrapping the given handler is created, a
 * CmdInvokerFrame is built around it and set as the invoker's console, and the constructor then
 * shows the frame.
 */
package unnamed;

import allone.util.cmdinvoker.UI.CmdInvokerFrame;

import java.awt.Color;
import java.awt.Font;
import java.util.Date;

/**
 * 命令调用器窗口.
 * @see CmdInvokerFrame
 */
public class ConsoleWindow{
	private CommandInvoker commandInvoker = null;
	private CmdInvokerFrame frame;
	private String title = "default";

	public static ConsoleWindow createConsoleWindow(CommandHandler commandHandler) {
		return createConsoleWindow(commandHandler,"default");
	}

	public static ConsoleWindow createConsoleWindow(CommandHandler commandHandler,String title) {
		return new ConsoleWindow(commandHandler, title);
	}

	/**
	 * The invoker is created first, so standard output is redirected before the frame exists. The
	 * frame is attached as console right away, before it is shown.
	 */
	private ConsoleWindow(CommandHandler commandHandler,String title) {
		this.title = title;
		commandInvoker = new CommandInvoker(commandHandler);
		frame = new CmdInvokerFrame(
				commandInvoker,
				this.title
		);
		commandInvoker.setConsole(frame);
		frame.setVisible(true);
	}

	/**
	 * Both colours are stored first, and a single refresh then applies them.
	 */
	public void setColors(Color foreground, Color background) {
		getFrame().set_backgroundColor(background);
		getFrame().set_foregroundColor(foreground);
		getFrame().refreshColorAndFont();
	}

	public void setFont(Font font) {
		getFrame().set_Font(font);
		getFrame().refreshColorAndFont();
	}

	public void logout(String text) {
		frame.logout(text);
	}

	/**
	 * Demo that opens a window with the sample handler, then prints the current time every second
	 * through the redirected System.out.
	 */
	public static void main(String[] args) {
		ConsoleWindow.createConsoleWindow(new DemoCommandHandler2(),"test");
		while(true){
			try{
				Thread.sleep(1000l);
			}catch (Exception e) {
			}
			System.out.println(new Date());
		}
	}

	public CmdInvokerFrame getFrame() {
		return frame;
	}

	public CommandInvoker getCommandInvoker() {
		return commandInvoker;
	}

}
