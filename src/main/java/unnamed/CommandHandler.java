/*
 * Plug-in contract for service commands, shutdown handling and help text.
 */
package unnamed;

/** 命令处理器接口. */
public interface CommandHandler {
	public String execute(String cmd,String[] paramters);
	public void onExit();
	public String getHelpText();
}
