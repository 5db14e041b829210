/*
 * Runs the client side of an encrypted object-stream session. connect writes fixed handshake bytes
 * and a protocol version, trades a fresh RSA public key for an AES key, sends the process-wide
 * session id, and then starts a reader thread, a writer thread and a quote-delivery thread.
 * Outgoing messages go through a send queue, which the writer drains in arrival order and
 * AES-seals; after 5 s with nothing sent, the writer sends an unsealed echo instead. sendOperation
 * and sendRequest register a waiter keyed by hash id before queuing, and the read thread completes
 * that waiter when a reply with the same id arrives. Incoming quote arrays are merged per
 * instrument into a cache that the quote thread hands to the listener in batches, while other
 * pushes reach the listener directly or on new threads. Every loop ends once close sets the closed
 * flag.
 */
package unnamed;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import allone.NewsServer.reqRes.param.RequestFather;
import allone.NewsServer.reqRes.param.ResponseFather;
import allone.crypto.AES.AESAlloneSealedObject;
import allone.crypto.AES.AESSecretKey;
import allone.crypto.RSA.RSACipherUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.LinkedList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import jedi.v7.CSTS.comm.EchoNode;
import jedi.v7.CSTS.comm.KickOutNode;
import jedi.v7.CSTS.comm.PendingOperation;
import jedi.v7.CSTS.comm.PendingResponse;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5002;

public class CstsConnection
{
   /**
    * 是否开启调试日志输出
    */
   public static boolean debugEnabled = false;
   
   /** 连接会话ID */
   private final static String sessionId =
     System.currentTimeMillis()+"_"+Math.random();
   /** 握手字节序列 */
   private static final byte[] handshakeBytes =
     new byte[]{1,10,2,11,(byte)205};
   /** 握手时发送的版本号 */
   private static final int protocolVersion = 2;
   
   /** 当前连接的Socket */
   private Socket socket;
   /** 连接的输入流 */
   private BufferedInputStream inputStream;
   /** 连接的输出流 */
   private BufferedOutputStream outputStream;
   
   /** 当前连接是否已经关闭 */
   private volatile boolean closed = false;
   
   /** 当前用户登录状态标识 */
   private boolean loggedIn = false;
   
   /** 连接事件侦听器 */
   ConnectionListener2 listener;
   
   /** 当前连接最后一次发送消息的时间 */
   private long lastActivity =
     System.currentTimeMillis();
   
   /** 所有操作类消息的等待对象：Key=消息HashId，Value=PendingOperation */
   private HashMap pendingOperations = new HashMap();
   
   /** 所有请求类消息的等待对象：Key=消息HashId，Value=PendingResponse */
   private HashMap pendingRequests = new HashMap();
   
   /** 待发送的消息都进入此发送队列：Object */
   private LinkedList sendQueue = new LinkedList();
   
   /** 收到的行情数据缓冲区：Key=合约代码 */
   private HashMap quoteCache = new HashMap();
   
   /** 当前连接通信的AES密钥 */
   private AESSecretKey aesKey;
   
   /** 是否需要记录日志 */
   boolean logTraffic = false;
   
   /** 记录上次记录日志的时间 */
   long lastTraceTime =
     System.currentTimeMillis();
   
   /**
    * 在当前连接上建立与服务器之间的握手
    * @param socket 当前连接的Socket连接
    * @param listener 连接事件侦听器
    * @return 是否握手成功。
    */
   public boolean connect(Socket socket, ConnectionListener2 listener)
   {
      this.listener = listener;
      try
      {
         this.socket = socket;
         
         // Order matters here: initStreams writes the handshake bytes, handshake needs those
         // streams to trade keys, and aesKey must exist before startThreads lets writeLoop seal
         // queued objects.
         initStreams(); // 初始化接口流协议
         handshake(); // 交换密钥
         sendSessionId(); // 发送本次连接的SessionId
         
         // This is set before the threads start because each loop runs only while closed is false,
         // so an earlier close on this object would otherwise end them at once.
         this.closed = false; // 标志当前连接建立
         
         startThreads(); // 启动相关的发送、读取、数据分发线程
         
         return true;
      }
      catch (Exception e1)
      {
         // Any failure during stream setup, key exchange or session id sending lands here; the
         // partly opened socket and streams are released, no threads have been started, and the
         // caller gets false.
         System.out.println("CSTS Err: ");
         e1.printStackTrace();
         closeQuietly(); //尝试关闭当前连接资源
         return false;
      }
   }

