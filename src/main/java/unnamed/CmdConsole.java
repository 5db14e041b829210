/*
 * Opens a command-invoker window wired to a CommandService through a ConsoleCommandHandler, which
 * receives the frame as its view. Instances come only from the static factories, and the window is
 * visible as soon as construction ends.
 */
package unnamed;

import allone.component.cmdinvoker.UI.CmdInvokerFrame;

import java.awt.Color;
import java.awt.Font;
import java.util.Date;

public class CmdConsole {
   private CmdInvokerFrame frame;
   private ConsoleCommandHandler handler = null;
   private String frameTitle = "default";
   public static CmdConsole open(CommandService cmdservice) {
      CmdConsole ccon = openWithTitle(cmdservice, "default");
      return ccon;
   }

   public static CmdConsole openWithTitle(CommandService cmdservice,
                                          String title) {
      CmdConsole ccon = new CmdConsole(cmdservice, title);
      return ccon;
   }

   private CmdConsole(CommandService cmdservice, String title) {
      frameTitle = title;
      handler = new ConsoleCommandHandler(cmdservice);
      frame = new CmdInvokerFrame(handler, title);
      // The frame needs the handler to be built, so the handler gets its view only afterwards.
      handler.setView(frame);
      frame.setVisible(true);
   }

   public void setColors(Color fgColor, Color bgColor) {
      getFrame().set_backgroundColor(bgColor);
      getFrame().set_foregroundColor(fgColor);
      // The colors take effect only after the refresh, so the setters alone change nothing
      // visible.
      getFrame().refreshColorAndFont();
   }

   public void setFont(Font font) {
      getFrame().set_Font(font);
      getFrame().refreshColorAndFont();
   }
   public void logout(String errinfo)
   {
      this.frame.logout(errinfo);
   }

   /**
    * Opens a console backed by DemoCommandHandler and then prints the current date every second
    * forever, so this call never returns.
    */
   static public void runDemo(String[] args) {
      CmdConsole.openWithTitle(new DemoCommandHandler(),
                               "test");
      for (; ; ) {
         try {
            Thread.sleep(1000);
         }
         catch (Exception ex) {}
         System.out.println(new Date());
      }

   }

   public CmdInvokerFrame getFrame() {
      return frame;
   }

   public ConsoleCommandHandler getHandler() {
      return handler;
   }

}
