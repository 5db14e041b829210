/*
 * Swing panel that edits a working copy of NewsSourceManager.DEFAULT. A left tree of usable
 * sources has subscribe, cancel-subscription, reset-to-default and reload-interval controls, and a
 * right tree of groups has add and delete buttons. The < and > buttons in the split divider move
 * entries between the two trees. All edits land on the copy; applyConfig writes sources, groups,
 * enabled names and the reload gap back into DEFAULT and saves. On display, AncestorRegistrar
 * subscribes a TreeSyncListener to the copy, clears both trees and replays the copy's state
 * through fixUI.
 */
package allone.ex01.client.news.source;

import allone.ex01.client.config.Lang;
import allone.ex01.client.news.RSSSourceTree;
import allone.ex01.client.util.JEDIUIUtil;

import com.jidesoft.swing.JideSplitPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

/**
 * Swing panel for selecting Registered RSS sources and Add/Edit/Remove source.
 * 
 * 
 */
public class NewsSourceCtrlUI extends JPanel {
    /**
     * Left-hand tree; its selection drives SubscribeStateListener and supplies the sources for the
     * > button and for cancelSubscribe.
     */
    RSSSourceTree usableTree;

    /**
     * Right-hand tree of groups; its selection decides where > puts sources and what < removes.
     */
    RSSSourceTree usingTree;

    /**
     * Reload interval in minutes, bounded 1 to 100 by its model; only applyConfig reads it.
     */
    private JSpinner reloadTimeGapField;

    /**
     * Package-visible so that AncestorRegistrar can subscribe and unsubscribe this same instance.
     */
    TreeSyncListener listener;

    /**
     * The panel's own manager, taken from DEFAULT.copy(); within this class DEFAULT is written
     * only by applyConfig.
     */
    private NewsSourceManager manager = NewsSourceManager.DEFAULT.copy();

    private JButton subscribeButton;

    /**
     * Created disabled in createUsableCtrlPanel; it is package-visible, so other classes in the
     * package can reach it.
     */
    JButton cancleSubscribeButton;

    /**
     * initComponent must run before layoutComponent, which wraps the trees and spinner that
     * initComponent creates. The listener only has to exist before the panel is first shown,
     * because AncestorRegistrar reads the field on ancestorAdded.
     */
    public NewsSourceCtrlUI() {
        initComponent();
        layoutComponent();
        listener = new TreeSyncListener(this);
        this.registerListener();
    }

    /**
     * Fix content to existing news source manager
     */
    final void fixUI() {
        // fix usable list
        String[] allSrcNames = this.getNewSourceManager().getSourceStore().getSourceNames();
        // Every source in the copy is replayed as an added source; a name whose lookup returns
        // null is skipped.
        for (String name : allSrcNames) {
            NewsSource src = this.getNewSourceManager().getSourceStore().getSource(name);
            if (src != null) {
                this.listener.onSourceAdded(src);
            }
        }
        // fix using list
        String[] groupNames = this.getNewSourceManager().getGroupManager().getGroupNames();
        // Each group is announced through onSourceNameAdded, and then each of its member names
        // through onNameMovedToGroup, so members always follow their group.
        for (String grpName : groupNames) {
            this.listener.onSourceNameAdded(grpName);
            SourceGroup grp = this.getNewSourceManager().getGroupManager()
                    .getGroup(grpName);
            String[] srcNamesInGrp = grp.getSources();
            for (String srcName : srcNamesInGrp) {
                this.listener.onNameMovedToGroup(srcName, grpName);
            }
        }
        String[] enabledSrcNames = this.getNewSourceManager().getSourceStore()
                .getEnabledSourceNames();
        // Enabled source names are replayed through onGroupAdded after all sources and groups
        // exist.
        for (String name : enabledSrcNames) {
            this.listener.onGroupAdded(name);
        }
        // The spinner is set last, from the copy's reload gap.
        this.reloadTimeGapField.setValue(this.getNewSourceManager()
                .getReloadTimeGap());
    }