   /**
    * 发送操作类消息：<br>
    * 本操作将等待服务器的响应。<br>
    * 只有当已经登录时发送登录消息，以及未登录时发送非登录消息时，
    * 将直接返回错误。
    * @param father 待传送的操作类消息。
    * @return 消息的返回结果。
    */
   public OPFather sendOperation(IPFather father)
   {
      // This is the login gate: the TRADESERV5002 login message is refused once logged in, and
      // every other operation is refused before login; both cases return a failed OPFather without
      // touching the network.
      if (father.get_ID().equals("TRADESERV5002"))
      {
         if (loggedIn)
         {
            OPFather result = new OPFather(father);
            result.setSucceed(false);
            result.setErrCode("ERR_Unknown");
            result.setErrMessage("Has logined before!");
            return result;
         }
      }
      else
      {
         if (!loggedIn)
         {
            OPFather result = new OPFather(father);
            result.setSucceed(false);
            result.setErrCode("ERR_Unknown");
            result.setErrMessage("Not login yet!");
            return result;
         }
      }
      
      // The waiter is registered before the message is queued, so a reply that the read thread
      // receives immediately still finds it in pendingOperations through dispatchOperation.
      PendingOperation pendingObj = new PendingOperation(father);
      
      // 将操作的等待对象放入等待HashMap，等待结果
      synchronized (pendingOperations) { pendingOperations.put(pendingObj.getHashId(), pendingObj); }
      enqueue(father);
      // The waiter is completed either by dispatchOperation on the read thread with the reply
      // carrying the same hash id, or by close calling cancel; the entry is removed afterwards in
      // both cases.
      OPFather result = pendingObj.waitResult();
      synchronized (pendingOperations) { pendingOperations.remove(pendingObj.getHashId()); }
      
      // 如果是登录操作，则标志已经登录或者未登录成功。
      if (father.get_ID().equals("TRADESERV5002"))
      {
         // A successful login reply counts as logged in only when its result code is 0; for
         // example, a reply with result 3 or any failed reply leaves loggedIn false.
         if (result.isSucceed())
            loggedIn = ((OP_TRADESERV5002)result).getResult() == 0;
         else
            loggedIn = false;
      }
      return result;
   }
   
   /**
    * 与服务器进行的请求消息交互，<br>
    * 使用输出队列发送消息，记录输出等待结果的HashMap。
    * @param father 传送给服务器的请求消息
    * @return 请求-响应消息。
    */
   public ResponseFather sendRequest(RequestFather father)
   {
      // This follows the same pattern as sendOperation without the login check: register the
      // waiter under its hash id, queue the request, take the response that dispatchResponse fills
      // in, then unregister.
      PendingResponse pending = new PendingResponse(father);
      
      synchronized (pendingRequests) { pendingRequests.put(pending.getHashId(), pending); }
      enqueue(father);
      ResponseFather result = pending.getResponse();
      synchronized (pendingRequests) { pendingRequests.remove(pending.getHashId()); }
      return result;
   }
   
   /**
    * 关闭并断开当前连接
    */
   public void close()
   {
      // The check and set run under the object lock, so when threads race (for example, the read
      // and write threads both hitting I/O errors) only the first one performs the shutdown steps.
      synchronized (this)
      {
         if (closed)
            return;
      
         // 设置当前连接已经关闭
         closed = true;
      }
      
      // 关闭I/O流
      closeQuietly();

      // 唤醒并终止所有等待中的操作
      PendingOperation[] pendingWaits;
      // Waiters are copied out under the lock and cancelled after releasing it, so sendOperation
      // threads woken by cancel can take the lock to remove their own entries.
      synchronized (pendingOperations) { pendingWaits =
        (PendingOperation[])pendingOperations.values().
         toArray(new PendingOperation[0]); }
      for (int i=0; i<pendingWaits.length; i++)
         pendingWaits[i].cancel();
      
      // 尝试发出连接断开事件
      ConnectionListener2 listener = this.listener;
      // Clearing the field stops quoteLoop from delivering further batches; onClosed is raised
      // only while loggedIn is true.
      this.listener = null;
      if (listener != null && loggedIn)
         listener.onClosed();
   }
   
