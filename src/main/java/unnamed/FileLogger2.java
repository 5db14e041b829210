/*
 * Records the serialized size of objects in a text file through a background writer. open creates
 * or truncates the file, turns logging on and starts a FileLogThread; logObject serializes an
 * object only to measure its byte length and queues a timestamped line; the thread writes queued
 * lines oldest first and sleeps 1 s when the queue is empty. close turns logging off, interrupts
 * and joins the thread, writes anything still queued on the caller's thread, then closes the file,
 * so it expects a prior open. All state is static and shared process-wide.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

/**
 * Logs the serialized sizes of data objects into a file. Can be controlled at runtime.
 */
public class FileLogger2
{
   private static volatile boolean enabled = false;
   
   private static String fileName;
   
   private static LinkedList pending = new LinkedList();
   
   private static BufferedWriter writer = null;
   
   private static Thread writerThread = null;
   
   /**
    * @return whether logging is enabled
    */
   public static boolean isEnabled()
   {
      return enabled;
   }
   
   public static void open(String fileName) throws FileNotFoundException
   {
      // enabled is set before the thread starts so that runWriter's loop does not exit
      // immediately.
      enabled = true;
      FileLogger2.fileName = fileName;
      writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName)));
      writerThread = new FileLogThread();
      writerThread.start();
   }
   
   public static void close()
   {
      enabled = false;
      // The interrupt cuts short the writer's 1 s sleep, and join waits for runWriter to leave its
      // loop before the leftover lines are written here.
      writerThread.interrupt();
      try {
         writerThread.join();
      }catch(InterruptedException e){
      }
      writerThread = null;
      synchronized (pending)
      {
         // removeLast takes the oldest line, the same order that runWriter uses.
         while (!pending.isEmpty())
            writeLine(pending.removeLast().toString());
      }
      if (writer != null)
      {
         try {
            writer.close();
         }catch(Exception e){
         }
         writer = null;
      }
   }
   
   public static void logObject(Object o, String info)
   {
      if (!enabled)
         return;
      
      ByteArrayOutputStream os = null;

      try {
         os = new ByteArrayOutputStream();
         ObjectOutputStream oos = new ObjectOutputStream(os);
         oos.writeObject(o);
         oos.flush();
         oos.close();
         // Only the byte count is used, giving lines such as "14:02:07   size : 1234  \t info";
         // objects that fail to serialize are silently skipped.
         int length = os.toByteArray().length;
         SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
         enqueue(sdf.format(new Date())+"   size : " + length + "  \t" + info);
      }catch(Exception e){
      }finally{
         if (os != null)
         {
            try{
               os.close();
            }catch(Exception e){}
         }
      }
   }
   
   private static void enqueue(String content)
   {
      synchronized (pending)
      {
         // Inserting at the head while readers remove from the tail gives first-in first-out
         // order.
         pending.addFirst(content);
      }
   }
   
   private static void writeLine(String content)
   {
      if (writer != null)
      {
         try {
            writer.write(content);
            writer.write("\r\n");
            // Each line is flushed immediately, so the file is current even before close runs.
            writer.flush();
         }catch(Exception e){
            e.printStackTrace();
         }
      }
   }

   static void runWriter()
   {
      while (enabled)
      {
         String content = null;
         synchronized (pending)
         {
            if (!pending.isEmpty())
               content = pending.removeLast().toString();
         }
         
         if (content != null)
            writeLine(content);
         else
            try {
               Thread.sleep(1000);
            }catch(Exception e){}
      }
   }
}
