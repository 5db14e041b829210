/*
 * Builds the vertical scale for the CCI pane. It picks a round step so that labelled lines fall
 * roughly every 20 pixels, then lays those lines over the visible value range. When they sit far
 * enough apart, subdivideLines adds minor lines between them. Major lines are ScaleParam(1) with a
 * price-formatted label, and minor lines are ScaleParam(2).
 */
package allone.wrtc.frame.canvas.guides.cci;

import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.canvas.guides.GuidesOrdinateArea;
import allone.wrtc.frame.comm.ScaleParam;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;
import allone.wrtc.frame.tools.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

public class OrdinateGuideBuilder extends GuidesOrdinateArea {
    public OrdinateGuideBuilder(OrdinateType type) {
        super(type);
    }

    @Override
    public List buildScaleLines() {
        List cellArray = new ArrayList();
        ValueRange valueRange = getData();
        float maxValue = valueRange.getMaxValue();
        float minValue = valueRange.getMinValue();
        int areaHeight = canvasSize.height;
        int heightOfPixel = 0;
        // This is the number of 20-pixel bands in the pane, and scaleDiff below is the value span
        // that each band covers.
        int avgPaddingHeight = (areaHeight - heightOfPixel) / 20;
        float scaleDiff = (maxValue - minValue) / avgPaddingHeight;
        long paddingValue = 10L;
        // Values are scaled by 10 so the step can be chosen with whole numbers counted in tenths
        // of a unit.
        long iPad = (long) (minValue * paddingValue);
        long iFixedDiff = (long) (scaleDiff * paddingValue);
        int integerOffset;
        // pick the scale step from the value span of one 20-pixel band
        if (iFixedDiff < 80) {
            // For example, a 400-pixel pane over 0..100 gives 20 bands of 5.0 each. That makes
            // iFixedDiff 50, so the step is 50 tenths, or 5.0.
            integerOffset = 50;
        } else if (iFixedDiff < 120) {
            integerOffset = 100;

        }
        else if (iFixedDiff < 180) {
            integerOffset = 150;
        }
        else if (iFixedDiff < 220) {
            integerOffset = 200;
        }
        else if (iFixedDiff < 280) {
            integerOffset = 250;
        }
        else if (iFixedDiff < 320) {
            integerOffset = 300;
        }
        else if (iFixedDiff < 600) {
            integerOffset = 500;
        }
        else if (iFixedDiff < 900) {
            integerOffset = 800;
        }
        else {
            integerOffset = 1000;
        }
        // Integer division snaps the minimum to a multiple of the step, truncating toward zero.
        // With minValue 12.3 and step 5.0, iPad is 123, iPadOffset is 2 and startValue is 10.0. A
        // minimum of -12.3 snaps upward to -10.0 instead.
        int iPadOffset = (int) (iPad / integerOffset);
        float startValue = (float) (iPadOffset * integerOffset) / paddingValue;
        float improved = (float) integerOffset / paddingValue;
        List<Float> transformedValueArray = new ArrayList<Float>();
        // The loop runs one step past maxValue. Only lines whose pixel lies strictly inside the
        // pane are kept, so values that map onto either edge are dropped.
        for (float i = startValue; i < maxValue + improved; i += improved) {
            int pixelValue = ChartUtil.interpolateRound(i, maxValue, minValue, heightOfPixel, areaHeight);
            if (pixelValue < areaHeight && pixelValue > heightOfPixel) {
                ScaleParam scale = new ScaleParam(1);
                scale.value = pixelValue;
                scale.name = NumberFormatter.formatWithPattern(i, getPriceFormat());
                cellArray.add(scale);
                transformedValueArray.add(i);
            }
        }
        boolean iStop = false;
        if (transformedValueArray.size() > 1) {
            // Minor lines are added only when there are at least two major lines and the first gap
            // divided by 5 is at least 3, which means a gap of about 15 pixels or more.
            if (Math.abs(((ScaleParam) cellArray.get(0)).value - ((ScaleParam) cellArray.get(1)).value) / 5 >= 3)
                iStop = true;
        }
        if (iStop) {
            int nSubNumber = 5;
            ScaleParam scaleParams[] = subdivideLines(nSubNumber, valueRange, transformedValueArray.toArray(new Float[0]));
            for (int i = 0; i < scaleParams.length; i++) {
                cellArray.add(scaleParams[i]);
            }
        }
        return cellArray;
    }

    /**
     * Uses the first gap as the spacing for every pair and places nSubNumber-1 values below each
     * major line except the last, stepping downward. With majors 0, 5, 10 and 5 parts, this gives
     * -1..-4 and 4..1. It needs at least two lines. The minor values are not filtered to the pane
     * and are labelled with plain float text.
     */
    private ScaleParam[] subdivideLines(int nSubNumber, ValueRange valueRange, Float[] lines) {
        List cellArray = new ArrayList();
        float increase = (lines[1] - lines[0]) / nSubNumber;
        float hVal = valueRange.getMaxValue();
        float lVal = valueRange.getMinValue();
        for (int i = 0; i < lines.length - 1; i++) {
            for (int j = 1; j < nSubNumber; j++) {
                float increaseVal = lines[i] - j * increase;
                int position = ChartUtil.interpolateRound(increaseVal, hVal, lVal, 0, canvasSize.height);
                ScaleParam scale = new ScaleParam(2);
                scale.value = position;
                scale.name = "" + increaseVal;
                cellArray.add(scale);
            }
        }
        return (ScaleParam[]) cellArray.toArray(new ScaleParam[0]);
    }
}
