/*
 * A transparent panel that shows a term on a single-line label above its explanation in a
 * multi-line label, with setters for each label's font and colours. Both labels are created once
 * from the constructor arguments, and this class offers no way to change their text afterwards.
 */
package allone.ex01.client.frame.toolbar;

import com.jidesoft.swing.MultilineLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class TermExplainPanel extends JPanel{
    private String term;
    private String explanation;
    
    private JLabel termLabel;
    private MultilineLabel explainLabel;
    
    public TermExplainPanel(String term, String explanation){
        this.term = term;
        this.explanation = explanation;
        
        setOpaque(false);
        // The labels must exist before the add calls below, so initComponent runs first. The
        // layout leaves a 1 pixel vertical gap between term and explanation.
        initComponent();
        setLayout(new BorderLayout(0, 1));
        add(termLabel, BorderLayout.NORTH);
        add(explainLabel);
    }
    
    private void initComponent(){
        termLabel = new JLabel(term);
        explainLabel = new MultilineLabel(explanation);
    } 
    
    public void setTermFont(Font f){
        termLabel.setFont(f);
    }
    
    public void setExplanationFont(Font f){
        explainLabel.setFont(f);
    }
    
    public void setExplanationForeground(Color c){
        explainLabel.setForeground(c);
    }
    public void setExplanationBackground(Color c){
        explainLabel.setBackground(c);
    }
    
    public void setTermForeground(Color c){
        termLabel.setForeground(c);
    }
    
    /**
     * On a JLabel, a background colour shows only if the label is made opaque, and a JLabel is not
     * opaque by default.
     */
    public void setTermBackground(Color c){
        termLabel.setBackground(c);
    }
}
