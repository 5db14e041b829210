package allone.ex01.client.frame.price;

import allone.ex01.client.frame.component.GradientButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

// Referenced classes of package allone.ex01.client.frame.price:
//            PricePairs

class CancelOrderListener
    implements ActionListener
{

    CancelOrderListener(PricePairs pricepairs, GradientButton gradientbutton, JPanel jpanel)
    {
        pairs = pricepairs;
        button = gradientbutton;
        panel = jpanel;
    }

    /**
     * Disables the button first so repeated clicks cannot start a second cancel; nothing here
     * enables it again.
     */
    public void actionPerformed(ActionEvent actionevent)
    {
        button.setEnabled(false);
        (new CancelOrderThread(this)).start();
    }

    final PricePairs pairs;
    final GradientButton button;
    final JPanel panel;
}
