/*
 * Shows or hides the account info bar's status panel as its toggle button changes, and swaps the
 * button's icon to match. The panel is read from the bar on every change, so this listener does
 * nothing until the bar has created that panel.
 */
package allone.ex01.client.frame.toolbar;

import allone.ex01.client.config.ClientImage;
import allone.ex01.client.frame.component.GradientToggleButton;
import allone.ex01.client.frame.util.IconImageFactory;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class AccountInfoToggleListener implements ChangeListener {
    final AccountInfoBar accountInfoBar;
    final GradientToggleButton toggleButton;

    AccountInfoToggleListener(AccountInfoBar accountInfoBar,
                              GradientToggleButton toggleButton)
    {
        this.accountInfoBar = accountInfoBar;
        this.toggleButton = toggleButton;
    }

    @Override
    public void stateChanged(ChangeEvent e)
    {
        // Until the bar has a status panel, a toggle changes neither its visibility nor the icon.
        if(accountInfoBar.accountStatusPanel != null)
        {
            // Selected means hidden. The panel is visible only while the button is not selected.
            accountInfoBar.accountStatusPanel.setVisible(!toggleButton.isSelected());
            accountInfoBar.accountStatusPanel.revalidate();
            accountInfoBar.accountStatusPanel.repaint();
            // The icon offers the opposite action. A selected, hidden state gets the "show" icon,
            // and an unselected one gets the "hide" icon.
            if(toggleButton.isSelected())
            {
                toggleButton.setIcon(IconImageFactory.getImageIcon(ClientImage.Icon_AccountStateShow));
            } else
            {
                toggleButton.setIcon(IconImageFactory.getImageIcon(ClientImage.Icon_AccountStateHide));
            }
            accountInfoBar.accountStatusPanel.updateUI();
        }
    }
}
