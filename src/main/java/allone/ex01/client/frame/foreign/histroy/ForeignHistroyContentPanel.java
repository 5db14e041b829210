/*
 * Content panel that puts a query bar above the order-history table. Pressing the query button
 * disables the controls and starts ReloadThread, which calls queryOrders. queryOrders reads both
 * date pickers, fetches the default account's history through TradeFacade and replaces the rows in
 * the shared table model. The table, model, pickers and button are created on first use and reused
 * afterwards. The config handler, top control panel and config file are all null.
 */
package allone.ex01.client.frame.foreign.histroy;

import allone.ex01.client.config.ContentPanelCfgHandler;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.component.JDatePicker;
import allone.ex01.client.panel.AbstractContentPanel;
import allone.ex01.client.panel.TopControlPanel;
import allone.ex01.client.util.CommDataUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.ForexDeliveryOrderHis;

import unnamed.ListQueryResult;
import unnamed.SwingLayouts;
import unnamed.TradeFacade;

public class ForeignHistroyContentPanel extends AbstractContentPanel
{

    private JDatePicker startDatePicker;
    private JDatePicker endDatePicker;
    private ForeignHistroy_Table table;
    private ForeignHistroy_TableModel tableModel;
    private JButton queryButton;

    public ForeignHistroyContentPanel(DockPanel dockPanel)
    {
        super(dockPanel);
    }

    @Override
    protected void preInit()
    {
    }

    private ForeignHistroy_Table getTable()
    {
        if (null == table)
        {
            // The model is created through its getter, so the table and queryOrders write to the
            // same instance.
            table = new ForeignHistroy_Table(getTableModel());
            // The renderer and comparator passed here both dispatch on ForeignHistroyColumns IDs,
            // so a new column needs a branch in each of them as well as in the model.
            ForeignHistroy_Table.initJediFilterableSortTable(table, new ForeignHistroy_TableRender(), null, new ForexHistroyRowComparator(), null, null, null);
        }
        return table;
    }

    private ForeignHistroy_TableModel getTableModel()
    {
        if (null == tableModel)
        {
            tableModel = new ForeignHistroy_TableModel();
        }
        return tableModel;
    }

    @Override
    protected ContentPanelCfgHandler createCfgHandler(File configFile)
    {
        return null;
    }

    @Override
    protected TopControlPanel createTopControlPanel()
    {
        return null;
    }

    @Override
    protected JComponent createContentComponent()
    {
        JPanel contentPanel = new JPanel(new BorderLayout());
        contentPanel.add(createQueryBar(), BorderLayout.NORTH);
        // The table goes in its own scroll pane in BorderLayout.CENTER, below the query bar in
        // NORTH.
        contentPanel.add(getTable().createContainerScrollPane());
        return contentPanel;
    }

    private JPanel createQueryBar()
    {
        // Left-aligned flow with a horizontal gap of 1 and no vertical gap.
        JPanel queryBar = new JPanel(new FlowLayout(FlowLayout.LEFT, 1, 0));
        queryBar.setOpaque(false);
        queryBar.add(SwingLayouts.createLabeledPanel(Lang.LANG10078, getStartDatePicker(), 55, SwingConstants.RIGHT));
        queryBar.add(SwingLayouts.createLabeledPanel(Lang.LANG10079, getEndDatePicker(), 10, SwingConstants.RIGHT));
        queryBar.add(getQueryButton());
        return queryBar;
    }

    @Override
    public JTable[] getTables()
    {
        // Returns a new one-element array on each call, always holding the same table.
        return new JTable[] { getTable() };
    }

    @Override
    protected File getConfigFile(boolean useDefault)
    {
        return null;
    }

    @Override
    public String getTitle()
    {
        // ForeignHistroy_FramePanle passes this value to changeCurentContentPanel to select this
        // panel. The same string is also the frame key and the table ID.
        return "ForeignHistroyFrame";
    }

    @Override
    public String getShortTitle()
    {
        return Lang.LANG10077;
    }
    
    private JDatePicker getStartDatePicker()
    {
        if(null == this.startDatePicker)
        {
            startDatePicker = new JDatePicker(3);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // default the start date to yesterday
            calendar.add(Calendar.DATE, -1);
            startDatePicker.setSelectedDate(calendar.getTime());
        }
        return startDatePicker;
    }
    
    private JDatePicker getEndDatePicker()
    {
        if(null == this.endDatePicker)
        {
            endDatePicker = new JDatePicker(3);
        }
        return endDatePicker;
    }
    
    private JButton getQueryButton()
    {
        if(null == this.queryButton)
        {
            queryButton = new JButton(Lang.CommLabel_Query);
            // The listener keeps this panel so that it can disable the controls and hand the panel
            // to ReloadThread.
            queryButton.addActionListener(new ForeignHistroyQueryListener(this));
        }
        return queryButton;
    }
    
    /**
     * A start bound that fails to parse is printed, stays null and is still passed to
     * getOrderHistory; an end bound that fails to parse stops the query with an error dialog. On
     * failure the existing rows are kept and an error dialog is shown. Called from ReloadThread, so
     * the dialog is shown on the event thread.
     */
    final void queryOrders()
    {
        // showError is always queued with invokeLater because this method runs off the event
        // thread. The dialog is parented to the query button so it appears over this panel.
        Runnable showError = new Runnable()
        {
            public void run()
            {
                JOptionPane.showMessageDialog(getQueryButton(),Lang.Error_QueryOrderOptionFalied,"",JOptionPane.ERROR_MESSAGE);
            }
        };
        Date startTime = null;
        try
        {
            // getSelectedDate declares ParseException, so a picker whose content cannot be parsed
            // fails at this call.
            Date selectedDate = getStartDatePicker().getSelectedDate();
            startTime = selectedDate;
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        Date endTime = null;
        try
        {
            Date selectedDate = getEndDatePicker().getSelectedDate();
            endTime = selectedDate;
        }
        catch (ParseException e)
        {
            SwingUtilities.invokeLater(showError);
            return;
        }
        // The query always uses the default account, never one the user chooses.
        ListQueryResult pResult = TradeFacade.getInstance().getOrderHistory(
            CommDataUtil.getDefaultAccount(), startTime, endTime);
        if (pResult.isSucceeded())
        {
            // toArray with a zero-length typed array returns a new ForexDeliveryOrderHis array
            // sized to the list. An item of any other type would throw ArrayStoreException.
            ForexDeliveryOrderHis[] vec = (ForexDeliveryOrderHis[])pResult.getItems().toArray
            (new ForexDeliveryOrderHis[0]);
            // Replaces the whole row set, so an empty result clears the table.
            getTableModel().updateForexDeliveryOrderHis(vec);
        }
        else
        {
            SwingUtilities.invokeLater(showError);
        }
    }
    
    final void setQueryEnabled(boolean enabled)
    {
        // The button and both pickers are toggled together, so the date range cannot change while
        // a query is running.
        getQueryButton().setEnabled(enabled);
        getStartDatePicker().setEnabled(enabled);
        getEndDatePicker().setEnabled(enabled);
    }
}
