/*
 * Bridges the upstream service into the local server. startPolling connects using addresses and
 * names from ServerConfig2 and starts the session-state handler. Synchronous messages passed to
 * resolve are executed by the task captain, and pushed messages reaching onPush are routed to
 * clients through the document captain. Routing checks run in a fixed order: quote-size arrays by
 * type, then notices and quotes by message id, then news by type.
 */
package unnamed;

import allone.NewsServer.dataStrcture.SimpleNewsNode;

import jedi.v7.CSTS.server.CaptainHolder;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.quote.common.QuoteSizeData;

public class ServerDataHandler extends QuoteHandler
{
   /**
    * 连接配置中的服务器并启动会话状态的处理。
    */
   public boolean startPolling()
   {
      // 按配置连接服务器
      ServerConfig2 config = CaptainHolder.getConfigCaptain();
      // Connects using the configured host, command port, data port, service name and local name,
      // then starts session-state processing.
      connect(config.getCadtsIp(),
                       config.getCadtsCmdPort(),
                       config.getCadtsDataPort(),
                       config.getCadtsServName(),
                       config.getCstsName());
      
      // 启动消息的接收管理和分发
      this.getSessionState().start(2*1000,3,1000*10);
      
      return true;
   }

   /**
    * 任务管理器-执行同步化消息的处理
    * 
    * @param cadtsServName 服务名
    * @param cadtsIdname 消息ID
    * @param cadtsHashname 消息Hash散列值
    * @param message 请求，操作或者执行消息
    */
   @Override
   public Object resolve(String cadtsServName,
                         String cadtsIdname, String cadtsHashname,
                         Object message)
   {
      // The message is cast to IPFather, so a message of any other type throws ClassCastException
      // here; the task captain's result is returned as the reply.
      return CaptainHolder.getTaskCaptain().execute(cadtsServName, (IPFather)message);
   }

   /**
    * 消息分发器-接收并分发异步化消息
    * 根据消息类型进行分类：行情数据、通知消息和新闻数据，
    * 通知根据发送类型分发到特定的客户端。
    * All push msg will be handled by here.
    * @param cadtsServName 异步推送服务名
    * @param cadtsIdName 异步推送消息ID
    * @param cadtsHashname 异步推送消息Hash散列值
    * @param message 推送的服务器消息
    */
   @Override
   public void onPush(String cadtsServName,
                      String cadtsIdName, String cadtsHashname,
                      Object message)
   {
      // Checked first and by type alone, so a QuoteSizeData array is dispatched whatever its
      // service name or id.
      if (message instanceof QuoteSizeData[]) //行情更新类消息
         CaptainHolder.getDocCaptain().dispatchQuoteSizes(message);
      
      else if (cadtsIdName.equals("FUN-MTP4-INFO")) //消息通知更新
      {
         // Every notice whose id does not contain TRADESERV1016 is recorded through LogFacade
         // before routing.
         InforFather infor = (InforFather)message;
         
         //记录通知消息
         if (!infor.get_ID().contains("TRADESERV1016"))
            LogFacade.logRecordWithStatus(infor.get_ID(), infor,
              infor.get_ID(), true);
         
         //根据不同的通知发送类型调用不同的发送过程
         switch (infor.getReceiverType())
         {
         // Receiver types 1 to 4 select all clients, one account, groups or a user list; any other
         // value matches no case, and the notice is not sent.
         case 1: //全体发送
            CaptainHolder.getDocCaptain().sendToAll(infor);
            break;
            
         case 2: //单客户发送
            // For example, a notice with receiver type 2 goes only to the account returned by
            // getAeid.
            CaptainHolder.getDocCaptain().sendToAccount(infor.getAeid(), infor);
            break;
            
         case 3: //按组别发送
            CaptainHolder.getDocCaptain().sendToGroups(infor.getGroups(), infor);
            break;
            
         case 4: //按用户列表发送
            CaptainHolder.getDocCaptain().sendToUsers(infor.getReceiveUsers(), infor);
            break;
         }
      }
      else if (cadtsIdName.equals("FUN-MTP4-QUOTE"))
      {
         // Quote arrays under this id are forwarded only when they come from service MTP4-QG; from
         // any other service they are dropped.
         if (cadtsServName.equals("MTP4-QG"))
         {
            //分发行情数据到客户端
            CaptainHolder.getDocCaptain().dispatchQuotes((QuoteData[])message);
         }
      }
      else if (message instanceof SimpleNewsNode)
      {
         //分发新闻数据到客户端
         CaptainHolder.getDocCaptain().dispatchNews(message);
      }
   }
}
