package allone.wrtc.frame.canvas.guides.cci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.comm.ScaleParam;
import allone.wrtc.frame.comm.ValueRange;

import java.awt.Dimension;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/**
 * Scale lines of the CCI axis: main lines (type 1), and sub-lines (type 2) between them when the
 * main lines lie at least 15 pixels apart.
 */
public class OrdinateGuideBuilderTest {

	private static List lines(float max, float min, int height) {
		OrdinateGuideBuilder axis = new OrdinateGuideBuilder(OrdinateType.Right_Common);
		axis.onResize(new Dimension(60, height));
		axis.setData(new ValueRange(max, min));
		return axis.buildScaleLines();
	}

	@Test
	public void closeMainLinesAreNotSubdivided() {
		// 0 to 5000 on 200 px: a main line every 100, 4 px apart
		List lines = lines(5000f, 0f, 200);

		for (int i = 0; i < lines.size(); i++) {
			assertEquals(1, ((ScaleParam) lines.get(i)).scaleType);
		}
	}

	@Test
	public void subLinesLieBetweenTheMainLines() {
		// 0 to 100 on 400 px: a main line every 5, 20 px apart, each with sub-lines every 4 px
		List lines = lines(100f, 0f, 400);

		Set mainPositions = new HashSet();
		Set subPositions = new HashSet();
		for (int i = 0; i < lines.size(); i++) {
			ScaleParam line = (ScaleParam) lines.get(i);
			(line.scaleType == 1 ? mainPositions : subPositions).add(Integer.valueOf(line.value));
		}
		assertTrue(subPositions.size() > 1);
		subPositions.retainAll(mainPositions);
		assertTrue(subPositions.toString(), subPositions.isEmpty());
	}
}
