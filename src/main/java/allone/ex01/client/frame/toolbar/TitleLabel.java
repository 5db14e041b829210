/*
 * A panel holding one JLabel in a horizontal box, used as the title component of
 * AccountCollapsiblePane. Font and color setters are forwarded to the inner label, and setTitle
 * and setTitleIcon set its text and icon.
 */
package allone.ex01.client.frame.toolbar;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

class TitleLabel extends JPanel {
	private JLabel titleLabel;

   
    final AccountCollapsiblePane pane;

    public TitleLabel(AccountCollapsiblePane pane) {
        super();
        this.pane=pane;
        initComponent();
    }


	private void initComponent() {
        setLayout(new JideBoxLayout(this, JideBoxLayout.X_AXIS));
        setOpaque(false);

        titleLabel = new JLabel();
        add(titleLabel);
    }


    @Override
    public void setFont(Font font) {
        super.setFont(font);
        // titleLabel is null while the JPanel constructor runs. If that constructor calls these
        // overrides, the null check skips forwarding to the label.
        if (titleLabel != null) {
            titleLabel.setFont(font);
        }
    }

    @Override
    public void setForeground(Color fg) {
        super.setForeground(fg);
        if (titleLabel != null) {
            titleLabel.setForeground(fg);
        }
    }

    @Override
    public void setBackground(Color bg) {
        super.setBackground(bg);
        if (titleLabel != null) {
            titleLabel.setBackground(bg);
        }
    }

    /**
     * Unlike the overrides above, this method and setTitle have no null check. They rely on
     * initComponent having already run in the constructor.
     */
    public void setTitleIcon(Icon icon) {
        titleLabel.setIcon(icon);
    }

  
    public void setTitle(String title) {
        titleLabel.setText(title);
    }
}
