package allone.ex01.client.util.jasper;

import java.io.Serializable;
import java.util.Map;

/**
 * The summary row of a report table: the summary data by lower-cased name, including "rowcount".
 */
public class SummaryNode implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Map dataMap;

	public SummaryNode(Map dataMap) {
		this.dataMap = dataMap;
	}

	public Map getDataMap() {
		return dataMap;
	}
}
