/*
 * Refreshes the search tree's check marks from the price frame each time the watched panel is
 * added to, or made visible in, a shown hierarchy. It then resets the tree's UI delegate so the
 * new states are drawn.
 */
package allone.ex01.client.frame.search;

class    TreeAncestorListener implements javax.swing.event.AncestorListener{
     final SearcherPanel searcherPanel;

               TreeAncestorListener(SearcherPanel searcherPanel){
                 super();
                 this.searcherPanel = searcherPanel;
              }

              @Override
              public void ancestorAdded(javax.swing.event.AncestorEvent ancestorEvent){
                 searcherPanel.refreshSelectedStates();
                 searcherPanel.tree.updateUI();
              }

              @Override
              public void ancestorMoved(javax.swing.event.AncestorEvent ancestorEvent){
              }

              @Override
              public void ancestorRemoved(javax.swing.event.AncestorEvent ancestorEvent){
              }
           }
