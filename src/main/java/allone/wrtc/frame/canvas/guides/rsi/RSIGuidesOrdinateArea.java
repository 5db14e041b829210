package allone.wrtc.frame.canvas.guides.rsi;

import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.canvas.guides.GuidesOrdinateArea;
import allone.wrtc.frame.comm.ScaleParam;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;
import allone.wrtc.frame.tools.NumberFormatter;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

/**
 * Ordinate for RSI. It draws main lines at 100, 50 and 0, plus finer ticks when there is room.
 */
public class RSIGuidesOrdinateArea extends GuidesOrdinateArea
{
  public RSIGuidesOrdinateArea(OrdinateType ordinateType)
  {
    super(ordinateType);
  }

  @Override
  public void drawOrdinate(Graphics g)
  {
    super.drawOrdinate(g);
  }

  @Override
  public List buildScaleLines() {
    List lines = new ArrayList();

    ValueRange range = getData();

    float max = range.getMaxValue();

    float min = range.getMinValue();

    // Keep this descending with equal gaps: createSubTicks steps down from each entry, and takes
    // its step from the first two values.
    float[] levels = { 100.0F, 50.0F, 0.0F };

    for (int i = 0; i < levels.length; i++)
    {
      float level = levels[i];

      ScaleParam scale = new ScaleParam(1);
      scale.value = ChartUtil.interpolateRound(level, max, min, 0, this.canvasSize.height);

      scale.name = NumberFormatter.formatWithPattern(level, getPriceFormat());
      lines.add(scale);
    }

    // gap is the pixel distance between the 100 and 50 lines. With integer division, 120 pixels or more
    // gives 10 steps per gap, 60 to 119 gives 5, and less gives none.
    int topY = ((ScaleParam)lines.get(0)).value;
    int gap = ((ScaleParam)lines.get(1)).value - topY;

    // add finer ticks when there is enough room between the main lines
    if (gap / 20 > 5) {
      ScaleParam[] subTicks = createSubTicks(10, range, levels);
      for (int i = 0; i < subTicks.length; i++) {
        lines.add(subTicks[i]);
      }
      return lines;
    }

    if (gap / 10 > 5) {
      ScaleParam[] subTicks = createSubTicks(5, range, levels);
      for (int i = 0; i < subTicks.length; i++) {
        lines.add(subTicks[i]);
      }
      return lines;
    }

    return lines;
  }

  private ScaleParam[] createSubTicks(int divisions, ValueRange range, float[] levels)
  {
    ArrayList ticks = new ArrayList();

    // The step is (100 - 50) / divisions, i.e. 5 for 10 divisions or 10 for 5. Each gap gets
    // divisions - 1 ticks with its ends excluded, e.g. 95 down to 55 and 45 down to 5.
    float span = levels[0] - levels[1];

    float step = span / divisions;

    float max = range.getMaxValue();

    float min = range.getMinValue();

    for (int i = 0; i < levels.length - 1; i++)
    {
      for (int j = 1; j < divisions; j++)
      {
        float value = levels[i] - step * j;

        int y = ChartUtil.interpolateRound(value, max, min, 0, this.canvasSize.height);

        ScaleParam scale = new ScaleParam(2);
        scale.value = y;
        // Labels use plain String.valueOf, e.g. "95.0", unlike the main lines, which use the price
        // format.
        scale.name = String.valueOf(value);
        ticks.add(scale);
      }
    }

    return (ScaleParam[])ticks.toArray(new ScaleParam[0]);
  }
}
