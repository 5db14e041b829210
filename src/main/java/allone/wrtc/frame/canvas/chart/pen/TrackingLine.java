/*
 * Follows a moving line value and remembers the position that came closest to a reference. startAt
 * sets the reference and clears the search, and setValue feeds each new position. While vMin
 * exceeds vMax, update records a candidate each time value has fallen at least the label width
 * below base; otherwise base just follows value.
 */
package allone.wrtc.frame.canvas.chart.pen;

public class TrackingLine {
    private String label;
    private int width;
    private int value;
    private int base;
    private int offset = 0;
    private float reference;
    private boolean first;
    private float minDiff;
    private int bestPos;
    private int limit;
    private float delta;

    public TrackingLine() {
        base = 0;
        value = 0;
        width = 0;
        reference = 0;
        first = true;
        limit = 0;
        delta = 0;
        minDiff = 0;
        bestPos = 0;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String value) {
        label = value;
        // Six units per character, so a 10-character label gives 60, which update uses as the
        // minimum drop.
        width = label.length() * 6;
    }

    public void setOffset(int value) {
        offset = value;
    }

    public void resetBase() {
        base = 0;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        // Base is set only while zero, so after startAt or resetBase it holds the first value plus
        // offset.
        if (base == 0) {
            base = this.value + offset;
        }
    }

    public void restartTracking() {
        first = true;
    }

    private void setReference(float value) {
        reference = value;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int value) {
        limit = value;
    }

    public int getWidth() {
        return width;
    }

    public void startAt(int v) {
        setReference(v);
        resetBase();
        bestPos = 0;
        delta = 0;
        minDiff = 0;
        first = true;
    }

    public int getBestPos() {
        // With no candidate yet, this falls back to value minus width plus 2: value 100 and width
        // 60 give 38.
        if (bestPos == 0) {
            bestPos = value - (width + 2);
        }
        return bestPos;
    }

    public void update(float vMin, float vMax) {
        // vMinがvMaxより大きいなら処理する...
        if (vMin > vMax) {
            // 現在のbaseとvalueとの距離...
            delta = base - value;
            if (delta >= width) {
                // ...チャートラインが動いた。(baseを更新する...)
                base = value;
                // 中心ラインとチャートラインとの差を評価する...
                final float d = Math.abs(reference - value);
                // 差が最小ならば、そのポジションを記録する。
                if (first) {
                    minDiff = d;
                    bestPos = value;
                    first = false;
                    delta = 0;
                } else if (d < minDiff) {
                    minDiff = d;
                    bestPos = value;
                }
                // 移動分をクリアする...
                delta = 0;
            }
        } else {
            base = value;
            delta = 0;
        }
    }
}
