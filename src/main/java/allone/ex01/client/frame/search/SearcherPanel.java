/*
 * Shows a tree of instruments with tri-state check marks and keeps those marks in step with the
 * instruments listed in the price frame. refreshSelectedStates reads the price frame's
 * instruments, checks the matching instrument leaves and then derives each group node's state
 * bottom-up with updateParentState. TreeMouseHandler works the other way: it toggles a node,
 * pushes the state down with setChildrenState and hands the checked instruments back to the price
 * frame. The tree, popup menu and actions are package-visible fields shared with the helper
 * classes of this package. Of the market events received, only an instrument change has an effect:
 * it rebuilds the tree model.
 */
package allone.ex01.client.frame.search;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import allone.ex01.client.JEDIContext;
import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.ContentPanelCfgHandler;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.component.GradientButton;
import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.frame.price.PriceFramePanel;
import allone.ex01.client.panel.AbstractContentPanel;
import allone.ex01.client.panel.TopControlPanel;
import allone.ex01.client.util.JEDIUIUtil;
import allone.ex01.client.util.RefreshableModel;

import com.jidesoft.swing.JideBoxLayout;
import com.jidesoft.swing.JideSplitPane;

import java.awt.BorderLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

import unnamed.MarketDataListener;

public class SearcherPanel extends AbstractContentPanel implements MarketDataListener {

   private JTextField searchField;
   JTree tree;
  protected JPopupMenu popupMenu=new JPopupMenu();
  @SuppressWarnings("unchecked")
private Hashtable nodeTable=new Hashtable();
  @SuppressWarnings("unchecked")
private Hashtable nodeIndex=new Hashtable();
	 Action lookPriceAction;
	Action tradeAction;
	Action openOrderAction;
	Action appendFocusMktAction;
	Action chartAction;
	Action lookInstrumentInfoAction;


	/**
	 * Set in a field initializer through the overridable createPopupHandler, so a subclass
	 * override runs before that subclass's own fields are initialized.
	 */
	PopupMenuCustomizer2 popupHandler=createPopupHandler();

  private JideSplitPane splitPane;

   private JPanel searchPanel;

   private JPanel treePanel;
   private JPanel toolPanel;
   /**
    * Handed out through getChildren, so refreshing this panel's children repaints the tree.
    */
   private RefreshableModel refreshListener=new TreeRepaintListener(this);
    private boolean loaded=false;
   public SearcherPanel(){
      super();
      updateColor();
      initHook();

      // The tree may not exist yet here, in which case the null check in refreshSelectedStates
      // makes this a no-op; TreeAncestorListener repeats the refresh once the panel is shown.
      refreshSelectedStates();
   }


   public SearcherPanel(DockPanel dockPanel){

      super(dockPanel);
      updateColor();
     initHook();

      refreshSelectedStates();
   }

   @Override
   public RefreshableModel[] getChildren(){
      return new RefreshableModel[]{refreshListener};
   }

   @Override
   protected TopControlPanel createTopControlPanel(){
      return null;
   }







   /**
    * Subclasses can substitute their own menu builder here; the default is PopupMenuBuilder, which
    * reads the selection and the shared actions of this panel.
    */
   protected PopupMenuCustomizer2 createPopupHandler(){
      return new PopupMenuBuilder(this);
   }

   /**
    * True only when the first selected row holds an InstrumentItem; the null returned in every
    * other case fails the instanceof test.
    */
   final boolean isInstrumentSelected(){
      return getSelectedInstrument() instanceof Instrument;
   }

   final boolean isActionable(){
      return isTreeNodeSelected()||isInstrumentSelected();
   }

   /**
    * Looks only at the first selected row and reports whether its subtree contains any CHECKED
    * instrument. A group with nothing checked, or an unchecked instrument leaf, gives false.
    */
   final boolean isTreeNodeSelected(){


      boolean treeNodeSelected=false;
      int[] rows=tree.getSelectionRows();
      List instruments=new ArrayList();
      if(rows!=null&&rows.length>0){
         TreePath selectedPath=tree.getPathForRow(rows[0]);
         DefaultMutableTreeNode selectedNode
                 =(DefaultMutableTreeNode)selectedPath.getLastPathComponent();
         if(selectedNode!=null){
             treeNodeSelected=treeNodeSelected||hasSelectedInstruments(selectedNode);
         }

      }
      return treeNodeSelected;
   }