   /**
    * 初始化Socket的各IO协议参数
    * @throws IOException 设置参数失败
    */
   private void initStreams() throws IOException
   {
      // 设置连接超时参数
      socket.setSoTimeout(90 * 1000);
      // Together with the 90 s read timeout above, a silent peer makes readObject fail and close
      // the connection; linger makes close wait up to 5 s for unsent data, and TcpNoDelay sends
      // small frames without batching delay.
      socket.setSoLinger(true, 5);
      socket.setTcpNoDelay(true);
      socket.setKeepAlive(true);
      
      // 获取并初始化输入流接口
      inputStream = new BufferedInputStream(socket.getInputStream());
      outputStream = new BufferedOutputStream(socket.getOutputStream());
      
      // 发送握手字串
      this.outputStream.write(handshakeBytes);
      this.outputStream.flush();
      // write(int) sends only the low byte, so the version goes out as the single byte 2 after the
      // fixed handshake bytes.
      this.outputStream.write(protocolVersion);
      this.outputStream.flush();

   }
   
   /**
    * 启动相关的数据传输线程
    */
   private void startThreads()
   {
      // 创建接收、发送、数据分发线程
      ReadLoopTask readLoopTask = new ReadLoopTask(this);
      // Each task is a Runnable that calls back into readLoop, writeLoop or quoteLoop on this
      // object; the threads are not kept anywhere and end on their own once closed turns true.
      WriteLoopTask writeLoopTask = new WriteLoopTask(this);
      QuoteSendTask quoteSendTask = new QuoteSendTask(this);
      
      // 启动各线程
      (new Thread(readLoopTask)).start();
      (new Thread(writeLoopTask)).start();
      (new Thread(quoteSendTask)).start();      
   }
   
   /**
    * 初始化与服务器之间的加密传输值：<br>
    * 发送RSA公钥，接收加密的AES密钥，<br>
    * 会话状态从此切换到加密传输模式。
    * @throws IOException 通信错误，读取发送间会话出错
    * @throws InvalidKeyException RSA密钥无效
    * @throws NoSuchAlgorithmException 无适用算法
    * @throws BadPaddingException 读取数据解密错误
    * @throws IllegalBlockSizeException 读取数据解密错误
    * @throws NoSuchPaddingException 内部加密算法错误。
    */
   private void handshake() throws IOException, InvalidKeyException,
     NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
     NoSuchPaddingException
   {
      long timet1 = System.currentTimeMillis();
      // 每次初始化都生成新的rsa公钥和私钥
      KeyPair pair = RSACipherUtil.generateKeyPair();
      // A new RSA key pair is made for every connection; only the public half is sent, and the
      // private half stays local to unwrap the AES key that the server returns.
      RSAPublicKey rsaKey = (RSAPublicKey)pair.getPublic();
      
      // 获取公钥（模数和公钥指数）的Hex字串
      BigInteger n = rsaKey.getModulus();
      BigInteger e = rsaKey.getPublicExponent();
      // The public key travels as text: the modulus and the exponent in lowercase hex, joined by
      // ';'.
      String keyString = n.toString(16) + ";" + e.toString(16);
      
      // 公钥按UTF-8编码发送，前面带8位长度
      byte[] keyBytes = keyString.getBytes("UTF-8");
      
      // The 8-digit decimal length counts the prefix itself, so a 300-byte key string is sent as
      // "00000308" followed by the 300 bytes.
      byte[] lengthBytes = formatPadded(keyBytes.length+8, 8);
      this.outputStream.write(lengthBytes);
      this.outputStream.write(keyBytes);
      this.outputStream.flush();
      long timet2 = System.currentTimeMillis(); 
      
      // 读取服务器发来的加密AES密钥
      byte[] sizeBytes = new byte[8];
      readFully(this.inputStream, sizeBytes);
      // The reply uses the same framing: a prefix of "00000136" means 136 - 8 = 128 bytes of
      // RSA-encrypted AES key follow; trim removes surrounding whitespace before parsing.
      int size = Integer.valueOf(new String(sizeBytes).trim()) - 8;
      byte[] aesBytes = new byte[size];
      readFully(this.inputStream, aesBytes);
      long timet3 = System.currentTimeMillis();
      
      // 初始化加密传输用AES密钥
      Cipher cipher = Cipher.getInstance("RSA");
      cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
      // Decrypting with the private key yields the raw AES key bytes; from here on, writeObject
      // and readObject seal and unseal messages with aesKey.
      byte[] randomAESKeyBytes = cipher.doFinal(aesBytes);
      SecretKeySpec spec = new SecretKeySpec(randomAESKeyBytes, "AES");
      this.aesKey = new AESSecretKey(spec);
      long timet4 = System.currentTimeMillis();
      
      // Prints, in milliseconds, how long sending the key, reading the reply and decrypting took.
      System.out.println("CSTS crypt init "+(timet2-timet1)+
        ","+(timet3-timet2)+","+(timet4-timet3));
   }
   
