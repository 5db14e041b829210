/*
 * Menu list group that makes a CheckMenuButtonItem for each value of the constructor's list, in
 * list order.
 */
package unnamed;

import allone.component.ui.menu.CheckMenuButtonItem;

import java.util.List;

public class CheckMenuListGroup extends MenuListGroup {
    public CheckMenuListGroup(List values) {
        super(values);
    }

    @Override
    protected CheckMenuButtonItem createItem(Object value) {
        return new CheckMenuButtonItem(value);
    }
}
