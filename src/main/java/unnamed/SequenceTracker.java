/*
 * Remembers, for each key, the highest sequence number accepted so far.
 */
package unnamed;

import java.util.HashMap;

/**
 * 序号跟踪。
 *
 */
class SequenceTracker
{
    
    /**
     * 可以对不同的集合进行标记
     */
    private String name;
    
    private HashMap lastSequence = new HashMap();
    public SequenceTracker(String name) {
        this.name = name;
    }
    
    public String getName() {
        return name;
    }
    
    /**
     * 对新接收到的序列号进行检查，只接受比上次更大的序列号
     */
    public boolean acceptIfNewer(String key, long sequence) {
        // The first number for a key is always accepted; later ones only if strictly greater. For
        // example, after 5 is accepted, 5 and 3 are rejected, and 7 is accepted and stored.
        if(!lastSequence.containsKey(key)) {
            lastSequence.put(key, sequence);
            return true;
        }else {
            Long last = (Long)lastSequence.get(key);
            if(sequence <= last.longValue()) {
                return false;
            }else {
                lastSequence.put(key, sequence);
                return true;
            }
        }
    }
}