   private void initTree(){
      tree.setRootVisible(false);
      tree.setShowsRootHandles(true);
      tree.setCellRenderer(new NavigateTreeCellRenderer());
      // The mouse handler toggles check marks on a left press and opens the popup menu for other
      // buttons.
      tree.addMouseListener(new TreeMouseHandler(this));
   }




/**
     * Recomputes the state of the node's parent from the parent's children,
     * then continues with the parent's own parent.
     * @param node
     */
    void updateParentState(DefaultMutableTreeNode node) {
    if(node ==null) {
    return;
    }
    DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
    if(parent != null && parent.getUserObject() instanceof CheckState) {




    // Worked example: children CHECKED, CHECKED give selectedCount 2, which equals the child
    // count, so the result is CHECKED. UNCHECKED, CHECKED run the whole loop and end with 1 of 2,
    // so PARTIAL. CHECKED, UNCHECKED break early with PARTIAL.
    int leafCount = parent.getChildCount();
    int selectedCount = 0;
    int parentState =CheckState.UNCHECKED;
    //stat the node situation.
    for(int i = 0; i < leafCount; i++) {
    Object userObject = ((DefaultMutableTreeNode) parent.getChildAt(i)).getUserObject();
    // Children whose user object is not a CheckState are skipped but still counted by
    // getChildCount, so a parent with any such child can never become CHECKED.
    if(userObject instanceof CheckState) {
       if(((CheckState) userObject).getState() == CheckState.CHECKED) {
       selectedCount++;
       } else if(selectedCount > 0 || ((CheckState) userObject).getState() == CheckState.PARTIAL) {
       parentState = CheckState.PARTIAL;
       break;
         }
    }

   }
   if (parentState == CheckState.UNCHECKED) {

      parentState = (selectedCount == 0) ? CheckState.UNCHECKED : ((parent.getChildCount() == selectedCount) ? CheckState.CHECKED : CheckState.PARTIAL);

   }
   Object userObject = parent.getUserObject();
   if (userObject instanceof CheckState) {
      ((CheckState)userObject).setState(parentState);
   }

   // The climb continues only while ancestors hold a CheckState; it ends at the first ancestor
   // that does not, or when there is no parent.
   updateParentState(parent);
    }
   }





      /**
     * Set the node state, also set its leaf nodes' state.
     * @param dmtn
     */
      final void setChildrenState(DefaultMutableTreeNode dmtn) {
      Object userObject = dmtn.getUserObject();

		// Only a node that itself holds a CheckState pushes its state down. A descendant without
		// one is still passed to the recursive call, which returns at once, so propagation stops
		// beneath it.
		if(userObject instanceof CheckState) {
		int state = ((CheckState)userObject).getState();
		if(dmtn.isLeaf()) {
      return;
    }
 else {
    for(int i = 0, cc = dmtn.getChildCount(); i < cc; i++)         {
    DefaultMutableTreeNode tmp = (DefaultMutableTreeNode)dmtn.getChildAt(i);
    Object tmpUserObject = tmp.getUserObject();
    if(tmpUserObject instanceof CheckState) {
          ((CheckState)tmpUserObject).setState(state);
    }
    setChildrenState(tmp);
       }
       }

   }

    }
   private Action createLookInstrumentAction(){
      Action result=new InstrumentInfoAction(this);

      result.putValue(Action.NAME, Lang.CommLabel_Action_LookInstrumentInfo);
      return result;
   }

  private Action createTradeAction(){
      Action result=new TradeAction(this);
      result.putValue(Action.NAME, Lang.CommLabel_Action_Trade);
      return result;
   }

   private Action createOpenOrderAction(){
      Action result=new OpenCommandAction(this);
      result.putValue(Action.NAME, Lang.CommLabel_Action_OpenOrderCommand);
      return result;
   }

   private Action createChartAction(){
      Action result=new ChartAction(this);
      result.putValue(Action.NAME, Lang.CommLabel_Action_Chart);
      return result;
   }

   private Action createLookPriceAction(){
      Action result=new PriceAction(this);
      result.putValue(Action.NAME, Lang.CommLabel_Action_LookPriceInfo);
      return result;
   }

   /**
    * Depth-first walk that appends, in tree order, the Instrument of every CHECKED InstrumentItem
    * under node. An InstrumentItem node ends the walk on its branch and its children are not
    * searched; every other node is only descended through.
    */
   @SuppressWarnings("unchecked")
void collectSelectedInstruments(DefaultMutableTreeNode node,List result) {
      if(node==null){
         return;
      }
      Object userObject = node.getUserObject();
        if(userObject instanceof InstrumentItem) {
            int result2 = ((InstrumentItem) userObject).getState();
            if(result2 == CheckState.CHECKED) {
               result.add(((InstrumentItem)userObject).getValue());
            }
        } else {
           for(int i = 0, cc = node.getChildCount(); i < cc; i++) {
              DefaultMutableTreeNode tmp = (DefaultMutableTreeNode)node.getChildAt(i);
               collectSelectedInstruments(tmp,result);
           }
        }
    }

   @SuppressWarnings("unchecked")
private boolean hasSelectedInstruments(DefaultMutableTreeNode node){

      List result=new ArrayList();
      collectSelectedInstruments(node, result);
      return result.size()>0;
   }

