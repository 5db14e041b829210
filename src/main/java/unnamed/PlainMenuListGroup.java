/*
 * Makes a PlainMenuButtonItem per value but extends ListButtonGroup, not MenuListGroup, so
 * getComponent puts the buttons in a JPanel.
 */
package unnamed;

import allone.component.ui.menu.PlainMenuButtonItem;

import java.util.List;

public class PlainMenuListGroup extends ListButtonGroup {
    public PlainMenuListGroup(List values) {
        super(values);
    }

    @Override
    protected PlainMenuButtonItem createItem(Object value) {
        return new PlainMenuButtonItem(value);
    }
}
