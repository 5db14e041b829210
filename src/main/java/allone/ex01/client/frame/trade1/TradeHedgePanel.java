/*
 * A panel that lists the trades of one instrument in a filterable, sortable table, with Commit and
 * Cancel buttons below it. Its table model takes all trades from AccountRegistry and keeps those
 * whose instrument equals this panel's, with no orders. Selected trades are split by their
 * buy/sell value into ticket arrays for the commit listener. Close results are handed to a
 * TradeResultHandler on the Swing event thread.
 */
package allone.ex01.client.frame.trade1;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.AbstractErrMsgPanel;
import allone.ex01.client.frame.component.DefaultErrorMsgPanel;
import allone.ex01.client.frame.component.TradePanelFather;
import allone.ex01.client.frame.price.QuoteDataListener;
import allone.ex01.client.util.UIRefreshManager;
import allone.station.bank.ui.table.JediFilterableSortTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;

import unnamed.AccountRegistry;
import unnamed.CloseResult;

public class TradeHedgePanel extends TradePanelFather
	implements QuoteDataListener
{

	public TradeHedgePanel(String instrument)
	{
		// The list is created before layoutComponent runs, because the button panel adds the
		// Commit button to it.
		commitCompVec = new ArrayList();
		this.instrument = instrument;
		initComponent();
		layoutComponent();
	}

	private void initComponent()
	{
		initTable();
	}

	private void initTable()
	{
		tradeTableModel = new TradeTableModel(false) {

			@Override
			protected void initModelOthers()
			{
				// This hook registers the model itself with UIRefreshManager.
				UIRefreshManager.addListener(this);
			}

			// only the trades of this panel's instrument
			@Override
			protected TTrade4CFD[] getOriginalTrades()
			{
				TTrade4CFD allTrades[] = AccountRegistry.getInstance().getTrades();
				List selectedTrades = new ArrayList();
				TTrade4CFD trades[] = allTrades;
				int count = trades.length;
				for(int index = 0; index < count; index++)
				{
					TTrade4CFD trade = trades[index];
					// This is an exact, case-sensitive match against the constructor's instrument,
					// and when nothing matches the model gets an empty array.
					if(trade.getInstrument().equals(TradeHedgePanel.this.instrument))
						selectedTrades.add(trade);
				}

				return (TTrade4CFD[])selectedTrades.toArray(new TTrade4CFD[0]);
			}

			@Override
			protected TOrders4CFD[] getOriginalOrders()
			{
				// The table shows trades only, and this empty array means there are no order rows.
				return new TOrders4CFD[0];
			}
		}
;
		table = new TradeTable(tradeTableModel, false, true);
		HedgeFilterProvider filterProvider = new HedgeFilterProvider(this);
		// Sets up the renderer, row sorting through TradeRowComparator, and filtering through
		// HedgeFilterProvider.
		JediFilterableSortTable.initJediFilterableSortTable(table, new TradeTableRenderer(), null, new TradeRowComparator(), filterProvider, null, null);
	}

	private void layoutComponent()
	{
		JPanel tablePanel = new JPanel(new BorderLayout(0, 0));
		tablePanel.setOpaque(false);
		tablePanel.add(createTablePanel());
		// The table fills the center and the buttons run along the bottom edge.
		tablePanel.add(createButtonPanel(), "South");
		setLayout(new BorderLayout());
		add(tablePanel);
		setBackground(ClientColor.Color_TableScroll_bg);
		setPreferredSize(new Dimension(450, 230));
		// This gives 5-pixel padding on the top, left and right, and none at the bottom.
		setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
	}

	private JPanel createTablePanel()
	{
		JPanel tablePanel = new JPanel(new BorderLayout());
		tablePanel.add(table.createContainerScrollPane());
		return tablePanel;
	}

	@Override
	public void recQuoteData(QuoteData qData)
	{
	}

	@Override
	protected AbstractErrMsgPanel createErrorMsgPanel()
	{
		return new DefaultErrorMsgPanel();
	}

	@Override
	protected JComponent[] getCommitComponents()
	{
		return (JComponent[])commitCompVec.toArray(new JComponent[0]);
	}

	protected JPanel createButtonPanel()
	{
		// The buttons are right-aligned with 5-pixel
		// horizontal and 3-pixel vertical gaps.
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 3));
		buttonPanel.setOpaque(false);
		JButton btnCommit = new JButton(Lang.CommLabel_Commit);
		// Commit is recorded as a commit component, but Cancel is not.
		commitCompVec.add(btnCommit);
		JButton btnCancel = new JButton(Lang.CommLabel_Cancel);
		btnCommit.addActionListener(new HedgeSubmitListener(this, btnCommit));
		btnCancel.addActionListener(new DisposeButtonWindowListener(this, btnCancel));
		buttonPanel.add(btnCommit);
		buttonPanel.add(btnCancel);
		return buttonPanel;
	}

	final long[] getHedgeTickets(boolean isBuy)
	{
		TTrade4CFD selectedTrades[] = tradeTableModel.getSelectedTrades();
		List tmp2Vec = new ArrayList();
		List tmp3Vec = new ArrayList();
		TTrade4CFD trades[] = selectedTrades;
		int count = trades.length;
		for(int index = 0; index < count; index++)
		{
			TTrade4CFD item = trades[index];
			// A getBuySell() value of 1 goes to the buy list, and every other value goes to the
			// other list.
			if(item.getBuySell() == 1)
				tmp3Vec.add(item);
			else
				tmp2Vec.add(item);
		}

		long tmp3tickets[] = new long[tmp3Vec.size()];
		for(int i = 0; i < tmp3Vec.size(); i++)
			tmp3tickets[i] = ((TTrade4CFD)tmp3Vec.get(i)).getTicket();

		long tmp2tickets[] = new long[tmp2Vec.size()];
		for(int i = 0; i < tmp2Vec.size(); i++)
			tmp2tickets[i] = ((TTrade4CFD)tmp2Vec.get(i)).getTicket();

		// For example, selected trades with buySell 1, 2, 1 and tickets 10, 11, 12 give [10, 12]
		// for isBuy true and [11] for false, each in selection order.
		return isBuy ? tmp3tickets : tmp2tickets;
	}

	final protected void dealWithResult(CloseResult closeResult, int parentFrameTag)
	{
		// The handler is posted with invokeLater, so it runs on the Swing event thread even when
		// this method is called from a background thread.
		SwingUtilities.invokeLater(new TradeResultHandler(this, closeResult, parentFrameTag));
	}

	String instrument;
	private TradeTable table;
	private TradeTableModel tradeTableModel;
	private List commitCompVec;
}
