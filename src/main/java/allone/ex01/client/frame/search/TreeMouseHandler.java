/*
 * Turns mouse input on the search tree into check toggles and menu display. A single left press on
 * a row flips that node's mark and spreads it down to descendants and up to ancestors, then
 * re-derives every group state. Finally it sends all checked instruments to the price frame and
 * shows that frame. Any other button selects the row under the pointer and opens the popup menu
 * when there is something to act on.
 */
package allone.ex01.client.frame.search;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.MainFrame;
import allone.ex01.client.frame.price.PriceFramePanel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import jedi.v7.comm.datastruct.DB.Instrument;

class TreeMouseHandler extends MouseAdapter{
   final SearcherPanel searcherPanel;

   TreeMouseHandler(SearcherPanel searcherPanel){
      super();
      this.searcherPanel = searcherPanel;
   }
  @Override
  public void mousePressed(MouseEvent e){


                 int selRow=searcherPanel.tree.getRowForLocation(e.getX(),e.getY());
                 TreePath path=searcherPanel.tree.getPathForLocation(e.getX(),e.getY());
                 // Only presses with click count 1 count, so the second press of a double click
                 // does not toggle again. Both selRow and path come from the same point, so a row
                 // other than -1 implies a non-null path.
                 if(selRow!=-1&&e.getButton()==MouseEvent.BUTTON1&&e.getClickCount()==1){




                    DefaultMutableTreeNode node=(DefaultMutableTreeNode)path.getLastPathComponent();
                    Object temp=node.getUserObject();
                    if(temp instanceof CheckState) {
                       // CHECKED and PARTIAL both become UNCHECKED, and UNCHECKED becomes CHECKED,
                       // so clicking a partly checked group clears it.
                       int state = ((CheckState)temp).getState()==CheckState.CHECKED
                                   ||((CheckState)temp).getState()==CheckState.PARTIAL
                                   ?CheckState.UNCHECKED
                                   :CheckState.CHECKED;
                       ((CheckState)temp).setState(state);
                    }
                    searcherPanel.setChildrenState(node);
                    searcherPanel.updateParentState(node);
                     // A full pass from the root follows the two local updates, so every group in
                     // the tree is brought in line with its leaves.
                     DefaultMutableTreeNode root=(DefaultMutableTreeNode)searcherPanel.tree.getModel().getRoot();
                     searcherPanel.updateLeafStates(root);
                     searcherPanel.tree.repaint();

                     ArrayList selectedInstruments=new ArrayList();
                     searcherPanel.collectSelectedInstruments(root,selectedInstruments);
                     PriceFramePanel priceFrame=JEDIContext.priceFramePanel;
                     if(priceFrame!=null){
                        // Every click hands over the complete set of checked instruments, possibly
                        // an empty array, not just the one toggled.
                        priceFrame.switchToCommMkt((Instrument[])selectedInstruments.toArray(new Instrument[0]));
                     }
                    MainFrame.getInstance().showFrame("PriceFrame");

                    }


                }
               @Override
               public void mouseClicked(MouseEvent e){
                  int selRow=searcherPanel.tree.getRowForLocation(e.getX(),e.getY());
                  TreePath path=searcherPanel.tree.getPathForLocation(e.getX(),e.getY());
                  if(selRow!=-1&&e.getButton()!=MouseEvent.BUTTON1){
                     // The row is selected first because the menu builder and isActionable read
                     // the tree selection.
                     searcherPanel.tree.setSelectionInterval(selRow,selRow);
                     if(searcherPanel.isActionable()){
                        searcherPanel.popupHandler.customize(searcherPanel.popupMenu);
                        searcherPanel.popupMenu.show(e.getComponent(),e.getX(),e.getY());
                     }

                  }

               }



}
