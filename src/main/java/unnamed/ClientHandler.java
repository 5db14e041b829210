package unnamed;

import allone.crypto.AES.AESSecretKey;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.Socket;
import java.util.Arrays;

/**
 * One dealer-station socket the DSTS accepted: checks the handshake bytes, sends the AES session
 * key encrypted with the RSA public key the station sent ("N;E" in hex after an 8-digit length
 * that counts itself, answered in the same framing), reads the station's GUID (a serialized
 * String) and hands the socket to a ClientConnection. A server probe's socket gets the server's
 * weight instead.
 */
class ClientHandler extends Thread {

    /** the byte a server probe sends after the handshake bytes, and the weight it is answered */
    private static final int PROBE = 10;
    private static final int WEIGHT = 50;

    private Socket socket;

    ClientHandler(Socket socket) {
        this.socket = socket;
    }

    @Override
    public void run() {
        try {
            socket.setSoTimeout(90 * 1000);
            socket.setTcpNoDelay(true);
            BufferedInputStream input = new BufferedInputStream(socket.getInputStream());
            BufferedOutputStream output = new BufferedOutputStream(socket.getOutputStream());

            if (!ServerKeyExchange.readHandshake(input)) {
                socket.close();
                return;
            }
            input.mark(1);
            if (input.read() == PROBE) {
                // a server probe (ServerProbe): the weight as text in the first ten bytes of 384
                output.write(Arrays.copyOf(String.valueOf(WEIGHT).getBytes(), 384));
                output.flush();
                socket.close();
                return;
            }
            input.reset();
            AESSecretKey key = ServerKeyExchange.exchangeKey(input, output);
            String guid = (String) new ObjectInputStream(input) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // a serialized String is read without resolving any class, so no class is allowed
                    throw new InvalidClassException(desc.getName(), "only a String is expected");
                }
            }.readObject();
            new ClientConnection(key, socket, input, output, guid);
        } catch (Exception e) {
            LogFacade.logInfo("[DSTS handshake failed]" + socket.getInetAddress().getHostAddress() + " " + e);
            try {
                socket.close();
            } catch (Exception ex) {
            }
        }
    }
}
