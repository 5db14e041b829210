/*
 * Sample handler that echoes the command and its parameters as cmd:p1;p2;, prints Exit on shutdown
 * and returns fixed help text.
 */
package unnamed;

class DemoCommandHandler2 implements CommandHandler{

	@Override
	public String execute(String cmd, String[] paramters) {
		StringBuffer sb = new StringBuffer();
		sb.append(cmd);
		sb.append(":");
		for(int i=0;i<paramters.length;i++){
			sb.append(paramters[i]);
			sb.append(";");
		}
		return sb.toString();
	}

	@Override
	public void onExit() {
		System.out.println("Exit");
	}

	@Override
	public String getHelpText() {
		return "onHelp";
	}

}
