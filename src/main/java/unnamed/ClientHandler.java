package unnamed;

import allone.crypto.AES.AESSecretKey;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * One dealer-station socket the DSTS accepted: checks the handshake bytes, sends the AES session
 * key encrypted with the RSA public key the station sent ("N;E" in hex after an 8-digit length
 * that counts itself, answered in the same framing), reads the station's GUID (a serialized
 * String) and hands the socket to a ClientConnection.
 */
class ClientHandler extends Thread {

    /** the bytes a station starts with */
    private static final byte[] HANDSHAKE = new byte[] {1, 10, 2, 11, (byte) 205};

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

            byte[] header = readBytes(input, HANDSHAKE.length);
            for (int i = 0; i < HANDSHAKE.length; i++) {
                if (header[i] != HANDSHAKE[i]) {
                    socket.close();
                    return;
                }
            }
            AESSecretKey key = exchangeKey(input, output);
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

    private static AESSecretKey exchangeKey(InputStream input, BufferedOutputStream output) throws Exception {
        int length = Integer.parseInt(new String(readBytes(input, 8)).trim()) - 8;
        String[] keyParts = new String(readBytes(input, length), "UTF-8").split(";");
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(
                new RSAPublicKeySpec(new BigInteger(keyParts[0], 16), new BigInteger(keyParts[1], 16)));

        KeyGenerator keyGen = KeyGenerator.getInstance("AES");
        keyGen.init(128);
        byte[] aesKey = keyGen.generateKey().getEncoded();
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encoded = cipher.doFinal(aesKey);

        output.write(String.format("%08d", encoded.length + 8).getBytes());
        output.write(encoded);
        output.flush();
        return new AESSecretKey(new SecretKeySpec(aesKey, "AES"));
    }

    private static byte[] readBytes(InputStream input, int length) throws IOException {
        byte[] buf = new byte[length];
        int off = 0;
        while (off < length) {
            int n = input.read(buf, off, length - off);
            if (n < 0)
                throw new IOException("connection closed");
            off += n;
        }
        return buf;
    }
}
