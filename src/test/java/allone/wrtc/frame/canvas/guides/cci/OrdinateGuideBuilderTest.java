package allone.wrtc.frame.canvas.guides.cci;

import static org.junit.Assert.assertEquals;

import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.comm.ScaleParam;
import allone.wrtc.frame.comm.ValueRange;

import java.awt.Dimension;
import java.util.List;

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
}
