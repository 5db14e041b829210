package allone.util.io;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An implementation as "array of array".
 * It is a wrapper of byte[], but the buffer uses a list of fixed size blocks.
 * MultiByteArray is synchronized.
 */
public class MultiByteArray implements Serializable{
	long serialVersionUID = 1190947197671L;
	protected int preferBufferSize = 2048; // 2K
    protected ArrayList byteArrays = new ArrayList();
    protected int count;
    // A position of current read pointer
    protected int pos;
    // The position for mark.
    protected int mark = 0;

    /**
     * Construct with default block size 2048 bytes
     */
    public MultiByteArray() {
    }
    
    /**
     * 
     * @param preferSize prefered block size, at least 64
     */
    public MultiByteArray(int preferSize){
    	// Smaller requests are raised to 64, e.g. 10 -> 64.
    	preferBufferSize = Math.max(preferSize, 64);
    }

    /**
     * get the tail free size of last block
     * @return
     */
    protected synchronized int getTailFreeSize(){
    	// All blocks are full except possibly the last one, e.g. 2 blocks of 2048 with count 2050
    	// leaves 2046 free.
    	return byteArrays.size() * preferBufferSize - count;
    }
    
    /**
     * get the size of valid elements
     * @return valid element size
     */
    public synchronized int size(){
    	return count;
    }

    /**
     * Add an element at the end of buffer
     * @param value the element value to add
     */
    public synchronized void add(int value){
    	// Free space is 0 both when the list is empty and when the last block is full, so either
    	// case starts a new block.
    	int tailFreeSize = getTailFreeSize();
    	
    	// need a new block
    	if(tailFreeSize == 0){
	        byte[] tmp = new byte[preferBufferSize];
	        tmp[0] = (byte)value;
	        byteArrays.add(tmp);
	    	
    	}else{
    		byte[] tmp = (byte[])byteArrays.get(byteArrays.size()-1);
    		// Writes at the first unused slot, e.g. free 2046 gives slot 2 of the last block. The
    		// int is truncated to its low 8 bits.
    		tmp[preferBufferSize - tailFreeSize] = (byte)value;
    	}
    	
        ++ count;
    }

    /**
     * Add an element at the end of buffer
     * @param values the array value to add
     */
    public synchronized void add(byte[] values){
    	add(values, 0, values.length);
    }
    
    /**
     * Add an element at the end of buffer
     * @param value the element value to add
     * @param offset Start index of <tt>value</tt> as an element
     * @param length of <tt>value</tt> as an element
     */
    public synchronized void add(byte[] value, int offset, int length){
    	// The (offset + length) < 0 test catches int overflow of the sum.
    	if (offset < 0 || offset > value.length || length < 0
                || (offset + length) > value.length || (offset + length) < 0)
                throw new IndexOutOfBoundsException();
    	
        if (length == 0)
            return;

        int tailFreeSize = 0;
    	int oldOffset = 0;
        byte[] tmp = null;
    	// Fills the rest of the last block, then opens new blocks as needed. For example, 300
    	// bytes with 100 free copies 100, then 200 into a fresh block.
    	while(length > 0){
	    	// free buffer of last block
	    	tailFreeSize = getTailFreeSize();
	    	// need new block
	    	if(tailFreeSize == 0){
	    		tmp = new byte[preferBufferSize];
	    		byteArrays.add(tmp);
		    	// set default tailFreeSize for new block
	    		tailFreeSize = preferBufferSize;
	    	}else
	    		tmp = (byte[])byteArrays.get(byteArrays.size()-1);
	
	    	oldOffset = preferBufferSize - tailFreeSize;
	    	// From here tailFreeSize holds the byte count copied in this round, not the free
	    	// space.
	    	tailFreeSize = Math.min(length, tailFreeSize);
	        System.arraycopy(value, offset, tmp, /*dest*/oldOffset, /*len*/tailFreeSize);
	        // for next step
	        offset += tailFreeSize;
	        length -= tailFreeSize;
	        
    		count += tailFreeSize;
    	}
    }
    
    /**
     * Get an element at the index of buffer
     * @param index The <tt>index</tt> of buffer
     * @return value the element value at index of buffer
     */
    public synchronized int get(int index){
    	if(index < 0 || index >= count)
    		throw new IndexOutOfBoundsException("index="+index+" count="+count);
    	// Returns 0..255, e.g. index 2050 with 2048-byte blocks reads block 1, slot 2.
    	return ((byte[])byteArrays.get(index / preferBufferSize))[index % preferBufferSize] & 0xff;
    }

    /**
     * Get an array at the position of buffer
     * @param buffer The <tt>byte[]</tt> to obtain buffer
     * @return the effective length was readed into outbuffer
     */
    public synchronized int get(byte[] buffer){
    	// Reads from index 0 without moving the read pointer.
    	return get(buffer, 0, buffer.length, /*pos*/0);
    }
    