   /**
    * 将一个整数使用0补齐到指定长度
    * @param size 需要补齐的整数
    * @param length 需要补齐到的目标长度。
    * @return 补齐后的十进制数字字节数组。
    */
   private static byte[] formatPadded(int size, int length)
   {
      // Setting both the minimum and the maximum integer digits to length pads with leading zeros
      // and also keeps only the lowest digits of a longer number; for example,
      // formatPadded(123456789, 8) gives "23456789".
      java.text.DecimalFormat format = new java.text.DecimalFormat();
      format.setMaximumIntegerDigits(length);
      format.setMinimumIntegerDigits(length);
      format.setGroupingUsed(false);
      return format.format(size).getBytes();
   }
      
   /**
    * 从输入流读取一次数据到缓冲区
    * @param is 输入流
    * @param buffer 读取的缓冲区。
    * @throws IOException 读取错误：连接错误
    */
   private static void readFully(InputStream is, byte[] buffer) throws IOException
   {
      // The loop is needed because one read may return fewer bytes than asked for; reaching end of
      // stream before the buffer is full raises EOFException, so the caller gets all buffer.length
      // bytes or an exception.
      int off = 0;
      while (off < buffer.length)
      {
         int n = is.read(buffer, off, buffer.length - off);
         if (n < 0)
            throw new java.io.EOFException();
         off += n;
      }
      StringBuffer sb = new StringBuffer();
      sb.append("--------------");
      sb.append("\r\n");
      sb.append("Read:");
      sb.append(buffer.length);
      sb.append("\r\n");
      sb.append(" [ ");
      for (int i=0; i<buffer.length; i++)
      {
         sb.append(buffer[i]);
         sb.append(",");
      }
      sb.append(" ] ");
      sb.append("\r\n");
      sb.append("--------------");
      sb.append("\r\n");
      sb.append(new String(buffer));
   }

   /**
    * 发送当前Session的标识字串
    * @throws IOException 通信错误
    */
   private void sendSessionId() throws IOException
   {
      // The session id is written as a plain serialized String in its own object stream, without
      // AES sealing.
      ObjectOutputStream oos = new ObjectOutputStream(this.outputStream);
      oos.writeObject(sessionId);
      oos.flush();
   }
   
   /**
    * 安静地关闭当前所有流和连接信息。
    */
   private void closeQuietly()
   {
      // Each resource is closed separately so a failure on one still lets the others close; a
      // field is set to null only when its close succeeded.
      if (inputStream != null)
      {
         try{
            inputStream.close();
            inputStream = null;
         }catch(Exception e){}
      }
      
      if (outputStream != null)
      {
         try{
            outputStream.close();
            outputStream = null;
         }catch(Exception e){}
      }
      
      if (socket != null)
      {
         try{
            socket.close();
            socket = null;
         }catch(Exception e){}
      }
   }
   
