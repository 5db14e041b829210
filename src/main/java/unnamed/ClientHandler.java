package unnamed;

import allone.crypto.AES.AESSecretKey;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ObjectInputStream;
import java.net.Socket;

/**
 * One dealer-station socket the DSTS accepted: checks the handshake bytes, sends the AES session
 * key encrypted with the RSA public key the station sent ("N;E" in hex after an 8-digit length
 * that counts itself, answered in the same framing), reads the station's GUID (a serialized
 * String) and hands the socket to a ClientConnection.
 */
class ClientHandler extends Thread {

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
            AESSecretKey key = ServerKeyExchange.exchangeKey(input, output);
            String guid = (String) new ObjectInputStream(input).readObject();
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
