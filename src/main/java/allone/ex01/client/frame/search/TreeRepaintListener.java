/*
 * Connects the panel's refresh hook to the tree: each freshUI call repaints the search tree if it
 * has been created.
 */
package allone.ex01.client.frame.search;

import allone.ex01.client.util.RefreshableModel;

class TreeRepaintListener implements RefreshableModel{
   final SearcherPanel searcherPanel;

    TreeRepaintListener(SearcherPanel searcherPanel){
      super();
      this.searcherPanel = searcherPanel;
   }

   @Override
   public void freshUI(){
      if(searcherPanel.tree!=null){
         searcherPanel.tree.repaint();
      }

   }
}