   /**
    * 将接收到的操作结果消息交给等待的对象。<br>
    * 当前调用线程是读取数据的线程。
    * @param operation 等待分发的操作消息
    */
   private void dispatchOperation(OPFather operation)
   {
      PendingOperation pendingObject;
      synchronized (pendingOperations) { pendingObject =
        (PendingOperation)pendingOperations.get(operation.get_HashID()); }
      // The reply is matched to its waiter by hash id; a reply with no registered waiter is
      // printed and dropped.
      if (pendingObject != null)
         pendingObject.setResult(operation);
      else
         System.out.println("Unknow CSTS wait object."+
           operation.get_ID()+",HashCode="+operation.get_HashID());
   }
   
   /**
    * 将获取的请求响应包交给等待的对象。<br>
    * 当前线程是读取数据的线程。
    * @param response 等待分发的请求-响应消息
    */
   private void dispatchResponse(ResponseFather response)
   {
      PendingResponse pendingObject;
      synchronized (pendingRequests) { pendingObject = (PendingResponse) pendingRequests.get(response.getHashId()); }
      // As with operations, a response with no matching waiter is printed and discarded.
      if (pendingObject != null)
         pendingObject.setResponse(response);
      else
         System.out.println("Unknow CSTS wait object."+
           response.getId()+",HashCode="+response.getHashId());
   }
   
   /* ^ 以下写入、读取及数据分发和侦听实现 ^ */
   
   /**
    * 向当前连接发送消息：<br>
    * 调用此方法进入输出队列
    *
    * @param sendObject the object to send
    */
   public void enqueue(Object sendObject)
   {
      synchronized (sendQueue)
      {
         // 向当前的数据发送缓冲区提交，通知发送线程
         System.out.println(sendObject);
         // Adding at the head while writeLoop removes from the tail keeps the queue first-in
         // first-out; notifyAll wakes a writer that is waiting for work.
         sendQueue.addFirst(sendObject);
         sendQueue.notifyAll();
      }
   }
   
   /**
    * 向输出流接口写入普通对象，<br>
    * 可选择是否加密。
    * @param o 待写入数据
    * @param encrypt 是否需要加密
    */
   private void writeObject(Object o, boolean encrypt)
   {
      try{
         // A fresh ObjectOutputStream is made for each message, so each message carries its own
         // stream header, matching readObject, which opens a new ObjectInputStream for each
         // incoming message.
         ObjectOutputStream oos = new ObjectOutputStream(outputStream);
         // Queued messages are sealed with the session AES key; the heartbeat echo is written
         // unsealed.
         if (encrypt)
            //写入加密封装好的传输对象
            oos.writeObject(new AESAlloneSealedObject(o, aesKey, true));
         else
            oos.writeObject(o);
         oos.flush();
         //记录发送时间
         this.lastActivity = System.currentTimeMillis();
      }catch(Exception e){
         //IO或者类型转换异常时，关闭连接
         if (!closed)
         {
            // Errors that occur after close has begun are ignored; otherwise the failure is
            // printed and the connection is shut down, which ends all three loops.
            e.printStackTrace();
            close();
         }
      }
   }
   
   /**
    * 从Socket中读取对象
    * @return 读取到的对象
    */
   private Object readObject()
   {
      try
      {
         //读取Socket中的消息入流
         ObjectInputStream ois = new ObjectInputStream(this.inputStream);
         Object o = ois.readObject();
         // Sealed objects are unwrapped and returned; echo heartbeats and any other unsealed
         // object yield null, which readLoop skips.
         if (o instanceof AESAlloneSealedObject)
         {
            AESAlloneSealedObject sobj = (AESAlloneSealedObject)o;
            Object decrypted = sobj.decrypt(aesKey);
            logReceived(sobj, decrypted);
            return decrypted;
         }
         else if (o instanceof EchoNode)
         {
            // 心跳包，忽略
         }
         else
         {
            debugLog("Received unknow object:"+o);
         }
      }
      catch (Exception e)
      {
         // A read error, including the 90 s socket timeout, closes the connection unless shutdown
         // is already under way, in which case errors from the closed socket stay silent.
         if (!closed)
         {
            debugException(e);
            close();
         }
      }
      return null;
   }
   
