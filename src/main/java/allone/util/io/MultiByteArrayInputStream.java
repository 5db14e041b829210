package allone.util.io;

import java.io.InputStream;

/**
 * An InputStream reading from a MultiByteArray.
 * <p>MultiByteArrayInputStream is synchronized.</p>
 */
public class MultiByteArrayInputStream extends InputStream {
	protected MultiByteArray buffer;

	public MultiByteArrayInputStream(MultiByteArray buf) {
		buffer = buf;
	}
	
    /**
     * synchronized reading
     */
    @Override
    public synchronized int read() {
    	return buffer.read();
    }
    
    /**
     * synchronized reading
     */
    @Override
    public synchronized int read(byte[] b, int off, int len){
    	return buffer.read(b, off, len);
    }
    
    /**
     * synchronized skip
     */
    @Override
    public synchronized long skip(long n){
        return buffer.skip(n);
    }

    /**
     * synchronized getting available bytes
     */
    @Override
    public synchronized int available(){
        return buffer.available();
    }

    /**
     * return true as default
     */
    @Override
    public boolean markSupported(){
        // Marking works for any distance because all data stays in memory.
        return true;
    }

    /**
     * mark the start point of reading
     */
    @Override
    public void mark(int readAheadLimit){
        buffer.mark();
    }

    /**
     * reset to last MARK position.
     * Have NOT marked before, means reset to the beginning of the stream.
     */
    @Override
    public synchronized void reset(){
        buffer.reset();
    }

    /**
     * close is NOP
     */
    @Override
    public void close(){}
}
