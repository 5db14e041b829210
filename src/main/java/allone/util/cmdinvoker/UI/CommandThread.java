/*
 * Worker thread that parses one command line, runs it through the frame's invoker, and passes the
 * result to doLogout for display on the event thread.
 */
package allone.util.cmdinvoker.UI;

import unnamed.CommandLine2;

class CommandThread extends Thread {
    final CmdInvokerFrame frame ;
    private final String cmdTxt;

    CommandThread(CmdInvokerFrame frame, String cmdTxt) {
        this .frame = frame;
        this.cmdTxt = cmdTxt;
    }

    @Override
    public void run() {
        CommandLine2 cmd = new CommandLine2(cmdTxt);
        cmd.parse();
        String result = frame.handle.execute(cmd.getCommand(), cmd.getParameters());

        frame.doLogout(result);
    }
}
