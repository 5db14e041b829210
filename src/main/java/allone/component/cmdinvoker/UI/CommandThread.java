/*
 * Parses one command line into a command and its parameters, runs it through the frame's handler
 * on this thread, and passes the result back to the frame for display.
 */
package allone.component.cmdinvoker.UI;

import unnamed.CommandLine;

class CommandThread
  extends Thread
{
  final CmdInvokerFrame frame;
  private final String command;
  
  CommandThread(CmdInvokerFrame frame, String command)
  {
    this.frame = frame;
    this.command = command;
  }
  
  public void run()
  {
    CommandLine cl = new CommandLine(this.command);
    cl.parse();
    
    String result = this.frame.handle.execute(cl.getCommand(), cl.getParameters());
    this.frame.doLogout(result);
  }
}