    private void registerListener() {
        this.addAncestorListener(new AncestorRegistrar(this));
    }

    private void initComponent() {

        // Starts at 1 minute, with a range of 1 to 100 and a step of 1.
        SpinnerNumberModel rtgfModel = new SpinnerNumberModel(1, 1, 100, 1);
        this.reloadTimeGapField = new JSpinner(rtgfModel);

        // usingTree must be built first: initUsableTree attaches the shared double-click listener
        // to usingTree and would throw NullPointerException if the field were still null.
        this.initUsingTree();
        this.initUsableTree();
    }

    private void layoutComponent() {

        this.setLayout(new BorderLayout(0, 3));

        final JideSplitPane splitPane = new JideSplitPane(JideSplitPane.HORIZONTAL_SPLIT);
        JPanel importCtrlPane = this.createImportCtrlPanel();
        splitPane.setOrientation(JideSplitPane.HORIZONTAL_SPLIT);
        // The divider is made as wide as the arrow-button panel, which is placed inside the
        // divider itself below.
        splitPane.setDividerSize(importCtrlPane.getPreferredSize().width);
        splitPane.addPane(this.createUsablePanel());
        JPanel temp = new JPanel(new BorderLayout(0, 3));
        temp.add(this.createUsingPanel());
        temp.add(this.createAppPanel(), BorderLayout.SOUTH);
        splitPane.addPane(temp);
        splitPane.getDividerAt(0).setLayout(new BorderLayout());
        splitPane.getDividerAt(0).add(importCtrlPane, BorderLayout.PAGE_START);
        // The left pane starts 300 pixels wide.
        splitPane.setDividerLocation(0, 300);
        this.add(splitPane);
        this.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        this.setPreferredSize(new Dimension(600, 300));
    }

    private JPanel createAppPanel() {
        JPanel p = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        JButton okButton = new JButton(Lang.CommLabel_OK);
        okButton.addActionListener(new ApplyConfigAction(this, okButton));
        p.add(okButton);
        return p;
    }

    private JPanel createImportCtrlPanel() {
        JPanel ctrlPanel = new JPanel();
        ctrlPanel.setLayout(new BoxLayout(ctrlPanel, BoxLayout.Y_AXIS));
        // An 80 pixel gap pushes the arrow buttons down from the top of the divider.
        ctrlPanel.add(Box.createVerticalStrut(80));
        ctrlPanel.add(this.getMoveToLeftButton());
        ctrlPanel.add(Box.createVerticalStrut(20));
        ctrlPanel.add(this.getMoveToRightButton());
        ctrlPanel.add(Box.createVerticalStrut(20));

        return ctrlPanel;
    }

    private void initUsableTree() {
        this.usableTree = new RSSSourceTree(this.getNewSourceManager());
        // Selection changes in usableTree reach SubscribeStateListener, the only selection
        // listener added here.
        usableTree.getSelectionModel().addTreeSelectionListener(new SubscribeStateListener(this));
        
        // One listener instance serves both trees.
        SourceDoubleClickListener mouseListener = new SourceDoubleClickListener(this);
        usableTree.addMouseListener(mouseListener);
        usingTree.addMouseListener(mouseListener);
    }

    private JPanel createUsingPanel() {
        JPanel usingListPanel = new JPanel(new BorderLayout(0, 3));

        JScrollPane FromScrollPane = new JScrollPane(usingTree);
        usingListPanel.add(FromScrollPane);
        usingListPanel.add(this.createUsingCtrlPanel(), BorderLayout.SOUTH);
        usingListPanel.setBorder(BorderFactory
                .createTitledBorder(Lang.NewsSourceGroup));
        return usingListPanel;
    }

