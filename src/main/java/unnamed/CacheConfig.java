/*
 * Plain settings bean shared by the quote caches. HistoricDataSeries uses historicCount and
 * historicMax, and TikValueSeries uses tickCount and tickMax. Each count is the default size for
 * non-positive requests and caps the initial list capacity, and each count and max pair are the
 * bounds passed to ListTrimmer. Fields stay zero or null until set.
 */
package unnamed;

public class CacheConfig {

	private int[] levels;

	private int historicMax;

	private int historicCount;

	private boolean dropOld;

	private int tickMax;

	private int tickCount;

	public int[] getLevels() {
		return levels;
	}

	public void setLevels(int[] levels) {
		this.levels = levels;
	}

	public int getHistoricMax() {
		return historicMax;
	}

	public void setHistoricMax(int historicMax) {
		this.historicMax = historicMax;
	}

	public int getHistoricCount() {
		return historicCount;
	}

	public void setHistoricCount(int historicCount) {
		this.historicCount = historicCount;
	}

	public boolean isDropOld() {
		return dropOld;
	}

	public void setDropOld(boolean dropOld) {
		this.dropOld = dropOld;
	}

	public int getTickMax() {
		return tickMax;
	}

	public void setTickMax(int tickMax) {
		this.tickMax = tickMax;
	}

	public int getTickCount() {
		return tickCount;
	}

	public void setTickCount(int tickCount) {
		this.tickCount = tickCount;
	}

}
