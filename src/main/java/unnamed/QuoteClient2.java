/*
 * Quote client over one TCP socket. connect runs the handshake on the calling thread: it
 * optionally sets up an AES session key through an RSA exchange, sends a code table and the GUID,
 * and checks the server's reply code. On success it starts one thread that sends a heartbeat every
 * three seconds and one that reads messages, checks their ids and passes quotes to the listener.
 * Both threads run while connected is true and share the socket streams and session key. Any read
 * or write failure calls disconnect, which clears connected, closes the socket and interrupts both
 * threads.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

public class QuoteClient2 {
    private boolean connected=false;
    private String host;
    private int port;
    private String guid;
    private Socket socket;
    private InputStream input;
    private BufferedOutputStream output;
    private QuoteListener3 listener;
    private Thread receiveThread;
    private Thread heartbeatThread;
    private boolean useEncryption = false;
    private Key sessionKey = null;
    private String lastGuid = null;
    
    public synchronized boolean connect(String host, int port, String guid,QuoteListener3 listener)
    {
        this.host = host;
        this.port = port;
        this.guid = guid;
        this.listener = listener;

        // The parameters are stored even when already connected, so the getters report the latest
        // call while the existing session stays in use.
        if (connected)
        {
            return true;
        }

        try
        {
            if (handshake()) {
                // connected
                receiveThread = new Thread(new HeartbeatTask3(this));
                heartbeatThread = new Thread(new ReceiveTask(this));
                receiveThread.start();
                heartbeatThread.start();

                return true;
            } else
            {
                // server rejected the handshake
                closeSocket();
                return false;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // closeSocket also releases a half-open socket when handshake threw partway through.
            closeSocket();
            return false;
        }
    }
    public synchronized void disconnect()
    {
        // Acts only while connected, so repeated calls from both loops after a failure do nothing.
        if (connected)
        {
            // Closing the socket makes a read blocked in receiveLoop throw, and clearing connected
            // stops both loops at their next check; the interrupts then wake a heartbeat thread
            // sleeping in Thread.sleep.
            closeSocket();
            if (receiveThread != null)
            {
                try
                {
                    receiveThread.interrupt();
                }
                catch (Exception e)
                {
                }
                receiveThread = null;
            }
            if (heartbeatThread != null)
            {
                try
                {
                    heartbeatThread.interrupt();
                }
                catch (Exception e)
                {
                }
                heartbeatThread = null;
            }
        }
    }
    /*
     * Opens the socket and performs the handshake with the server.
     */
    private boolean handshake() throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        socket = new Socket(host, port);
        socket.setTcpNoDelay(true);
        // The 10-second read timeout stays on the socket after the handshake, so if the server
        // sends nothing for 10 seconds the read in receiveLoop throws and the client disconnects.
        socket.setSoTimeout(10000);
        input = socket.getInputStream();
        output = new BufferedOutputStream(socket.getOutputStream());

        // exchange session key
        exchangeKeys();

        // send code table
        output.write(Constants.CODE_TABLE);
        output.flush();

        // send GUID
        TextMessage message = new TextMessage();
        message.setText(this.guid);
        if(useEncryption)
        	MessageIO.writeEncryptedMessage(message, output, sessionKey);
        else 
        	MessageIO.writeMessage(message, output);

        // receive handshake code
        byte[] code = new byte[Constants.CODE_TWO.length];
        input.read(code); // block, exception or code
        // compare for the result
        for (int i = 0; i < code.length; ++i)
        {
            // Each reply byte must equal the matching byte of Constants.CODE_ONE; the first
            // difference rejects the handshake and connected stays false.
            if (code[i] != Constants.CODE_ONE[i])
            {
                return false;
            }
        }

        // Set only after the reply has matched, so the loops that connect starts next see true.
        connected = true;
        return true;
    }
    /*
     * Requests the session key from the server, or tells it to skip encryption.
     */
    private void exchangeKeys()
    {
        try
        {
        	// Resets the id check, so the first id on the new connection is accepted whatever its
        	// value.
        	lastGuid = null;
        	if(this.useEncryption)
        	{
        		// The first byte tells the server the mode: 1 asks for the key exchange below, and
        		// 2 skips it.
        		output.write(1);
                output.flush();

                // recv pub key of server
                byte[] data = MessageIO.readBlock(input);
                
                // The server's key arrives as an X.509-encoded public key in a block framed as
                // MessageIO.writeBytes writes it.
                RSAPublicKey srvPubKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(data));

                // generate a client key pair
                KeyPair pair = CryptoHelper.generateKeyPair();

                // send the client public key encrypted with the server key
                MessageIO.writeBytes(CryptoHelper.rsaEncrypt(pair.getPublic().getEncoded(),srvPubKey), output);

                // receive sessionKey
                byte[] enc = MessageIO.readBlock(input);
                enc = CryptoHelper.rsaDecrypt(enc, (RSAPrivateKey) pair.getPrivate());
                // The decrypted bytes become the AES key as they are; sessionKey then serves
                // writeEncryptedMessage and readMessage for the rest of the connection.
                sessionKey = new SecretKeySpec(enc, "AES");
        	}
        	else
        	{
        		output.write(2);
                output.flush();
        	}
        }
        catch (Throwable t)
        {
            // Checked exceptions escape undeclared; connect catches them from handshake and closes
            // the socket.
            throw sneakyThrow(t);
        }
    }
    /*
     * Closes the streams and the socket.
     */
    private void closeSocket()
    {
        // Cleared first, so loops checking connected stop even if a close throws; every close
        // error is ignored and each field is set to null.
        connected = false;
        if (input != null)
        {
            try
            {
                input.close();
            }
            catch (Exception e)
            {
            }
            input = null;
        }
        if (output != null)
        {
            try
            {
                output.close();
            }
            catch (Exception e)
            {
            }
            output = null;
        }
        if (socket != null)
        {
            try
            {
                socket.close();
            }
            catch (Exception e)
            {
            }
            socket = null;
        }
    }
    public boolean isConnected()
    {
        return connected;
    }
    // run
    void receiveLoop()
    {
        while (connected)
        {
            try
            {
                // Blocks until a whole frame arrives; encrypted frames are decrypted with
                // sessionKey, which stays null when encryption is off.
                Packet2 message = MessageIO.readMessage(input, sessionKey);
                // The id check runs before dispatch, so a message with a stale id is never
                // delivered and instead disconnects the client.
                handleMessage(message);
                if(message instanceof QuoteMessage){
                	QuoteMessage quotemsg=(QuoteMessage)message;
                    dispatchQuote(quotemsg);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // disconnect clears connected, so this loop ends after its first failure.
                disconnect();
            }
        }
    }
    // run
    void heartbeatLoop()
    {
        while (connected)
        {
            try
            {
                // An interrupt from disconnect ends the sleep early, and the check below then
                // returns.
                Thread.sleep(3000L);
            } catch (Exception e)
            {
                // may be disconnect
            	e.printStackTrace();
            }
            if (!connected)
            {
                return;
            }
            try
            {
                HeartbeatPacket heartbeat = new HeartbeatPacket();
                if(useEncryption)
                	MessageIO.writeEncryptedMessage(heartbeat,output,sessionKey);
                else
                	MessageIO.writeMessage(heartbeat, output);
            }
            catch (Exception e)
            {
                // may be disconnect
            	e.printStackTrace();
                disconnect();
            }
        }
    }
    
    // each message id must be greater than the previous one
    private void handleMessage(Packet2 message) {
        try
        {
            if(!message.hasId()){
            	return;
            }
            String guid = message.getId();
            // A null or empty last id counts as none, so the first id after a key exchange is
            // always accepted.
            if(lastGuid==null || lastGuid.length()==0){
            	lastGuid=guid;
            }
            else if(guid.compareTo(lastGuid)>0)
            {
            	lastGuid=guid;
            }
            else
            {
            	throw new Exception("Encrypt GUID is not legal!");
            }
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }
    private void dispatchQuote(QuoteMessage quote) {
    	// The listener receives the quote with its code cleared to null; a null listener makes
    	// this call throw, and the receive loop then disconnects.
    	quote.setCode(null);
        listener.onQuote(quote);
    }
    public String getGuid() { return guid; }
    public String getHost() { return host; }
    public int getPort() { return port; }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
