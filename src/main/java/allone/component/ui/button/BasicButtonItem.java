/*
 * Wraps a Swing button and turns its changes into events for ButtonItemListeners. The constructor
 * hooks a listener to the button, and every change calls fireItemChanged. That method asks the
 * subclass for a fresh event through createEvent and hands it to each registered listener.
 * Subclasses decide what the bound value is and which event type is built.
 */
package allone.component.ui.button;

import allone.component.ui.button.evt.BasicButtonItemEvt;
import allone.component.ui.button.evt.ButtonItemListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.event.EventListenerList;

import unnamed.ListenerUtils;

/**
 * 摘要：按钮项，包装一个按钮和它绑定的值。按钮的选中状态改变（普通菜单项则为点击）时通知监听器。
 */
public abstract class BasicButtonItem {

	protected AbstractButton button;

	protected EventListenerList listenerList = new EventListenerList();

	protected BasicButtonItem(AbstractButton button) {
		this.button = button;
		// Toggle items report selection changes; plain items, which have no selection, report
		// clicks.
		if (button.getClass() == javax.swing.JMenuItem.class) {
			// The class test is exact, so JMenuItem subclasses such as JCheckBoxMenuItem take the
			// item-listener branch. Only a plain JMenuItem reports clicks here.
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					fireItemChanged();
				}
			});
		} else {
			button.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					fireItemChanged();
				}
			});
		}
	}

	public AbstractButton getButton() {
		return this.button;
	}

	/**
	 * 摘要：获取绑定值
	 */
	public abstract Object getBindValue();

	public boolean isSelected() {
		return this.button.isSelected();
	}

	/**
	 * On a toggle button, an actual state change made here also reaches fireItemChanged through
	 * the item listener.
	 */
	public void setSelected(boolean selected) {
		this.button.setSelected(selected);
	}

	public void addItemListener(ButtonItemListener listener) {
		ListenerUtils.addListener(listener, ButtonItemListener.class, listenerList);
	}

	protected abstract BasicButtonItemEvt createEvent();

	/**
	 * Listeners are called one after another, so one that throws keeps the later ones from being
	 * called.
	 */
	protected void fireItemChanged() {
		BasicButtonItemEvt event = this.createEvent();
		ButtonItemListener[] listeners = listenerList.getListeners(ButtonItemListener.class);
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].itemChanged(event);
		}
	}
}
