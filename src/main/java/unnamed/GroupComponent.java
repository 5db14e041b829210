package unnamed;

import javax.swing.JComponent;

/**
 * A group of button items shown together in one component.
 */
public interface GroupComponent {
    public JComponent getComponent();
}
