/*
 * Runs on the Swing event thread and replaces the search tree's model with a newly built
 * instrument tree; nothing happens if the tree has not been created.
 */
package allone.ex01.client.frame.search;

import allone.ex01.client.util.JEDIUIUtil;

import javax.swing.tree.DefaultTreeModel;

class TreeModelReloader implements Runnable{
   final SearcherPanel searcherPanel;

TreeModelReloader(SearcherPanel searcherPanel){

      this.searcherPanel = searcherPanel;
   }

   @Override
public void run(){
      if(searcherPanel.tree!=null){
         searcherPanel.tree.setModel(new DefaultTreeModel(JEDIUIUtil.createInstrumentRoot(),false));
      }


   }
}
