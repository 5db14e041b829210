/*
 * Keeps the last accepted sequence for each node and accepts a new one only if it is strictly
 * greater.
 */
package unnamed;

import java.util.HashMap;

/** 滑动窗口序号合法性检测器. */
class SequenceChecker {
	
	private HashMap lastSeen = new HashMap();

	public SequenceChecker() {
		
	}
	
	/** seq是否有效(序列号必须大于上一次) */
	public boolean isNewer(String nodeId,long seq) {
		// The first sequence from a node is always accepted, e.g. 5 is accepted, a second 5 is
		// rejected and then 6 is accepted.
		if(!lastSeen.containsKey(nodeId)) {
			lastSeen.put(nodeId, seq);
			return true;
		}
		if(seq <= (Long) lastSeen.get(nodeId)) {
			return false;
		}
		lastSeen.put(nodeId, seq);
		return true;
	}
	
}