   /**
    * Although it loops over the selected rows, it returns during the first pass, so only the first
    * selected row counts; a non-instrument node there yields null without looking further.
    */
   final Instrument getSelectedInstrument(){



      int[] rows=tree.getSelectionRows();
      if(rows!=null&&rows.length>0){
         for(int i=0;i<rows.length;i++){
            TreePath selectedPath=tree.getPathForRow(rows[i]);
            DefaultMutableTreeNode selectedNode
                    =(DefaultMutableTreeNode)selectedPath.getLastPathComponent();
            Object node=selectedNode.getUserObject();
            return node instanceof InstrumentItem?((InstrumentItem)selectedNode.getUserObject()).getValue(): null;

         }
      }
      return null;
   }

   private Action createAppendFocusMktAction(){
      Action result=new AppendFocusMktAction(this);
      result.putValue(Action.NAME, Lang.CommLabel_Action_AppendFocusMktAction);
      return result;
   }



   /**
    * Each call builds a new SearcherTree and reassigns the tree and treePanel fields, so this
    * panel and its helper classes then act on the newest tree.
    */
   private JPanel createTreePanel(){


       tree=new SearcherTree(this,JEDIUIUtil.createInstrumentRoot());
          initTree();
         treePanel=new JPanel(new BorderLayout(0,3));

         JLabel navigationLabel=new JLabel(Lang.CommLabel_Navigation);
         navigationLabel.setFont(ClientFont.Font_SubTitleLabel_Default);
         treePanel.add(navigationLabel,BorderLayout.NORTH);
         JScrollPane scroll=new JScrollPane(tree);
         tree.setBackground(ClientColor.Color_TableScroll_bg);
         treePanel.add(scroll);
         treePanel.add(Box.createVerticalStrut(5),BorderLayout.SOUTH);
         treePanel.setName(Lang.DialogTitle_InstrumentChoose);


      return treePanel;
   }

   /**
    * Does nothing when there is no price frame or the tree has not been built. A null instrument
    * array gives an empty set, which unchecks every instrument leaf.
    */
   final void refreshSelectedStates(){

       PriceFramePanel priceFrame=JEDIContext.priceFramePanel;
      if(priceFrame!=null&&tree!=null){

         String[] commInstruments=priceFrame.getInstruments();
          HashSet set=new HashSet();
         if(commInstruments!=null){
            set.addAll(Arrays.asList(commInstruments));
         }

         TreeNode root=(TreeNode)tree.getModel().getRoot();
         // Leaves must be marked first, because updateLeafStates derives every group state from
         // the leaves' marks.
         markNodesSelected(set,(DefaultMutableTreeNode)root);
         updateLeafStates((DefaultMutableTreeNode)root);
         tree.repaint();
      }
   }

   /**
    * Calls updateParentState from every leaf, so an ancestor is recomputed once per leaf below it.
    * The last pass through each ancestor comes after all its subtrees have been recomputed, which
    * leaves the group states consistent.
    */
   final void updateLeafStates(DefaultMutableTreeNode node){
      if(node.isLeaf()){
         updateParentState(node);
      }else{
         for(int i=0,cc=node.getChildCount();i<cc;i++){
            DefaultMutableTreeNode tmp=(DefaultMutableTreeNode)node.getChildAt(i);
            updateLeafStates(tmp);
         }

      }


   }

   /**
    * Sets only leaf InstrumentItem states: CHECKED when getInstrument() of its Instrument is among
    * the price frame's instruments, UNCHECKED otherwise. Group nodes are left for updateLeafStates
    * to derive.
    */
   @SuppressWarnings("unchecked")
private void markNodesSelected(HashSet set,DefaultMutableTreeNode node) {
    if(node.isLeaf()) {
        Object userObject = node.getUserObject();
        if(userObject instanceof InstrumentItem) {
            Instrument temp = ((InstrumentItem)userObject).getValue();
            ((InstrumentItem)userObject).setState( set.contains(temp.getInstrument())
                    ?CheckState.CHECKED
                    :CheckState.UNCHECKED);
        }
    } else {
        for(int i = 0, cc = node.getChildCount(); i < cc; i++) {
            DefaultMutableTreeNode tmp = (DefaultMutableTreeNode)node.getChildAt(i);
            markNodesSelected(set,tmp);
        }
    }
}






