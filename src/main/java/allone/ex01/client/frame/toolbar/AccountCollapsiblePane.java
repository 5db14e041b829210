/*
 * A collapsible pane whose title area is a TitleLabel, so that title text and icon changes also
 * reach that custom label.
 */
package allone.ex01.client.frame.toolbar;

import com.jidesoft.pane.CollapsiblePane;

import javax.swing.Icon;

public class AccountCollapsiblePane extends CollapsiblePane {
	
    private TitleLabel titleLabel = new TitleLabel(this);

    public AccountCollapsiblePane() {
        this("");
    }

    public AccountCollapsiblePane(String title) {
        super(title);
        setTitleLabelComponent(titleLabel);
        titleLabel.setTitle(title);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        // If the superclass constructor calls this override, titleLabel is still null at that
        // point, and the check skips forwarding.
        if (titleLabel != null) {
        	titleLabel.setTitle(title);
        }
    }

    @Override
   public void setIcon(Icon icon) {
        super.setIcon(icon);
        if (titleLabel != null) {
            titleLabel.setTitleIcon(icon);
        }
    }
}