   private void logReceived(AESAlloneSealedObject sobj, Object o)
   {
      // When tracing is on, prints one line per received sealed object: milliseconds since the
      // previous traced message, current time, gzip flag, payload class, array length for arrays,
      // and sealed buffer size; for example, traces at 1000 and 1250 ms show 250 for the second.
      if (!this.logTraffic)
         return;
      
      long currentTime = System.currentTimeMillis();
      
      StringBuffer sb = new StringBuffer();
      
      sb.append(currentTime - lastTraceTime);
      sb.append(" ,\t");
      sb.append(System.currentTimeMillis());
      sb.append(" : ");
      sb.append(sobj.isNeedGZip());
      sb.append(" \t");
      sb.append(o.getClass().getSimpleName());
      sb.append(" \t");
      if (o instanceof Object[])
      {
         sb.append("("+((Object[]) o).length+")");
      }
      sb.append(" \t");
      sb.append(sobj.getBufSize());
      
      lastTraceTime = currentTime;
      
      System.out.println(sb);
   }
   
   /**
    * 缓存接收到的行情数据，并唤醒行情分发线程。
    * @param quotes 刚接收到的行情更新数据。
    */
   private void cacheQuotes(QuoteData[] quotes)
   {
      // Keyed by instrument, so updates arriving faster than quoteLoop drains them are merged;
      // three quotes in a row for one instrument leave only the last one for the listener.
      synchronized (quoteCache)
      {
         // 将所有合约的最新报价排队，准备发送给侦听器；
         for (int i=0; i<quotes.length; i++)
            quoteCache.put(quotes[i].getInstrument(), quotes[i]);
         // 通知数据发送线程不为空，准备就绪；
         quoteCache.notifyAll();
      }
   }
   
   /**
    * 处理刚刚接收并解密的信息数据。
    * @param object 接收到的数据
    */
   private void handleIncoming(Object object)
   {
      // Exceptions from dispatching or from callbacks are caught and printed, so one bad message
      // does not stop readLoop.
      try {
         if (object == null)
            return;
            
         // Replies complete their waiters on this read thread; notices and news each get a new
         // thread so listener callbacks cannot stall reading, while kick-out notices call the
         // listener directly on the read thread.
         if (object instanceof OPFather)
         {
            // 接收到系统操作消息包，分发给等待对象。
            OPFather operation = (OPFather)object;
            debugLog("Received new OPFather:"+operation);
            dispatchOperation(operation);
         }
         else if (object instanceof ResponseFather)
         {
            ResponseFather response = (ResponseFather)object;
            debugLog("Received new RequestFather:"+response);
            dispatchResponse(response);
         }
         else if (object instanceof InforFather)
         {
            // 接收到系统通知消息，使用独立线程调用回调方法。
            new InforDispatchThread(this, object).start();
            debugLog("Received new InfoFather:"+object);
         }
         else if (object instanceof KickOutNode)
         {
            // 接收到踢出通知，调用回调方法。
            listener.onKickedOut((KickOutNode)object);
            debugLog("Kicked out by:"+((KickOutNode)object).getKickerIp());
         }
         else if (object instanceof SimpleNewsNode)
         {
            // 接收到新闻数据，使用独立线程分发。
            new NewsDispatchThread(this, object).start();
            debugLog("Rec simple news data:"+
              ((SimpleNewsNode)object).getTitle());
         }
         else
         {
            // 不明对象数据，警告。
            debugLog("Unknow data!"+object);
         }
      } catch (Exception t) {
         t.printStackTrace();
      }
   }
   
   /**
    * Runnable的实际方法：负责读取数据。
    */
   void readLoop()
   {
      //只要连接未关闭，就不断读取连接中的数据。
      while (!closed)
      {
         // Quote arrays go to the cache for the quote thread and everything else goes to
         // handleIncoming; a null from readObject (heartbeat, unknown object or error) is skipped,
         // and after an error close has set closed, so the loop ends.
         Object readObject = this.readObject();
         if (readObject != null)
         {
            //分别处理读取到的信息内容
            if (readObject instanceof QuoteData[]) //行情数据
               cacheQuotes((QuoteData[])readObject);
            else //其它的数据处理
               handleIncoming(readObject);
         }
      }
   }   

