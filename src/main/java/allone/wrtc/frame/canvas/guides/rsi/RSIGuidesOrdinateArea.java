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
  public RSIGuidesOrdinateArea(OrdinateType paramOrdinateType)
  {
    super(paramOrdinateType);
  }

  @Override
  public void drawOrdinate(Graphics paramGraphics)
  {
    super.drawOrdinate(paramGraphics);
  }

  @Override
  public List buildScaleLines() {
    List localList = new ArrayList();

    ValueRange localValueRange = getData();

    float f1 = localValueRange.getMaxValue();

    float f2 = localValueRange.getMinValue();

    // Keep this descending with equal gaps: createSubTicks steps down from each entry, and takes
    // its step from the first two values.
    float[] arrayOfFloat = { 100.0F, 50.0F, 0.0F };

    for (int i = 0; i < arrayOfFloat.length; i++)
    {
      float j = arrayOfFloat[i];

      ScaleParam localScaleParam = new ScaleParam(1);
      localScaleParam.value = ChartUtil.interpolateRound(j, f1, f2, 0, this.canvasSize.height);

      localScaleParam.name = NumberFormatter.formatWithPattern(j, getPriceFormat());
      localList.add(localScaleParam);
    }

    // m is the pixel gap between the 100 and 50 lines. With integer division, 120 pixels or more
    // gives 10 steps per gap, 60 to 119 gives 5, and less gives none.
    int k = ((ScaleParam)localList.get(0)).value;
    int m = ((ScaleParam)localList.get(1)).value - k;

    // add finer ticks when there is enough room between the main lines
    if (m / 20 > 5) {
      ScaleParam[] arrayOfScaleParam = createSubTicks(10, localValueRange, arrayOfFloat);
      for (int i = 0; i < arrayOfScaleParam.length; i++) {
        localList.add(arrayOfScaleParam[i]);
      }
      return localList;
    }

    if (m / 10 > 5) {
      ScaleParam[] arrayOfScaleParam1 = createSubTicks(5, localValueRange, arrayOfFloat);
      for (int i = 0; i < arrayOfScaleParam1.length; i++) {
        localList.add(arrayOfScaleParam1[i]);
      }
      return localList;
    }

    return localList;
  }

  private ScaleParam[] createSubTicks(int paramInt, ValueRange paramValueRange, float[] paramArrayOfFloat)
  {
    ArrayList localArrayList = new ArrayList();

    // The step is (100 - 50) / n, i.e. 5 for n 10 or 10 for n 5. Each gap gets n - 1 ticks with
    // its ends excluded, e.g. 95 down to 55 and 45 down to 5.
    float f1 = paramArrayOfFloat[0] - paramArrayOfFloat[1];

    float f2 = f1 / paramInt;

    float f3 = paramValueRange.getMaxValue();

    float f4 = paramValueRange.getMinValue();

    for (int i = 0; i < paramArrayOfFloat.length - 1; i++)
    {
      for (int j = 1; j < paramInt; j++)
      {
        float f5 = paramArrayOfFloat[i] - f2 * j;

        int k = ChartUtil.interpolateRound(f5, f3, f4, 0, this.canvasSize.height);

        ScaleParam localScaleParam = new ScaleParam(2);
        localScaleParam.value = k;
        // Labels use plain String.valueOf, e.g. "95.0", unlike the main lines, which use the price
        // format.
        localScaleParam.name = String.valueOf(f5);
        localArrayList.add(localScaleParam);
      }
    }

    return (ScaleParam[])localArrayList.toArray(new ScaleParam[0]);
  }
}
