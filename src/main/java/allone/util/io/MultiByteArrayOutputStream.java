package allone.util.io;

import java.io.OutputStream;

/**
 * The same with ByteArrayOutputStream except for a MultiByteArray as buffer
 * It is synchronized.
 * 
 */
public class MultiByteArrayOutputStream extends OutputStream {
	protected MultiByteArray buffer;
	    
	/**
     * Creates a new byte array output stream with the default block size.
     */
    public MultiByteArrayOutputStream() {
    	buffer = new MultiByteArray();
    }

    /**
     * Creates a new byte array output stream, with a buffer block size of
     * the specified size, in bytes.
     *
     * @param   size   the block size.
     */
    public MultiByteArrayOutputStream(int size) {
	    // Only negative sizes are rejected. Sizes from 0 to 63 become 64-byte blocks.
	    if (size < 0) {
	        throw new IllegalArgumentException("Negative initial size: "
	                                           + size);
	    }
    	buffer = new MultiByteArray(size);
    }

    /**
     * Writes the specified byte to this byte array output stream.
     *
     * @param   b   the byte to be written.
     */
    @Override
    public synchronized void write(int b) {
    	buffer.add(b);
    }
    
	/**
     * synchronized writing
     */
    @Override
    public synchronized void write(byte[] b, int off, int len){
    	buffer.add(b, off, len);
    }
    
    /**
     * synchronized reset
     */
    public synchronized void clear(){
    	// Also resets the buffer's read pointer and mark to 0.
    	buffer.clear();
    }
    
    /**
     * Get the buffer of MultiByteArrayOutputStream 
     * @return the buffer
     */
    public synchronized MultiByteArray getBuffer(){
    	return buffer;
    }
    
    /**
     * Get valid elemment size of buffer 
     */
    public int size(){
    	return buffer.size();
    }
    
    /**
     * call buffer's toString()
     */
    @Override
    public String toString(){
        return buffer.toString();
    }

    /**
     * close is NOP
     */
    @Override
    public void close(){}
}
