/*
 * Reads and writes the chart panel layout as XML. The root Chart element carries frameMode and
 * activeFrame, and each ChartParam child carries key, instrument, cycle, guides and bounds.
 * loadConfig parses a file with VTD-XML and passes the navigator to parseConfig, which fills a
 * ChartTopPanelCfgInfo. toXml produces the same format, and saveConfig writes it to disk through
 * IOUtil. Bounds are stored as "x;y;w;h" and guide names are joined with ";", which the parser
 * splits again.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.util.IOUtil;

import com.ximpleware.NavException;
import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import java.awt.Rectangle;
import java.io.File;

public class ChartTopPanelCfgParser {
	/** 图表 元素 */
	public static final String CHART_PARAM_ELEMENT = "ChartParam";

	/** 图表容器 元素 */
	public static final String CHART_ELEMENT = "Chart";

	/** 当前激活窗口 属性 */
	public static final String ACTIVE_FRAME_ATTR = "activeFrame";

	/** 窗口模式 属性 */
	public static final String FRAME_MODE_ATTR = "frameMode";

	/** 商品名称 属性 */
	public static final String INSTRUMENT_ATTR = "instrument";

	/** 周期表示 属性 */
	public static final String CYCLE_ATTR = "cycle";

	/** 指标名称表 属性 */
	public static final String GUIDES_ATTR = "guides";

	/** 图表的关键字 属性 */
	public static final String KEY_ATTR = "key";

	/** 图表的边界 属性 */
	public static final String BOUNDS_ATTR = "bounds";

	/**
	 * 从XML格式的文件中从新加载配置信息，如果解析失败，抛出异常
	 * 
	 * @param configFile
	 * @return
	 */
	public static ChartTopPanelCfgInfo loadConfig(File configFile) {
		// Any failure, including parseFile returning false, is rethrown through sneakyThrow
		// unchecked, so callers receive the original exception type although no throws clause is
		// declared.
		try {
			VTDGen vgen = new VTDGen();
			// The second argument false turns off namespace awareness for the parse.
			if (vgen.parseFile(configFile.getAbsolutePath(), false)) {
				return parseConfig(vgen.getNav());
			}
			throw new Exception("Parse Chart Config File Failed");
		} catch (Throwable e) {
			throw ChartTopPanelCfgParser.<RuntimeException>sneakyThrow(e);
		}
	}

	/**
	 * 解析Xml文档配置信息
	 * 
	 * @param nav
	 * @return
	 */
	public static ChartTopPanelCfgInfo parseConfig(VTDNav nav) throws NavException {
		ChartTopPanelCfgInfo cfgInfo = new ChartTopPanelCfgInfo();
		// If the navigator cannot move to the root element, the result is null rather than an
		// empty config.
		if (nav.toElement(VTDNav.ROOT)) {
			// 设置窗口模式
			final int frameModeIndex = nav.getAttrVal(FRAME_MODE_ATTR);
			boolean frameMode = true; // 默认使用窗口模式
			// A missing frameMode keeps the default of true. A present value counts as true only
			// if it equals "true" after trimming, ignoring case: "TRUE " gives true and "yes"
			// gives false.
			if (frameModeIndex >= 0) {
				frameMode = "true".equalsIgnoreCase(nav.toString(frameModeIndex)
						.trim());
			}
			cfgInfo.setFrameMode(frameMode);
			// 设置当前激活窗口
			final int activeFrameIndex = nav.getAttrVal(ACTIVE_FRAME_ATTR);
			// When activeFrame is absent, cfgInfo keeps whatever default it was created with.
			if (activeFrameIndex >= 0)
				cfgInfo.setActivateFrame(nav.parseInt(activeFrameIndex));

			// Only ChartParam children are visited. Other element names among the siblings are
			// skipped by the FIRST_CHILD and NEXT_SIBLING lookups.
			if (nav.toElement(VTDNav.FIRST_CHILD, CHART_PARAM_ELEMENT)) {
				do {
					final int keyIndex = nav.getAttrVal(KEY_ATTR);
					// A ChartParam without a key is skipped silently, unlike the required
					// attributes below.
					if (keyIndex >= 0) {
						final int key = nav.parseInt(keyIndex);
						final ChartWrapperInfo chartInfo = new ChartWrapperInfo(
								key);

						// 设置商品名
						final int instrumentIndex = nav
								.getAttrVal(INSTRUMENT_ATTR);
						// A missing instrument, cycle or bounds attribute makes the whole method
						// return null, and charts collected so far are discarded.
						if (instrumentIndex < 0)
							return null;
						final String instrument = nav.toString(instrumentIndex)
								.trim();

						// 设置Cycle
						final int cycleIndex = nav.getAttrVal(CYCLE_ATTR);
						if (cycleIndex < 0)
							return null;
						final int cycle = nav.parseInt(cycleIndex);

						final int boundsIndex = nav.getAttrVal(BOUNDS_ATTR);
						if (boundsIndex < 0) {
							return null;
						}
						// "10;10;200;200" becomes Rectangle(10,10,200,200). Fewer than four parts
						// or a non-numeric part throws, the catch returns null, and parts beyond
						// the fourth are ignored.
						String boundsStr[] = nav.toString(boundsIndex).split(
								";");
						try {
							final int x = Integer.parseInt(boundsStr[0].trim());
							final int y = Integer.parseInt(boundsStr[1].trim());
							final int w = Integer.parseInt(boundsStr[2].trim());
							final int h = Integer.parseInt(boundsStr[3].trim());
							chartInfo.setInternalFrameBounds(new Rectangle(x,
									y, w, h));
						} catch (Exception e) {
							e.printStackTrace();
							return null;
						}

						final int guidesIndex = nav.getAttrVal(GUIDES_ATTR);
						if (guidesIndex >= 0) {
							// An empty guides attribute, as toXml writes for a chart with no
							// names, splits into a one-element array holding an empty string.
							String[] names = nav.toString(guidesIndex).split(
									";");
							chartInfo.setGuidesNames(names);
						}
						chartInfo.setCycle(cycle);
						chartInfo.setInstrument(instrument);
						cfgInfo.addChartWrapperInfo(chartInfo);
					}
				} while (nav.toElement(VTDNav.NEXT_SIBLING, CHART_PARAM_ELEMENT));
				// Moves the cursor back from the last ChartParam to the root element.
				nav.toElement(VTDNav.PARENT);
			}
			return cfgInfo;
		}
		return null;
	}

	/**
	 * Builds a one-chart sample configuration, saves it and prints whether saving succeeded.
	 */
	public static void main(String args[]) {
		final ChartTopPanelCfgInfo cfgInfo = new ChartTopPanelCfgInfo();
		cfgInfo.setActivateFrame(123);
		cfgInfo.setFrameMode(true);
		final ChartWrapperInfo chartInfo = new ChartWrapperInfo(123);
		chartInfo.setInstrument("Instrument");
		chartInfo.setCycle(10);
		chartInfo.setInternalFrameBounds(new Rectangle(10, 10, 200, 200));
		chartInfo.setGuidesNames(new String[] { "DD", "WW", "EEE" });
		cfgInfo.addChartWrapperInfo(chartInfo);
		System.out.println(saveConfig(new File("C:\\CHART.XML"), cfgInfo));
	}

	/**
	 * 转换为XML格式的字符串
	 * 
	 * @param cfgInfo
	 * @return
	 */
	public static String toXml(final ChartTopPanelCfgInfo cfgInfo) {
		// For the sample in main this yields a Chart line with frameMode="true" activeFrame="123",
		// followed by one self-closing ChartParam line.
		final StringBuffer sb = new StringBuffer();

		// 控制条部分写入文件
		sb.append("<" + CHART_ELEMENT);
		sb.append(" " + FRAME_MODE_ATTR + "=\"" + cfgInfo.isFrameMode() + "\"");
		sb.append(" " + ACTIVE_FRAME_ATTR + "=\"" + cfgInfo.getActivateFrame()
				+ "\"");
		sb.append(">\r\n");

		// 图表容器部分
		ChartWrapperInfo[] chartInfos = cfgInfo.getAllChartWrapperInfo();
		if (chartInfos != null && chartInfos.length > 0) {
			for (int i = 0; i < chartInfos.length; i++) {
				sb.append("<" + CHART_PARAM_ELEMENT);
				sb.append(" " + KEY_ATTR + "=\"" + chartInfos[i].getKey() + "\"");
				// 商品名称
				sb.append(" " + INSTRUMENT_ATTR + "=\""
						+ chartInfos[i].getInstrument() + "\"");
				// 周期类型
				sb.append(" " + CYCLE_ATTR + "=\"" + chartInfos[i].getCycle()
						+ "\"");
				// 指标链接
				String guides = "";
				String[] names = chartInfos[i].getGuidesNames();
				if (names != null && names.length > 0) {
					// Joins names with ";" and no trailing separator, so {"DD","WW","EEE"} becomes
					// "DD;WW;EEE".
					for (int j = 0; j < names.length; j++) {
						guides += names[j];
						if (j >= 0 && j < names.length - 1)
							guides += ";";
					}
				}
				sb.append(" " + GUIDES_ATTR + "=\"" + guides + "\"");
				// 边界
				Rectangle bounds = chartInfos[i].getInternalFrameBounds();
				// Every chart info must have bounds set, because they are dereferenced here.
				sb.append(" " + BOUNDS_ATTR + "=\"" + bounds.getLocation().x
						+ ";" + bounds.getLocation().y + ";"
						+ bounds.getSize().width + ";" + bounds.getSize().height
						+ "\"");

				sb.append("/>\r\n");
			}
		}
		sb.append("</" + CHART_ELEMENT + ">");

		return sb.toString();
	}

	/**
	 * 存储XML文档信息
	 * 
	 * @param file
	 * @param cfgInfo
	 * @return
	 */
	public static boolean saveConfig(File file, ChartTopPanelCfgInfo cfgInfo) {
		// Returns false for a null argument or for an existing path that is not a regular file,
		// such as a directory.
		if (file == null
				|| cfgInfo == null
				|| (file.exists() && !file.isFile()))
			return false;

		String xml = toXml(cfgInfo);

		if (!file.exists()) {
			try {
				// A creation failure is printed and reported as false. Once the file exists, the
				// method returns true after saveTextInfoToFile returns.
				file.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		IOUtil.saveTextInfoToFile(xml, file);
		return true;

	}

	// 不声明受检异常而原样重新抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// At the call site T is inferred as RuntimeException, so the compiler accepts the call.
		// The cast is erased at runtime, so the original throwable propagates unchanged.
		throw (T) thrown;
	}
}
