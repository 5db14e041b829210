package unnamed;

/**
 * 针对“尖刺”的过滤策略：价格相对上一个有效价格的跳动超过门槛值（以加权差值为单位）时，视为尖刺。
 * A rejected price does not become the reference. When the last valid price is older than the
 * spike time window, any price is accepted as the new reference.
 */
public class SpikeStyleFilter extends AbstractFilter {

	public SpikeStyleFilter(DistanceSource history) {
		super(history);
	}

	@Override
	public FilterVerdict evaluate(double price) {
		long now = System.currentTimeMillis();
		FilterConfig config = FilterConfig.getInstance();
		if (this.lastPrice <= 0 || now - this.lastTime > config.getSpikeWindowMillis()) {
			accept(price, now);
			return new FilterVerdict(true, "");
		}

		double distance;
		try {
			distance = this.history.getDistance();
		} catch (Exception e) {
			// 没有足够的历史数据，不做判断。
			accept(price, now);
			return new FilterVerdict(true, "");
		}

		if (Math.abs(price - this.lastPrice) > config.getSpikeThreshold() * distance) {
			return new FilterVerdict(false, "");
		}
		accept(price, now);
		return new FilterVerdict(true, "");
	}

	private void accept(double price, long now) {
		this.lastPrice = price;
		this.lastTime = now;
	}

	/** 上一个有效价格 */
	private double lastPrice = -1.0d;

	/** 上一个有效价格的时间 */
	private long lastTime = 0;
}
