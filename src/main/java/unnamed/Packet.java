package unnamed;

/**
 * One frame between a dealer station and the DSTS: a header of four bytes (type, flag,
 * encrypt flag, zip flag) and the body. A frame without header and body is a bare keep-alive.
 */
public class Packet {
    private int type;
    private int flag;
    private int encryptFlag;
    private int zipFlag;
    private byte[] body = new byte[0];

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getEncryptFlag() {
        return encryptFlag;
    }

    public void setEncryptFlag(int encryptFlag) {
        this.encryptFlag = encryptFlag;
    }

    public int getZipFlag() {
        return zipFlag;
    }

    public void setZipFlag(int zipFlag) {
        this.zipFlag = zipFlag;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    /**
     * Header and body, as PacketIO.write sends them after the length.
     */
    public byte[] toBytes() throws Exception {
        byte[] b = getBody();
        byte[] bytes = new byte[4 + b.length];
        bytes[0] = (byte) type;
        bytes[1] = (byte) flag;
        bytes[2] = (byte) encryptFlag;
        bytes[3] = (byte) zipFlag;
        System.arraycopy(b, 0, bytes, 4, b.length);
        return bytes;
    }
}