   /**
    * Builds the search label, field and button; the field starts with the prompt text as its
    * content.
    */
   private JPanel createSearchPanel(){

      searchPanel=new JPanel(new BorderLayout(0,3));
      searchPanel.add(new JLabel(Lang.CommLabel_Search),BorderLayout.NORTH);

      JPanel searchComps=new JPanel();
      searchComps.setOpaque(false);
      searchComps.setLayout(new JideBoxLayout(searchComps,JideBoxLayout.X_AXIS,5));
      searchComps.add(Box.createHorizontalStrut(10),JideBoxLayout.FIX);
      searchField=new JTextField(Lang.Searcher_SearchFieldPrompt);

      searchField.setColumns(15);

      GradientButton searchButton = new GradientButton(Lang.CommLabel_Search);
      JEDIUIUtil.initJEDIButtonColor(searchButton);
      searchButton.setOpaque(false);
      searchComps.add(searchField,JideBoxLayout.FIX);
      searchComps.add(searchButton,JideBoxLayout.FIX);
      searchPanel.add(searchComps,BorderLayout.CENTER);
      return searchPanel;
   }


   /**
    * Returns the panel that wraps the tree. Its ancestor listener refreshes the check states from
    * the price frame whenever the panel is added to, or made visible in, a shown hierarchy.
    */
   @Override
   protected JComponent createContentComponent(){

      splitPane=new JideSplitPane(JSplitPane.VERTICAL_SPLIT);
      splitPane.setShowGripper(true);
      final JPanel panel=new JPanel(new BorderLayout(0,3));
      panel.add(createTreePanel());
      splitPane.addPane(panel);
      panel.addAncestorListener(new TreeAncestorListener(this));


      return panel;
   }

   @Override
   public String getTitle(){
      // Returns a fixed, untranslated string, while getShortTitle returns the localized label.
      return "search";
   }

   @Override
   public String getShortTitle(){
		return Lang.ContentPanelLabel_Search;
   }

   private void initHook(){

   }

   /**
    * Runs from the constructors before the components exist, so each component is guarded against
    * null; later calls recolor whatever has been built.
    */
   @Override
   public void updateColor() {
    super.updateColor();
    if(tree != null) {
      tree.setBackground(ClientColor.Color_TableScroll_bg);
      tree.repaint();
    }
    if(splitPane != null) {
      splitPane.setBackground(ClientColor.Color_TableScroll_bg);
    }
    if(searchPanel != null) {
      searchPanel.setBackground(ClientColor.Color_TableScroll_bg);
    }
    if(treePanel != null) {
      treePanel.setBackground(ClientColor.Color_TableScroll_bg);
    }
    if(toolPanel != null) {
      toolPanel.setBackground(ClientColor.Color_TableScroll_bg);
    }
   }

   @Override
   public void onInstrumentAccountCfgChanged(long someAccount,String someInstrument){

   }
   /**
    * Swaps in a newly built tree model on the Swing event thread; only the model is replaced, and
    * check states are not recomputed from the price frame at that point.
    */
   @Override
   public void onInstrumentChanged(String someInstrument){
      SwingUtilities.invokeLater(new TreeModelReloader(this));

   }
   @Override
   public void onInstrumentGroupCfgChanged(String someTradeAccount,String someGroup){

   }
   @Override
   public void onInstrumentTypeChanged(String someType){

   }
   @Override
   public void onMoneyAccountChanged(Long moneyAccountId){

   }
   @Override
   public void onNewQuote(QuoteData quoteData){

   }
   @Override
   public void onOrderChanged(Long someOrderId){

   }
   @Override
   public void onRolloverChanged(String someInstrument){

   }
   @Override
   public void onSimpleNews(SimpleNewsNode someNews){

   }
   @Override
   public void onTradeChanged(Long someTradeId){

   }
   @Override
   public void onTradeTypeChanged(){

   }





   /**This function used to get the tables of the framform,if have more than one table
   *in the form, overwrite it*/
   @Override
   public JTable[] getTables(){
      return null;
   }

   @Override
   protected ContentPanelCfgHandler createCfgHandler(File file){
      return null;
   }

   @Override
   protected File getConfigFile(boolean createIfNotExists){
     return null;
   }

   /**
    * Creates the shared actions that PopupMenuBuilder adds to the menu and enables or disables.
    * Each action is bound to this panel and labelled with its localized name.
    */
   @Override
   protected void preInit(){
      appendFocusMktAction=createAppendFocusMktAction();
      lookInstrumentInfoAction=createLookInstrumentAction();


      lookPriceAction=createLookPriceAction();

      tradeAction=createTradeAction();
      openOrderAction=createOpenOrderAction();
      chartAction=createChartAction();

   }

@Override
public void onOrderTrade(Long orderId)
{



}

@Override
public void onMessageReceive(MessageToAccount messageToAccount)
{
	
}

@Override
public void onNewAskVolumn(String instrument, double volume)
{
	
}

@Override
public void onNewBidVolumn(String instrument, double volume)
{
	
}

@Override
public void onPriceWarningReached(PriceWarning priceWarning)
{



}


/**
 * Goes through createTreePanel, so every call builds a new tree and replaces the one the panel's
 * methods work on.
 */
public JPanel getTreePanel(){
	return createTreePanel();
      
   }

    
}