   /**
    * Runnable的实际方法：负责发送数据。
    */
   void writeLoop()
   {
      //只要连接未关闭，就不断侦听上传数据
      while (!closed)
      {
         // 从发送消息缓冲中提取等待写入的发送数据
         Object sendObject = null;
         synchronized (sendQueue)
         {
            // Takes the oldest queued message; the lock is held only for the removal, so enqueue
            // is not blocked while a message is being written.
            if (!sendQueue.isEmpty())
               sendObject = sendQueue.removeLast();
         }
         
         if (sendObject == null)
         {
            //如果已经5s没有发送数据，则尝试发送Echo测试连接。
            if (System.currentTimeMillis() - this.lastActivity >= 5 * 1000)
            {
               // With nothing to send and 5 s since the last write, an unsealed EchoNode is sent
               // and writeObject resets lastActivity; for example, after a last write at t=0 ms, a
               // wait starting at t=3000 times out at t=8000 and the next pass sends the echo.
               writeObject(new EchoNode(), false);
            }
            else //否则最多等待5s后再计算是否需要发送Echo
            {
               synchronized (sendQueue)
               {
                  try {
                     // The check is made under the lock so a message queued between the removal
                     // attempt and this wait is not missed; the 5 s timeout also makes the loop
                     // recheck closed and the heartbeat timer.
                     if (sendQueue.isEmpty())
                        sendQueue.wait(5 * 1000);
                  }catch(Exception e){
                     e.printStackTrace();
                  }
                  continue;
               }
            }
         }
         else //发送队列中存在数据，直接发送。
            writeObject(sendObject, true);
      }
   }
   
   /**
    * Runnable的实际方法：发送行情数据。
    */
   void quoteLoop()
   {
      //只要连接未关闭，程序一直运行。
      while (!closed)
      {
         // 循环的从行情数据缓冲区中取出数据，即使数据为空也没关系
         QuoteData[] quotes = null;
         // The whole cache is copied and cleared under the lock and delivered after the lock is
         // released, so cacheQuotes on the read thread waits only for the copy, not for the
         // listener.
         synchronized (quoteCache)
         {
        	 
            //将最新的行情数据全部拷贝出来发送给侦听器
            if (!quoteCache.isEmpty())
            {
               //将所有的行情数据集中发送给侦听器回调
               quotes = (QuoteData[])quoteCache.
                 values().toArray(new QuoteData[0]);
               //将发送后的数据全部清空
               quoteCache.clear();
            }
         }
         
         //有价格则发，无价格则等
         if (quotes != null)
         {
            // listener is null after close, so a batch drained during shutdown is dropped.
            if (listener != null)
               listener.onQuotes(quotes);
         }
         else
         {
            synchronized (quoteCache)
            {
               // The emptiness check under the lock prevents sleeping through a notify sent
               // between the two synchronized blocks, and the 5 s cap lets the loop notice closed.
               try {
                  //等待数据准备发送，最长5秒钟
                  if (quoteCache.isEmpty())
                     quoteCache.wait(5*1000);
               }catch(Exception e){}
            }
         }
      }
      
   }
   
   /**
    * 记录调试日志
    * @param info 日志内容
    */
   private void debugLog(String info)
   {
      // debugEnabled is static, so it switches debug output for every connection at once.
      if (debugEnabled)
         System.out.println("[CSTS Proxy Debug]"+info);
   }
   
   /**
    * 记录异常栈
    * @param e 需要输出栈跟踪的异常
    */
   private void debugException(Exception e)
   {
      if (debugEnabled)
         e.printStackTrace();
   }
   
   /**
    * 设置是否需要记录接收消息的传送日志
    * @param trace 如果需要记录，设置为true；不需要记录则为false；
    */
   public void setTrace(boolean trace)
   {
      // Turns logReceived's per-message trace on or off for this connection only.
      this.logTraffic = trace;
   }
}
