/*
 * List group that makes a RadioButtonItem for each value, laid into a JPanel by the base
 * getComponent.
 */
package unnamed;

import allone.component.ui.button.RadioButtonItem;

import java.util.List;

public class ListRadioGroup extends ListButtonGroup {
    public ListRadioGroup(List values) {
        super(values);
    }

    @Override
    protected RadioButtonItem createItem(Object value) {
        return new RadioButtonItem(value);
    }
}