    private JPanel createUsableCtrlPanel() {
        JPanel topPanel = new JPanel();
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
        topPanel.add(Box.createHorizontalGlue());
        topPanel.add(new JLabel(Lang.ReloadAll + ":"));
        topPanel.add(Box.createHorizontalStrut(3));
        // A fixed 20 by 30 size keeps BoxLayout from stretching the spinner across the row.
        this.reloadTimeGapField.setMaximumSize(new Dimension(20, 30));
        this.reloadTimeGapField.setMinimumSize(new Dimension(20, 30));
        topPanel.add(this.reloadTimeGapField);
        topPanel.add(new JLabel(Lang.Minute));

        JPanel bottomPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 3));
        JButton resetToDefault = new JButton(Lang.ResetToDefault);
        resetToDefault.addActionListener(new LoadPresetSourcesAction(this));
        bottomPanel.add(resetToDefault);

        subscribeButton = new JButton(Lang.Subscribe);
        subscribeButton.addActionListener(new SubscribeAction(this));
        bottomPanel.add(subscribeButton);
        
        cancleSubscribeButton = new JButton(Lang.CancelSubscription);
        cancleSubscribeButton.setEnabled(false);
        cancleSubscribeButton.addActionListener(new CancelSubscribeAction(this));
        bottomPanel.add(cancleSubscribeButton);
        
        JPanel ctrlPanel = new JPanel(new BorderLayout(0, 3));
        ctrlPanel.add(topPanel, BorderLayout.NORTH);
        ctrlPanel.add(bottomPanel, BorderLayout.SOUTH);
        return ctrlPanel;
    }

    /**
     * A null src opens an empty form titled Subscribe; a non-null one opens it titled Modify, with
     * the fields pre-filled by createSubscribeUI.
     */
    final void subscribe(NewsSource src){

        JEDIUIUtil.showAtDialog(
                SwingUtilities.getWindowAncestor(this),
                this.createSubscribeUI(src), src == null ? Lang.Subscribe
                        : Lang.Modify, true);
    }
    
    private JPanel createSubscribeUI(final NewsSource src) {

        JPanel sourceGroupPanel = new JPanel(new BorderLayout(0, 5));
        sourceGroupPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        JPanel sourceDescPanel = new JPanel(new BorderLayout());
        final JTextField sourceName = new JTextField(20);
        JPanel namePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 3));
        namePanel.add(new JLabel(Lang.NewsSourceName));
        namePanel.add(sourceName);

        final JTextField Address = new JTextField(60);
        JPanel AddressPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 3));
        AddressPanel.add(new JLabel(Lang.CommLabel_Address));
        AddressPanel.add(Address);
        // initiating edit window.
        if (src != null) {
            // The fields are filled from the existing source only when editing; SourceEditAction
            // is handed the original src, which is null for a new source.
            sourceName.setText(src.getName());
            Address.setText(src.getAddress());
        }
        sourceDescPanel.add(namePanel, BorderLayout.NORTH);
        sourceDescPanel.add(AddressPanel, BorderLayout.SOUTH);
        sourceGroupPanel.add(sourceDescPanel);

        JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 3));

        final JButton OKButton = new JButton(Lang.CommLabel_OK);
        OKButton.addActionListener(new SourceEditAction(this, sourceName,
                Address, src, OKButton));

        JButton cancelButton = new JButton(Lang.CommLabel_Cancel);
        cancelButton.addActionListener(new CloseDialogAction(this, cancelButton));

        btnPanel.add(OKButton);
        btnPanel.add(cancelButton);
        sourceGroupPanel.add(btnPanel, BorderLayout.SOUTH);
        return sourceGroupPanel;
    }
    
    /**
     * Removes each source selected in usableTree from the working copy's store by name; nothing
     * here touches the trees directly.
     */
    final void cancelSubscribe(){
        NewsSource[] sources = this.usableTree.getSelectedSource();
        for (NewsSource src : sources) {
            this.getNewSourceManager().getSourceStore().removeSource(
                    src.getName());
        }
    }

    private JPanel createUsablePanel() {
        JPanel toListPanel = new JPanel(new BorderLayout(0, 3));
        JScrollPane ToScrollPane = new JScrollPane(usableTree);
        toListPanel.add(ToScrollPane);

        toListPanel.add(this.createUsableCtrlPanel(), BorderLayout.SOUTH);
        toListPanel.setBorder(BorderFactory
                .createTitledBorder(Lang.UsableNewsSource));
        return toListPanel;
    }

    /**
     * Shows the group-name form from createGroupAddPanel in a dialog over the window that holds
     * this panel.
     */
    final void showGroupAddDialog() {
        JEDIUIUtil.showAtDialog(
                SwingUtilities.getWindowAncestor(this),
                this.createGroupAddPanel(), Lang.AddGroup, true);
    }

    private JPanel createUsingCtrlPanel() {
        JPanel topPanel = new JPanel();
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
        JButton addGroup = new JButton(Lang.AddGroup);
        JButton deleteGroup = new JButton(Lang.CommLabel_Delete);
        addGroup.addActionListener(new AddGroupAction(this));
        deleteGroup.addActionListener(new RemoveSourceAction(this));
        topPanel.add(addGroup);
        topPanel.add(deleteGroup);

        JPanel ctrlPanel = new JPanel(new BorderLayout(0, 3));
        ctrlPanel.add(topPanel, BorderLayout.NORTH);
        return ctrlPanel;
    }

    final void removeSelectItem() {
        this.deselectSource();
    }

    private JPanel createGroupAddPanel() {
        JPanel groupNamePanel = new JPanel(new BorderLayout(0, 3));
        groupNamePanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        JPanel addPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 5, 3));
        // Read by AddGroupAction2 when OK is pressed; Cancel goes to CloseWindowAction.
        final JTextField groupName = new JTextField(15);
        addPanel.add(new JLabel(Lang.GroupName));
        addPanel.add(groupName);
        groupNamePanel.add(addPanel);
        JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 3));

        final JButton OKButton = new JButton(Lang.CommLabel_OK);
        OKButton.addActionListener(new AddGroupAction2(this, groupName, OKButton));

        JButton cancelButton = new JButton(Lang.CommLabel_Cancel);
        cancelButton.addActionListener(new CloseWindowAction(this, cancelButton));

        btnPanel.add(OKButton);
        btnPanel.add(cancelButton);
        groupNamePanel.add(btnPanel, BorderLayout.SOUTH);
        groupNamePanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        groupNamePanel.setPreferredSize(new Dimension(250, 75));
        return groupNamePanel;
    }

    private void initUsingTree() {
        this.usingTree = new RSSSourceTree(this.getNewSourceManager());
    }

    /**
     * Empties both trees; AncestorRegistrar calls this right before fixUI refills them.
     */
    final void resetTree() {
        this.usableTree.clear();
        this.usingTree.clear();
    }

    public NewsSourceManager getNewSourceManager() {
        return manager;
    }

    private JButton getMoveToLeftButton() {
        JButton button = new JButton("<");
        button.addActionListener(new DeselectSourceAction(this));
        button.setCursor(Cursor.getDefaultCursor());
        button.setAlignmentX(Component.CENTER_ALIGNMENT);
        button.setAlignmentY(Component.CENTER_ALIGNMENT);
        return button;
    }

    private JButton getMoveToRightButton() {
        JButton button = new JButton(">");
        button.addActionListener(new ImportSourceAction(this));
        button.setCursor(Cursor.getDefaultCursor());
        button.setAlignmentX(Component.CENTER_ALIGNMENT);
        button.setAlignmentY(Component.CENTER_ALIGNMENT);
        return button;
    }

    /**
     * Chooses between grouping and enabling, based on the right-hand selection.
     */
    final void importSource() {
        NewsSource[] data = this.usableTree.getSelectedSource();
        NewsSource[] data1 = this.usingTree.getSelectedSource();
        SourceGroup[] data2 = this.usingTree.getSelectedSourceGroup();
        // Grouping happens only when no source and exactly one group are selected on the right.
        // Example: with group Tech alone selected and A and B selected on the left, A and B are
        // added to Tech. Any other selection, such as two groups or a group plus a source, enables
        // A and B for refresh instead. addNameToGroup returns false for names missing from the
        // store, and that result is ignored here.
        if (data1.length == 0 && data2.length == 1) {
            for (NewsSource newsSource : data) {
                this.getNewSourceManager().getGroupManager().addNameToGroup(
                        newsSource.getName(), data2[0].getName());
            }

        } else {
            for (NewsSource newsSource : data) {
                this.getNewSourceManager().getSourceStore().enableRefresh(
                        newsSource.getName());
            }
        }

    }

    /**
     * Undoes the right-hand selection in three steps: selected sources stop refreshing, selected
     * group members leave their groups, and then selected groups are deleted.
     */
    final void deselectSource() {
        NewsSource[] data = this.usingTree.getSelectedSource();
        SourceGroup[] groupData = this.usingTree.getSelectedSourceGroup();
        Map selectedData = this.usingTree.getSelectedSourceInGroup();
        for (NewsSource newsSource : data) {
            this.getNewSourceManager().getSourceStore().disableRefresh(
                    newsSource.getName());
        }

        if (selectedData.size() > 0) {
            for (Iterator iter = selectedData.entrySet().iterator(); iter
                    .hasNext();) {
                Map.Entry entry = (Map.Entry) iter.next();
                // The map pairs each SourceGroup key with an ArrayList of NewsSource values; any
                // other types would fail these casts with ClassCastException.
                ArrayList names = (ArrayList) entry.getValue();
                for (Iterator it = names.iterator(); it.hasNext();) {
                    // addSourceToGroup, as written in SourceGroupManager, removes the source's
                    // name from the named group.
                    this.getNewSourceManager().getGroupManager().addSourceToGroup(
                            (NewsSource) it.next(),
                            ((SourceGroup) entry.getKey()).getName());
                }
            }
        }

        // Groups are deleted last, after their member removals have been sent.
        for (SourceGroup sourceGroup : groupData) {
            this.getNewSourceManager().getGroupManager().removeGroup(
                    sourceGroup.getName());
        }
    }

    /**
     * Replaces DEFAULT's contents with the working copy. Groups and sources are cleared first;
     * then sources, groups with their members, enabled names and the reload gap are copied, and
     * DEFAULT is saved.
     */
    final void applyConfig() {
        NewsSourceManager.DEFAULT.getGroupManager().clearGroups();
        NewsSourceManager.DEFAULT.getSourceStore().clear();
        for (String srcName : this.getNewSourceManager().getSourceStore().getSourceNames()) {
            NewsSource src = this.getNewSourceManager().getSourceStore().getSource(srcName);
            if (src != null) {
                NewsSourceManager.DEFAULT.getSourceStore().addSource(src);
            }
        }

        // addNameToGroup accepts a name only if its store already has that source, so sources are
        // copied before groups.
        for (String grpName : this.getNewSourceManager().getGroupManager().getGroupNames()) {
            SourceGroup grp = this.getNewSourceManager().getGroupManager()
                    .getGroup(grpName);
            if (grp != null) {
                NewsSourceManager.DEFAULT.getGroupManager().addGroup(grpName);
                String[] sources = grp.getSources();
                for (String s : sources) {
                    NewsSourceManager.DEFAULT.getGroupManager()
                            .addNameToGroup(s, grpName);
                }
            }

        }

        // Enabled flags are applied by name after all sources exist in DEFAULT.
        for (String enabledSrcName : this.getNewSourceManager().getSourceStore()
                .getEnabledSourceNames()) {
            NewsSourceManager.DEFAULT.getSourceStore().enableRefresh(
                    enabledSrcName);
        }
        // The spinner value is read as a Number and converted to int.
        NewsSourceManager.DEFAULT.setReloadTimeGap(
                ((Number) this.reloadTimeGapField.getValue()).intValue());
        NewsSourceManager.DEFAULT.save();
    }

    /**
     * Opens the panel alone in a 600 by 300 frame that exits the JVM when closed.
     */
    public static void main(String[] a) {
        JFrame frame = new JFrame();
        frame.setSize(new Dimension(600, 300));
        frame.getContentPane().add(new NewsSourceCtrlUI());
        frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        frame.setVisible(true);
    }
}
