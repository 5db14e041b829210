/*
 * Picks the first reachable server from a list by probing each one's TCP port on its own
 * ProbeThread and waiting on a ResultFlag.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

/**
 * ServerSelector为一个通用的从多个服务器中选择可用服务器地址的类。按顺序尝试连接服务器组中的
 * 服务器，返回第一个可以连接的服务器。
 * 
 * 此类可以设置连接超时时间，如果超过超时时间，则放弃使用此连接服务器，尝试新的链接服务器。
 * 
 */
public class ServerSelector
{
    private static int timeoutMillis;
    /**
     * 查找并返回有效的url，如果没有可连接的服务器，返回null
     * 字符串组成为：
     *  IP1:PORT1|IP2:PORT2...+私用路径+timeout
     * 
     */
    public static String findReachableUrl(String servers) throws Exception{
        if(null == servers || servers.trim().equals("")) {
            throw new Exception();
        }
        if(!servers.contains("+")) {
            return servers;
        } else {
            String usingServer = null;
            String serverArrays = servers.split("\\+")[0];
            String privateStr = servers.split("\\+")[1];
            // The timeout goes into a static field that probe reads; a missing part or a
            // non-numeric timeout throws out of this method.
            timeoutMillis = Integer.parseInt(servers.split("\\+")[2]);
            String[] serverStrs = serverArrays.split("\\|");
            for(String server : serverStrs) {
                String[] secondSplit = server.split(":");
                if(isReachable(secondSplit[0], secondSplit[1])) {
                    usingServer = "http://" + secondSplit[0] +":"+ secondSplit[1] + privateStr;
                    break;
                }
            }
            return usingServer;
        }
    }
    
    private static boolean isReachable(String url, String port) {
        ResultFlag resultFlag = new ResultFlag();
        new ProbeThread(url, port, resultFlag).start();
        // The wait is capped at 500 ms by ResultFlag, so a slower connect counts as unreachable
        // even if it later succeeds.
        return resultFlag.awaitResult();
    }

    static void probe(String host, int port, ResultFlag resultFlag)
    {
        Socket socket = null;
        try {
            socket = new Socket(host, port);
            if(timeoutMillis <= 0) {
                timeoutMillis = 500;
            }
            socket.setSoTimeout(timeoutMillis);
            resultFlag.setResult(true);
        }catch(Exception e) {
            resultFlag.setResult(false);
        }finally {
            if(null != socket) {
                try {
                    socket.close();
                }catch(IOException ee) {}
                socket = null;
            }
        }
    }
}
