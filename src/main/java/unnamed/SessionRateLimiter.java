/*
 * Per-key request limiter. acquire finds or creates a RateRecord under the sessions lock and
 * returns its verdict as RESULT_OK, RESULT_TOO_FREQUENT or RESULT_LOCKED. The records read
 * timeGap, maxNum and lockGap from this object. After configure it runs as a thread, waking every
 * timeGap to drop records that report idle, and destroy ends that loop. main is a console driver
 * for trying keys by hand.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Scanner;

public class SessionRateLimiter extends Thread {

	/**
	 * 正常
	 */
	public static final int RESULT_OK = 0;

	/**
	 * 超过最大数量限制并锁定
	 */
	public static final int RESULT_TOO_FREQUENT = 1;

	/**
	 * 锁定中
	 */
	public static final int RESULT_LOCKED = 2;

	/**
	 * 时间距离
	 */
	private long timeGap = 5000;

	/**
	 * 最大可请求的次数
	 */
	private int maxNum = 2;

	/**
	 * 锁定时长
	 */
	private long lockGap = 10000;

	/**
	 * 账户记录
	 */
	private HashMap sessions = new HashMap();

	/**
	 * end service
	 */
	private volatile boolean stopped = false;

	public SessionRateLimiter() {

	}

	/**
	 * 判断请求是否通过<br>
	 * 如果正常返回RESULT_OK<br>
	 * 如果超过最大数量限制并锁定则返回RESULT_TOO_FREQUENT<br>
	 * 如果正在锁定中则返回RESULT_LOCKED<br>
	 * 
	 * @param key
	 * @return
	 */
	public int acquire(String key) {
		RateRecord record = null;
		// Lookup and insert share one lock, so two threads with the same new key get the same
		// record; tryAcquire then runs outside the lock.
		synchronized (sessions) {
			if (sessions.containsKey(key))
				record = (RateRecord) sessions.get(key);
			else {
				record = new RateRecord(key, this);
				sessions.put(key, record);
			}
		}
		return record.tryAcquire();
	}

	/**
	 * 初始化参数并启动服务
	 * @param timeGap 时间距离
	 * @param maxNum 最大可失败的次数
	 * @param lockGap 锁定时长
	 */
	public void configure(long timeGap, int maxNum, long lockGap) {
		this.timeGap = timeGap;
		this.maxNum = maxNum;
		this.lockGap = lockGap;
		stopped = false;
		// Thread.start throws IllegalThreadStateException on a second call, so configure can run
		// only once per instance. Without configure, idle records are never evicted.
		start(); // start monitor for next scan
	}
	
	/**
	 * 停止服务
	 */
	public void destroy(){
		// The loop sees this flag only after its current sleep, so it may run for up to one more
		// timeGap.
		stopped = true;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("FASession : " + sessions.size());
		sb.append("\r\n");
		synchronized (sessions) {
			ArrayList al = new ArrayList();
			for (Iterator iter = sessions.values().iterator(); iter.hasNext();) {
				RateRecord record = (RateRecord) iter.next();
				sb.append(record);
			}

		}
		return sb.toString();
	}

	public void run() {
		while (!stopped) {
			try {
				sleep(timeGap);
			} catch (InterruptedException e) {
			}
			try{
				evictIdle();
			}catch(Exception ex){
			}
		}
	}

	public long getTimeGap() {
		return timeGap;
	}

	public long getLockGap() {
		return lockGap;
	}

	public int getMaxNum() {
		return maxNum;
	}

	private void evictIdle() {
		synchronized (sessions) {
			// Keys are collected first and removed after the walk, because removing from the map
			// while iterating its values view would throw ConcurrentModificationException.
			ArrayList keyToRemove = new ArrayList();
			Iterator iter = sessions.values().iterator();
			while (iter.hasNext()) {
				RateRecord record = (RateRecord) iter.next();
				if (record.isIdle()) {
					keyToRemove.add(record.getKey());
				}
			}
			for (int i = 0; i < keyToRemove.size(); i++) {
				sessions.remove(keyToRemove.get(i));
			}
		}
	}

	public static void main(String[] args) {
		SessionRateLimiter mm = new SessionRateLimiter();
		Scanner sc = new Scanner(System.in);

		System.out.println("Input params:(TimeGap,MaxNum,LockGap)");
		// Expects one line such as 5000,2,10000. Each later line is a key to test, except exit and
		// log.
		String ss = sc.nextLine();
		String[] op = ss.split(",");
		mm.configure(Long.parseLong(op[0]), Integer.parseInt(op[1]), Long.parseLong(op[2]));

		while (true) {
			System.out.println("Cmd:");
			ss = sc.nextLine();
			if (ss.equalsIgnoreCase("exit"))
				break;
			else if (ss.equalsIgnoreCase("log"))
				System.out.println(mm);
			else {
				int re = mm.acquire(ss);
				if (re == RESULT_LOCKED)
					System.out.println("__locked");
				else if (re == RESULT_OK)
					System.out.println("__ok");
				else if (re == RESULT_TOO_FREQUENT)
					System.out.println("__TooFrequent");
			}
		}
		sc.close();
		mm.destroy();
	}
}
