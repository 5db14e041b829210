/*
 * Traces outgoing data under console control. init creates a ConsoleWindow with this object as its
 * command handler, and that window also receives the trace lines. logSend writes one line per
 * sealed object sent to the user named by the current filter. logSendData sets or clears that
 * filter, logDebug toggles LogFacade's console echo, and isSending reports whether a user's first
 * connection is writing. A single shared instance is reached through getInstance.
 */
package unnamed;

import allone.crypto.AES.AESAlloneSealedObject;

import jedi.v7.CSTS.server.CaptainHolder;

/**
 * 可开启的传递到客户端时的数据追踪记录类。
 */
public class SendDataLogger implements CommandHandler
{
   private static SendDataLogger instance = new SendDataLogger();
   
   public static SendDataLogger getInstance()
   {
      return instance;
   }
   
   private ConsoleWindow logWriter = null;
   
   private final static String LOG_SEND_DATA_CMD = "logSendData";
   
   private final static String LOG_DEBUG_CMD = "logDebug";
   
   private final static String IS_SENDING_CMD = "isSending";
   
   public void init()
   {
      logWriter = ConsoleWindow.createConsoleWindow(this);
   }
   
   String filterUser = null;
   
   public void logSend(String userId, Object o, AESAlloneSealedObject sobj)
   {
      // With no filter nothing is logged; otherwise only objects sent to exactly that user id are
      // traced, so at most one user is followed at a time.
      if (filterUser == null)
         return;
      if (!filterUser.equals(userId))
         return;
      
      StringBuffer sb = new StringBuffer();
      sb.append(userId);
      sb.append(" , ");
      sb.append(System.currentTimeMillis());
      sb.append(" , ");
      sb.append("Encrypt="+sobj.isNeedEncrypt());
      sb.append(",\t");
      sb.append("Zip="+sobj.isNeedGZip());
      sb.append(",\t");
      sb.append(o.getClass().getSimpleName());
      sb.append(",\t");
      sb.append(sobj.getBufSize());
      
      // logWriter is set by init, which must run before any traced send.
      this.logWriter.logout(sb.toString());
   }
   

   @Override
   public String execute(String command, String[] arguments)
   {
      // Command names match case-insensitively; for example, "LOGSENDDATA u1" starts tracing user
      // u1, and "logSendData" with no argument stops tracing.
      if (command.equalsIgnoreCase(LOG_SEND_DATA_CMD))
      {
         if (arguments.length == 0)
         {
            filterUser = null;
         }
         else
         {
            filterUser = arguments[0];
         }
         return "OK";
      }
      else if (command.equalsIgnoreCase(LOG_DEBUG_CMD))
      {
         // The new enabled state is the inverse of the current console echo, and the reply reports
         // the echo state read afterwards.
         LogFacade.setEnabledStub(!LogFacade.isEchoToConsole());
         return "Log is "+LogFacade.isEchoToConsole();
      }
      else if (IS_SENDING_CMD.equalsIgnoreCase(command))
      {
         if (arguments.length == 0)
            return "No user";
         
         UserGroup group =
           CaptainHolder.getDocCaptain().findUser(arguments[0]);
         // An unknown user or an empty group gives the not-found reply; otherwise only the first
         // connection in the group is checked.
         if (group == null || group.getSize() <= 0)
            return "User not found!";
         
         ClientConnection3 conn =
           (ClientConnection3)group.getUsers().get(0);
         
         return "Sending : "+conn.isWriting();
      }
      // Any other command gets the reply "Unknown".
      return "Unknown";
   }

   @Override
   public void onExit()
   {
      // nothing
   }

   @Override
   public String getHelpText()
   {
      // Lists logSendData with its optional user argument and logDebug, each on a CRLF-terminated
      // line.
      StringBuffer sb = new StringBuffer();
      sb.append(LOG_SEND_DATA_CMD);
      sb.append(" [user]");
      sb.append("\r\n");
      sb.append(LOG_DEBUG_CMD);
      sb.append("\r\n");
      return sb.toString();
   }
}
