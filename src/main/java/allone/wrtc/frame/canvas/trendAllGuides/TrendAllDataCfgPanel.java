/*
 * Concrete trend configuration panel. For each guide ID in the store it adds a check box and a
 * name button to a left column, checking the box when the ID equals one of the component's labels.
 * The name button shows that guide's parameter panel in the content area on the right. The check
 * boxes are also kept in selectComponent for the OK listener.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import allone.wrtc.datastore.guides.GuideStore;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class TrendAllDataCfgPanel extends TrendAllCfg{
    private static final long serialVersionUID = 7386904272264095186L;
    
    public TrendAllDataCfgPanel(TrendAllGuideComponent ctrl) {
        super(ctrl);
        initComponent(ctrl);
        layoutComponent();
    }
    
    private void initComponent(TrendAllGuideComponent ctrl){
        this.container = new Container();
        this.container.setLayout(new BorderLayout());
        this.contentPanel =  new JPanel(new BorderLayout());
        
        String names[] = GuideStore.getInstance().getGuideIDs();
        // With n guides the grid receives 2n components and n rows, so GridLayout lays them out in
        // two columns: check box, then button.
        this.selectCtrlPanel = new JPanel(new GridLayout(names.length,1));
        
       
        String ns[] = ctrl.getLabels();
        for(int i=0;i<names.length;i++){
        	String name = names[i];
        	JCheckBox checkBox = new JCheckBox(name);
        	for(int j=0;j<ns.length;j++){
        		if(ns[j].equals(name)){
        			checkBox.setSelected(true);
        		}
        	}
        	JButton nameButton = new JButton(name);
        	nameButton.addActionListener(new GuidesSelectListener(this,checkBox,name));
        	selectCtrlPanel.add(checkBox);
        	selectCtrlPanel.add(nameButton);
        	
        	// Keyed by guide ID, the same key GuidesConfirmListener uses to read the box.
        	selectComponent.put(name,checkBox);
        }
        
        
        
    }
    private void layoutComponent(){
        this.container.add(this.selectCtrlPanel,BorderLayout.WEST);
        this.container.add(this.contentPanel);
        add(this.container);
    }
}