    /**
     * Get an array at the <tt>pos</tt> of buffer
     * @param buffer byte[] to obtain buffer
     * @param offset Start index of <tt>buffer</tt>
     * @param length of <tt>buffer</tt>
     * @param pos The start index of buffer to read
     * @return if pos>=size() return -1; else return the effective bytes were been read into <tt>buffer</tt>
     */
    public synchronized int get(byte[] buffer, int offset, int length, int pos){
        if (buffer == null)
            throw new NullPointerException();
        if (offset < 0 || offset > buffer.length || length < 0 ||
                (offset + length) > buffer.length || (offset + length) < 0)
            throw new IndexOutOfBoundsException();
        
        if (pos >= count)
            return -1;
        if (pos + length > count)
            length = count - pos;
        if (length <= 0)
            return 0;
        
        // get src block
        byte[] blockBuffer = null;
        int readPos = 0;
        // read size for every loop
        int readSize = 0;
        int totalReadSize = length;
        while(totalReadSize > 0){
	    	blockBuffer = (byte[])byteArrays.get(pos / preferBufferSize);
	    	readPos = pos % preferBufferSize;
	    	
	    	// get real reading size
	    	readSize = Math.min(totalReadSize, preferBufferSize - readPos);
			System.arraycopy(/*src*/blockBuffer, /*srcPos*/readPos, /*dst*/buffer, offset,	readSize);
			
			// update for next round reading
			offset += readSize;
			pos += readSize;
			totalReadSize -= readSize;
        }

        return length;
    }

    /**
     * Reads the next bytes of data from this input stream. The value
     * byte is returned as an <code>int</code> in the range
     * <code>0</code> to <code>255</code>.
     * <p>
     * This <code>read</code> method
     * cannot block.
     *
     * @return     the next byte of data, or <code>-1</code> if the end of the
     *             stream has been reached.
     */
    public synchronized int read(){
        // Advances the shared read pointer by one. Returns -1 at the end without moving it.
        return (pos < count)?
        	(((byte[])byteArrays.get(pos / preferBufferSize))[pos++ % preferBufferSize] & 0xff)
        	: -1;
    }
    
    /**
     * read data fill into a byte[]
     * @param outBuffer an empty array to read buffer
     * @return
     */
    public synchronized int read(byte[] outBuffer){
    	return read(outBuffer, 0, outBuffer.length);
    }
    
    /**
     * Reads a specified number of bytes into <tt>outBuffer</tt> starting at 
     * <tt>offset</tt> by reading up to <tt>length</tt> bytes of data from this input 
     * stream.
     *
     * @return     the total number of bytes read into the buffer, or
     *             <code>-1</code> if there is no more data because the end of
     *             the stream has been reached.
     */
    public synchronized int read(byte[] outBuffer, int offset, int length){
        if (outBuffer == null)
            throw new NullPointerException();
        if (offset < 0 || offset > outBuffer.length || length < 0 ||
                (offset + length) > outBuffer.length || (offset + length) < 0)
            throw new IndexOutOfBoundsException();
        
        // Same copy as get(byte[],int,int,int), but it starts at and advances the read pointer.
        if (pos >= count)
            return -1;
        if (pos + length > count)
            length = count - pos;
        if (length <= 0)
            return 0;
        
        // get src block
        byte[] blockBuffer = null;
        int readPos = 0;
        // read size for every loop
        int readSize = 0;
        int totalReadSize = length;
        while(totalReadSize > 0){
	    	blockBuffer = (byte[])byteArrays.get(pos / preferBufferSize);
	    	readPos = pos % preferBufferSize;
	    	
	    	// get real reading size
	    	readSize = Math.min(totalReadSize, preferBufferSize - readPos);
			System.arraycopy(/*src*/blockBuffer, /*srcPos*/readPos, 
					/*dst*/outBuffer, offset,	readSize);
			
			// update for next round reading
			offset += readSize;
			pos += readSize;
			totalReadSize -= readSize;
        }
        
        return length;
    }
    
    /**
     * Skip the pos to offset
     * @return the real bytes was been skipped
     */
    public synchronized long skip(long offset){
        // Clamped to the bytes left, e.g. pos 10, count 15, skip 100 skips 5. A negative request
        // returns 0 and leaves pos unchanged.
        if (pos + offset > count)
        	offset = count - pos;
        if (offset < 0)
        	return 0;

        pos += offset;
        return offset;
    }
    
    /**
     * Returns the number of bytes that can be read from this input
     * stream without blocking.
     *
     * @return the number of bytes that can be read from this input stream
     *         without blocking.
     */
    public synchronized int available(){
    	return count - pos;
    }
    
    /**
     * Set the current position  as the mark position of this buffer 
     */
    public synchronized void mark(){
		// mark starts at 0, so reset() without an earlier mark returns to the start.
		mark = pos;
	}
    
    /**
     * Reset the buffer to the marked position
     */
    public synchronized void reset(){
    	pos = mark;
	}
    
    /**
     * Clear the buffer. pos and mark will be reseted to zero.
     */
	public synchronized void clear(){
		mark = pos = count = 0;
		byteArrays.clear();
	}
	
	/**
	 * Clear the blocks less/except <b>mark and pos</b>
	 */
	public synchronized void trim(){
        // Only whole blocks before both mark and pos go. For example, mark 4100, pos 5000 with
        // 2048-byte blocks removes 2 blocks, leaving mark 4, pos 904 and count 4096 lower. Indexes
        // passed to get shift by the same amount.
        int freeBlockNum = Math.min(mark, pos) / preferBufferSize;
        if(freeBlockNum > 0){
            for(int i=0; i<freeBlockNum; ++i){
                byteArrays.remove(0);
                mark -= preferBufferSize;
                pos -= preferBufferSize;
                count -= preferBufferSize;
            }
        }
	}
}
