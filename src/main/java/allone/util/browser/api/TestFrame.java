/*
 * Manual test window for BrowserLauncher: a URL field and ShowUrl button fill the north and
 * center, and a 300-pixel-high south panel holds an HTML text pane with a ShowHtml button. Each
 * button's listener reads its input when clicked and calls the one launcher held in the static
 * field.
 */
package allone.util.browser.api;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;

public class TestFrame extends JFrame{
    JTextField textField;
    /**
     * Shared by both listeners, which reach it through the class rather than through the frame
     * instance.
     */
    static BrowserLauncher util = new BrowserLauncher();

    public TestFrame(){
        setSize(new Dimension(500,500));

        // ShowUrlField to test showUrl
        textField = new JTextField();
        getContentPane().add(textField , BorderLayout.NORTH);

        // ShowUrlButton to test showUrl
        JButton button = new JButton();
        button.addActionListener(new ShowUrlListener(this));
        button.setText("ShowUrl");
        getContentPane().add(button , BorderLayout.CENTER);

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.setVisible(true);

        // Panle to test showHtml
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        // BorderLayout stretches the south panel across the full width, so the 0 width is ignored
        // and only the 300 height counts.
        panel.setPreferredSize(new Dimension(0,300));
        getContentPane().add(panel, BorderLayout.SOUTH);

        // TextPane to input Html
        JTextPane textPane = new JTextPane();
        panel.add(textPane , BorderLayout.CENTER);

        // ShowHtmlButton to test showHtml
        JButton button2 = new JButton();
        button2.addActionListener(new ShowHtmlListener(this, textPane));
        button2.setText("ShowHtml");
        panel.add(button2 , BorderLayout.SOUTH);        
    }
    
    public static void main(String[] args){
        new TestFrame();
    }
}
