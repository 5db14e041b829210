/*
 * Runs the server side of a client handshake over an accepted socket. handshake calls
 * verifyHeader, exchangeKey and login in that order; each step uses the shared input and output
 * streams, and any failure closes the streams and the socket. exchangeKey leaves a fresh AES
 * session key, which login uses to read the request and write the reply. After handshake returns
 * true, getSessionInfo packs the socket, streams, key, client id, start time and latency into a
 * SocketConnection.
 */
package unnamed;

import allone.util.net.multi.comm.data.LoginRequest;
import allone.util.net.multi.comm.data.LoginResult;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public class ClientConnection2 implements MagicConstants{
    //用于请求连接的服务器的Server端
    private Socket socket;
    
    //问答式的输入输出流
    private InputStream  input;
    private OutputStream output;
    
    //客户端IP地址
    private String clientIp;
    //此次会话所使用的会话密钥
    private Key sessionKey;
    
    //初始化此类的服务端运行实例
    private ServerCore server;
    //此次会话的用户
    private String clientId;
    //会话开始时间
    private long startTime;
    //会话延迟时间
    private long latency;
    //构造函数，并提供服务端实例
    public ClientConnection2(ServerCore server, Socket socket) {
        this.server = server;
        this.socket = socket;
    }
    /**
     * 调用握手，如果成功，返回true
     */
    public boolean handshake() {
        boolean result = false;
        try {
            if(!verifyHeader()) {
                return false;
            }
            if(!exchangeKey()) {
                return false;
            }
            // Timing starts after the key exchange, so latency covers only the login request and
            // reply, in milliseconds.
            long start = System.currentTimeMillis();
            if(!login()) {
                return false;
            }
            latency = System.currentTimeMillis() - start;
            result = true;
        }catch(Exception e) {
            e.printStackTrace();
        }finally{
            // Only a failed handshake closes the connection; on success the streams stay open for
            // the SocketConnection built by getSessionInfo.
            if(false == result) {
                closeStreams();
            }
        }
        return result;
    }
    
    /**
     * Meaningful only after handshake returned true; before that, or after a failure, the streams
     * are closed or null and the key, client id and times are unset.
     */
    public SocketConnection getSessionInfo() {
        SocketConnection info = new SocketConnection(socket, input, output, sessionKey, 
                clientId, startTime, latency);
        return info;
    }
    /**
     * Each close has its own try, so one failing close still lets the others run; a reference is
     * set to null only when its close succeeded.
     */
    private void closeStreams() {
        if(null != input) {
            try {
                input.close();
                input = null;
            }catch(Exception e) {}
        }
        if(null != output) {
            try {
                output.close();
                output = null;
            }catch(Exception e) {}
        }
        if(null != socket) {
            try {
                socket.close();
                socket = null;
            }catch(Exception e) {}
        }
    }
    
    private boolean verifyHeader() {
        try {
            // The 5-second read timeout bounds every handshake read, so a client that stalls makes
            // a read throw and that step return false; login later replaces it with the configured
            // session timeout.
            socket.setSoTimeout(5000);
            socket.setTcpNoDelay(true);
            socket.setKeepAlive(true);
            input = socket.getInputStream();
            output = socket.getOutputStream();
            clientIp = socket.getInetAddress().getHostAddress();
            byte[] header = new byte[MAGIC.length];
            int got = 0;
            // read may return fewer bytes than requested, so the loop continues until the whole
            // header has arrived; -1 means the peer closed the connection first.
            while(got < header.length) {
                int n = input.read(header, got, header.length - got);
                if(n < 0) {
                    return false;
                }
                got += n;
            }
            for(int i=0; i<header.length; i++) {
                if(header[i] != MAGIC[i]) {
                    return false;
                }
            }
            return true;
        }catch(Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
    private boolean exchangeKey() {
        try {
            // The length arrives as eight ASCII bytes, trimmed and parsed as a decimal int; a
            // non-numeric field throws, and the step returns false.
            byte[] length_c = SerialCodec.readBytes(input, 8);
            int length = Integer.valueOf(new String(length_c).trim());
            if(length < 0 || length > ServerKeyExchange.MAX_KEY_TEXT) {
                return false;
            }
            byte[] pubKey = SerialCodec.readBytes(input, length);
            // The key text is "modulus;exponent" in hexadecimal; text without a semicolon throws
            // on array[1] and the exchange fails.
            String[] array = new String(pubKey).split(";");
            BigInteger N = new BigInteger(array[0], 16);
            BigInteger E = new BigInteger(array[1], 16);
            KeyFactory factory = KeyFactory.getInstance("RSA");
            RSAPublicKeySpec keySpec = new RSAPublicKeySpec(N, E);
            RSAPublicKey publicKey = (RSAPublicKey)factory.generatePublic(keySpec);
            
            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            keyGen.init(128);
            sessionKey = keyGen.generateKey();
            Cipher encoder = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            encoder.init(Cipher.ENCRYPT_MODE, publicKey);
            // RSA with PKCS#1 padding yields a ciphertext as long as the modulus, for example 128
            // bytes for a 1024-bit key, carrying the 16-byte AES key.
            byte[] encodedKey = encoder.doFinal(sessionKey.getEncoded());
            // The reply uses the same framing as the request: eight length bytes from padInt,
            // followed by the encrypted key.
            byte[] lengthBytes = SerialCodec.padInt(encodedKey.length, 8);
            output.write(lengthBytes);
            output.write(encodedKey);
            output.flush();
            return true;
        }catch(Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
    
    private boolean login() {
        try {
            DecodedObject pack = SerialCodec.readObject(input, sessionKey);
            Object payload = pack.getValue();
            if(!(payload instanceof LoginRequest)) {
                return false;
            }
            LoginRequest req = (LoginRequest)payload;
            ClientEntry client = server.getConfig().getClient(req.getClientID());
            // A null client entry throws NullPointerException here, and the catch below turns it
            // into false, just like a wrong password.
            if(!client.getPassword().equals(req.getPassword())) {
                return false;
            }
            // A matching password is not enough: the address recorded in verifyHeader must also be
            // allowed for this client.
            if(!client.hasIp(clientIp)) {
                return false;
            }
            
            clientId = req.getClientID();
            startTime = req.getStartTime();
            
            LoginResult ok = new LoginResult();
            ok.setServTime(server.getStartTime());
            ok.setSucceed(true);
            SerialCodec.writeObject(output, sessionKey, ok);
            //设置此Socket的读取超时时间
            socket.setSoTimeout((int)server.getConfig().getSessionTimeout());
            return true;
        }catch(Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
    
    
}
