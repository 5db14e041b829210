/*
 * Forwards changes of the menu's mnemonic property to the UI's onMnemonicChanged; every other
 * property change is ignored.
 */
package allone.component.ui.plaf.eclipse;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class EclipseMenuPropertyListener implements PropertyChangeListener {
    final EclipseMenuUI menuUi;
    EclipseMenuPropertyListener(EclipseMenuUI ui){
        menuUi=ui;
    }

    public void propertyChange(PropertyChangeEvent e) {
        if(e.getPropertyName().equals("mnemonic")) {
            menuUi.onMnemonicChanged();
        }
	}
}
