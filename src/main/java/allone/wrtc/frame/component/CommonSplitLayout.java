/*
 * Lays out components in a single row or column, giving each a slice of the container in
 * proportion to its share, with a gap-wide divider strip at the start of each slice. Adding or
 * removing a component rescales the _actualPercent values so they sum to one. The components list,
 * the constraints map and the dividers list are kept index-aligned by the add and remove methods,
 * and layoutContainer reads all three. Minimum and preferred sizes stack the children's sizes
 * along the axis and add the gaps between them.
 */
package allone.wrtc.frame.component;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class CommonSplitLayout implements LayoutManager2 {

	public static final int HORIZONTAL = 1;
	public static final int VERTICAL = 2;

	protected int orientation = HORIZONTAL;

	protected ConcurrentHashMap<Component, CommonSplitConstraints> constraintsMap = new ConcurrentHashMap<Component, CommonSplitConstraints>();

	protected int gap = 5;

	protected ArrayList<Component> components = new ArrayList<Component>();

	protected ArrayList<SplitDivider> dividers = new ArrayList<SplitDivider>();

	/**
	 * Strip in front of a component; its rect is recomputed on every layout pass, with float
	 * coordinates truncated to int.
	 */
	protected class SplitDivider {
		public Rectangle rect = new Rectangle(0, 0, gap, 0);

		public void setRect(float x, float y, float width, float height) {
			rect.width = (int) width;
			rect.height = (int) height;
			rect.x = (int) x;
			rect.y = (int) y;
		}

		protected SplitDivider() {
		}
	}

	protected SplitDivider divider = null;

	public CommonSplitLayout() {

	}

	public CommonSplitLayout(int orientation) {
		this.setOrientation(orientation);
	}

	public CommonSplitLayout(int orientation, int gap) {
		this.setOrientation(orientation);
		this.setGap(gap);
	}

	public void setGap(int g) {
		this.gap = g;

	}

	/**
	 * Any value other than the two constants is ignored, so the orientation stays as it was.
	 */
	public void setOrientation(int o) {

		if (o == HORIZONTAL || o == VERTICAL) {
			this.orientation = o;
		}
	}

	@Override
	public void addLayoutComponent(String name, Component comp) {

	}

	@Override
	public void layoutContainer(Container container) {
		Dimension s = container.getSize();

		int maxHeight = s.height;

		if (this.orientation == HORIZONTAL) {

			float x = 0f;
			float toX = 0f;

			for (int i = 0; i < components.size(); i++) {

				Component component = components.get(i);

				CommonSplitConstraints constraints = constraintsMap.get(component);

				// Worked case: width 400, two shares of 0.5 and gap 5 give a first slice of 200
				// with divider (0,0,5,h) and component (5,0,195,h); x then becomes 200 and the
				// second component lands at (205,0,195,h).
				float xx = s.width * constraints._actualPercent;

				toX += xx;

				// Only left and right matter here: they hold the divider's start and end, so dx
				// below always equals gap.
				constraints.insets.set(0, (int) x, maxHeight, (int) x + gap);

				dividers.get(i).setRect(x, 0, gap, maxHeight);

				int dx = constraints.insets.right - constraints.insets.left;

				component.setBounds((int) x + dx, 0, ((int) xx) - dx, maxHeight);

				// Positions follow the running float total, so truncating each slice to int does
				// not accumulate drift.
				x = toX;
			}
		} else {
			// VERTICAL
			float y = 0f;
			float toY = 0f;

			for (int i = 0; i < components.size(); i++) {

				Component component = components.get(i);

				CommonSplitConstraints constraints = constraintsMap.get(component);

				float yy = s.height * constraints._actualPercent;

				toY += yy;

				// Mirrors the horizontal case: top and bottom bracket the divider, so dy equals
				// gap.
				constraints.insets.set((int) y, 0, (int) y + gap, s.width);

				dividers.get(i).setRect(0, y, s.width, gap);

				int dy = constraints.insets.bottom - constraints.insets.top;

				component.setBounds(0, (int) y + dy, s.width, ((int) yy) - dy);

				y = toY;
			}
		}

	}

	/**
	 * Adds one component's size to out: lengths add up along the orientation, and the larger
	 * breadth across it is kept.
	 */
	private void stack(Dimension out, Dimension s) {
		if (orientation == HORIZONTAL) {
			out.width += s.width;
			out.height = Math.max(out.height, s.height);
		} else {
			out.height += s.height;
			out.width = Math.max(out.width, s.width);
		}
	}

	@Override
	public Dimension minimumLayoutSize(Container container) {
		Dimension out = new Dimension(0, 0);

		int gaps = 0;

		for (int i = 0; i < this.components.size(); i++) {

			Component c = components.get(i);

			Dimension s = c.getMinimumSize();

			stack(out, s);

		}

		// Gaps are counted between children only, so three children 100 wide with gap 5 give 310,
		// and no children give 0x0.
		if (this.components.size() > 0) {
			gaps = (components.size() - 1) * gap;
		}

		if (orientation == HORIZONTAL) {
			out.width += gaps;
		} else {
			out.height += gaps;
		}

		return out;
	}

	@Override
	public Dimension preferredLayoutSize(Container container) {

		Dimension out = new Dimension(0, 0);

		int gaps = 0;

		for (int i = 0; i < this.components.size(); i++) {

			Component c = components.get(i);

			Dimension s = c.getPreferredSize();

			stack(out, s);

		}

		if (this.components.size() > 0) {
			gaps = (components.size() - 1) * gap;
		}

		if (orientation == HORIZONTAL) {
			out.width += gaps;
		} else {
			out.height += gaps;
		}

		return out;
	}

	@Override
	public void removeLayoutComponent(Component component) {
		// The index is read before removal, so the divider at the same position is dropped and the
		// lists stay aligned.
		int index = components.indexOf(component);

		this.components.remove(component);

		this.constraintsMap.remove(component);

		this.dividers.remove(index);

		// Only _actualPercent is rescaled, and percent is kept. Three shares of 1/3 minus one
		// leave a sum of 2/3, so each remaining share becomes 0.5.
		double sum = 0.0;

		for (int i = 0; i < this.components.size(); i++) {

			CommonSplitConstraints con = constraintsMap.get(components.get(i));

			sum += con._actualPercent;
		}

		for (int i = 0; i < this.components.size(); i++) {

			CommonSplitConstraints con = constraintsMap.get(components.get(i));

			con._actualPercent = (float) (con._actualPercent / sum);

		}
	}

	@Override
	public void addLayoutComponent(Component component, Object constraints) {
		if (component != null) {
			// Supplied constraints keep their own percent, and the shares are then normalized over
			// all components.
			if (constraints != null && constraints instanceof CommonSplitConstraints) {

				this.components.add(component);

				constraintsMap.put(component, (CommonSplitConstraints) constraints);

				SplitDivider divider = new SplitDivider();
				this.dividers.add(divider);

				updateActualPercents();

			} else {

				CommonSplitConstraints c = new CommonSplitConstraints();

				this.components.add(component);

				constraintsMap.put(component, c);

				SplitDivider divider = new SplitDivider();
				this.dividers.add(divider);

				// The first default component gets percent 1.0, and later ones follow the
				// averaging below. With percents 1.0 and 1.0, a third component also gets 1.0, and
				// each actual share becomes one third.
				if (components.size() != 1) {

					float sum = 0f;

					for (int i = 0; i < components.size() - 1; i++) {

						Object key = components.get(i);

						CommonSplitConstraints con = constraintsMap.get(key);

						sum += con.percent;

					}

					Object key = components.get(components.size() - 1);

					CommonSplitConstraints cons = constraintsMap.get(key);

					// the new component gets the average share of the others
					cons.percent = sum / (components.size() - 1);

				} else {
					c.percent = 1.0f;
				}
				updateActualPercents();

			}
		}

	}

	// scales the percents so that they add up to one
	protected void updateActualPercents() {
		// percent is left untouched and only _actualPercent is written: percents 2 and 1 give 2/3
		// and 1/3. If every percent is zero, the float division gives NaN.
		float sum = 0;
		for (int i = 0; i < this.components.size(); i++) {
			Object key = components.get(i);

			CommonSplitConstraints con = constraintsMap.get(key);

			sum += con.percent;

		}

		for (int i = 0; i < this.components.size(); i++) {
			Object key = components.get(i);

			CommonSplitConstraints con = constraintsMap.get(key);

			con._actualPercent = con.percent / sum;
		}

	}

	/**
	 * Passes null constraints, so the component gets a default share.
	 */
	public void addComponent(Component component) {

		this.addLayoutComponent(component, null);

	}

	@Override
	public float getLayoutAlignmentX(Container container) {
		return 0.5f;

	}

	@Override
	public float getLayoutAlignmentY(Container container) {
		return 0.5f;
	}

	/**
	 * No sizes are cached, so there is nothing to discard.
	 */
	@Override
	public void invalidateLayout(Container container) {

	}

	@Override
	public Dimension maximumLayoutSize(Container container) {

		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);

	}

}
