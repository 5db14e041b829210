/*
 * Probes a TCP server and returns a PingResult with the elapsed time and a weight reported by the
 * server. It connects, sends a five-byte pre-check packet and then a single type byte, reads
 * exactly 384 bytes, and parses the first ten as a decimal weight. Any exception yields a delay
 * and weight of -1. The finally block closes the streams and the socket, and every packet and
 * received byte is echoed to standard output.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class ServerProbe2 {

    private static final byte[] PRE_CHECK_PACKET = new byte[] { 1, 10, 2, 11, (byte) 0xcd };
    private static final int TYPE_CHECK_BYTE = 10;

    public static PingResult probe(String ip, int port) {
        long begin = System.currentTimeMillis();
        Socket client = null;
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            // Default weight, kept if the reply's first ten bytes do not parse as an integer.
            int weight = 50;
            client = new Socket();
            client.connect(new InetSocketAddress(ip, port));
            // Set after connect, so the five-second limit applies to reads only. A stalled read
            // throws SocketTimeoutException, which produces the -1 result.
            client.setSoTimeout(5000);
            client.setSoLinger(true, 5);
            client.setTcpNoDelay(true);
            client.setKeepAlive(true);
            in = new BufferedInputStream(client.getInputStream());
            out = new BufferedOutputStream(client.getOutputStream());

            printPacket("Send pre check", PRE_CHECK_PACKET);
            out.write(PRE_CHECK_PACKET);
            out.flush();
            printPacket("Send type check", new byte[] { TYPE_CHECK_BYTE });
            // write(int) sends only the low eight bits, here the single byte 10.
            out.write(TYPE_CHECK_BYTE);
            out.flush();
            System.out.println("Start to read bytes");
            // Throws EOFException if the server closes the connection before sending all 384
            // bytes.
            byte[] ccout = readBytes(in, 384);
            // Decoded with the platform default charset and trimmed. For example, "  75      "
            // gives 75; non-numeric text throws NumberFormatException, which is caught below.
            String tmp = new String(ccout, 0, 10).trim();
            try {
                weight = Integer.parseInt(tmp);
            } catch (RuntimeException ex2) {
                System.out.println("Parse Weight failed");
            }
            PingResult result = new PingResult();
            // The delay covers connecting, sending and reading, measured from begin.
            result.setDelay((int) (System.currentTimeMillis() - begin));
            result.setWeight(weight);
            System.out.println("-------------------- \r\nresult");
            System.out.println(result.getDelay() + " " + result.getWeight());
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            PingResult result = new PingResult();
            result.setDelay(-1);
            result.setWeight(-1);
            return result;
        } finally {
            // Each close swallows its own exception, so a failing stream close still lets the
            // socket close.
            if (out != null)
                try {
                    out.close();
                } catch (Exception ex3) {
                }
            if (in != null)
                try {
                    in.close();
                } catch (Exception ex3) {
                }
            if (client != null)
                try {
                    client.close();
                } catch (Exception ex3) {
                }
        }
    }

    public static byte[] readBytes(InputStream is, int bytesToRead) throws IOException {
        byte[] result = new byte[bytesToRead];

        for (int i = 0; i < bytesToRead; i++) {
            // read returns -1 at end of stream; any other value is a byte from 0 to 255.
            int j = is.read();

            System.out.print(j);
            System.out.print(" ");
            if (j < 0) {
                throw new EOFException();
            }

            result[i] = (byte) j;
        }
        System.out.print("\r\n");
        return result;
    }

    private static void printPacket(String msg, byte[] packet) {
        StringBuffer buff = new StringBuffer();
        buff.append("------------------").append("\r\n");
        buff.append(msg).append("\r\n");
        for (int i = 0; i < packet.length; i++)
            buff.append(packet[i]).append(" ");
        buff.append("\r\n");
        buff.append("------------------").append("\r\n");
        System.out.println(buff);
    }
}
