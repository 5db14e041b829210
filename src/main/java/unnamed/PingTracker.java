/*
 * Tracks dealer ping round trips. createPing records a ping as pending under its start time, and
 * recordPing moves its latency into a newest-first history. computeStats combines both into an
 * average latency and a slow ratio. Every access to the list and the map holds the history list's
 * monitor.
 */
package unnamed;

import allone.QT.v01.DSTS.comm.DealerPing;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class PingTracker {
	// 最多保留的历史样本数
	private static final int MAX_HISTORY = 30;
	// 超过慢速阈值仍未返回的pending请求，一律记为6S
	private static final int TIMEOUT_PENALTY_MS = 6000;
	// 超过 4 S的算慢速
	private static final int SLOW_THRESHOLD_MS = 4000;
	// 超过5分钟还未返回的pending请求从cache 中移除
	private static final long EXPIRE_MS = 1000 * 60 * 5;

	private DealerPing lastPing = null;
	private LinkedList history = new LinkedList();
	private HashMap pendingPings = new HashMap();

	public PingTracker() {
	}

	public DealerPing createPing() {
		DealerPing ping = new DealerPing();
		synchronized (history) {
			// Pings started in the same millisecond share a key, so the later one replaces the
			// earlier.
			pendingPings.put(new Long(ping.getStartTime()), ping);
		}
		return ping;
	}

	public void recordPing(DealerPing ping) {
		ping.pingReturned();
		lastPing = ping;
		synchronized (history) {
			// 移除过老的记录
			if (history.size() > MAX_HISTORY) {
				history.removeLast();
			}

			history.addFirst(new Long(ping.getPing()));
			pendingPings.remove(new Long(ping.getStartTime()));
		}
	}

	private FixColumnsModel computeStats() {
		FixColumnsModel latestStat = new FixColumnsModel();
		if (lastPing != null) {
			latestStat.setLastLatency(lastPing.getPing());
		} else {
			latestStat.setLastLatency(-1L);
		}
		int count = 0;
		int sum = 0;
		int slows = 0;
		synchronized (history) {
			for (Iterator it = history.iterator(); it.hasNext();) {
				count++;
				long ping = ((Long) it.next()).longValue();
				sum += ping;
				// 记入慢速延迟
				if (ping > SLOW_THRESHOLD_MS) {
					slows++;
				}
			}
			// 计算 Pending列表
			Long[] pendings = (Long[]) pendingPings.keySet().toArray(new Long[] {});
			long currentTime = System.currentTimeMillis();
			for (Long longObj : pendings) {
				long startTime = longObj.longValue();
				// 移除过期的
				if (currentTime - startTime > EXPIRE_MS) {
					pendingPings.remove(longObj);
				} else {
					// A pending ping older than 4 s counts as a slow 6 s sample. For example,
					// history 100 and 5000 plus one pending ping 4.5 s old give count 3, sum
					// 11100, average 3700 and slow ratio 2/3.
					if (currentTime - startTime > SLOW_THRESHOLD_MS) {
						// 只记入慢速
						count++;
						sum += TIMEOUT_PENALTY_MS;
						slows++;
					}
				}
			}
		}

		if (count != 0) {
			latestStat.setAverage(sum / count);
			latestStat.setSlowRatio(slows / ((double) count));
		}
		return latestStat;
	}

	public FixColumnsModel takeStats() {
		FixColumnsModel lastStat = computeStats();
		// Clears the last latency, so the next stats report -1 until another ping returns.
		lastPing = null;
		return lastStat;
	}

	public FixColumnsModel getStats() {
		return computeStats();
	}

	public static void main(String[] args) {
		double ratio = (double) 1 / 100;
		System.out.println(ratio);
	}
}
