/*
 * Enables or disables a component and its whole child subtree, recording each component's prior
 * enabled flag so that restore can put it back. Both disable and enable clear the record first, so
 * restore only undoes the most recent call, and restore then clears the record. All three public
 * methods are synchronized on the instance.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ComponentEnabler {

	private Component root;

	/**
	 * Maps each component touched by the last disable or enable to its Boolean enabled state from
	 * before that call.
	 */
	private HashMap savedStates = new HashMap();

	public static ComponentEnabler forComponent(Component root) {
		return new ComponentEnabler(root);
	}

	private ComponentEnabler(Component root) {
		this.root = root;
	}

	public synchronized void disable() {
		savedStates.clear();
		if (root == null) {
			return;
		}
		setEnabledRecursive(root, false);
	}

	public synchronized void enable() {
		savedStates.clear();
		if (root == null) {
			return;
		}
		setEnabledRecursive(root, true);
	}

	public synchronized void restore() {
		for (Iterator i = savedStates.entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			if (entry.getKey() != null && entry.getValue() != null) {
				Component c = (Component) entry.getKey();
				boolean b = ((Boolean) entry.getValue()).booleanValue();
				c.setEnabled(b);
			}
		}
		savedStates.clear();
	}

	private void setEnabledRecursive(Component root, boolean enabled) {

		if (root == null) {
			return;
		}
		// The old state is saved before setEnabled changes it, and a parent is recorded before its
		// children.
		savedStates.put(root, Boolean.valueOf(root.isEnabled()));
		root.setEnabled(enabled);
		if (root instanceof Container) {
			Container cont = (Container) root;
			Component[] comps = cont.getComponents();
			if (comps != null) {
				for (int i = 0; i < comps.length; i++) {
					setEnabledRecursive(comps[i], enabled);
				}
			}
		}
	}
}
