/*
 * Swing table of open positions whose rows carry the position object in column 0: a TTrade4CFD, or
 * an OpenPosData for the instrument-info action. It wires mouse and cursor listeners, supplies a
 * popup menu through OpenPosPopupBuilder and builds that popup's actions. The edit, close, chart
 * and instrument-info actions are created once as fields and read the row from sortableModel at
 * popupMenuRowIndex each time they fire. The delivery and foreign-delivery actions instead capture
 * one position when they are created. Editing and closing both end in EditMktOrderDialog, each
 * with a different preferred panel, after checking that the position exists and that its
 * instrument is tradable.
 */
package allone.ex01.client.frame.openpos;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.MainFrame;
import allone.ex01.client.config.Lang;
import allone.ex01.client.dialog.DialogHelper;
import allone.ex01.client.dialog.DialogType;
import allone.ex01.client.dialog.EditMktOrderDialog;
import allone.ex01.client.dialog.InstrumentInfoDialog;
import allone.ex01.client.frame.component.MTP3ClientTable;
import allone.ex01.client.frame.component.MTP3SortableTableModel;
import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.frame.foreign.ForeignDeliveryPanel;
import allone.ex01.client.frame.trade.deliveryPlat.Trade_ShopDeliveryDialog;
import allone.ex01.client.frame.trade1.TradesBatchHandlePanel;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.JEDIUIUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountRegistry;
import unnamed.TradeDataCache;

public class TTradeTable extends MTP3ClientTable {

    /**
     * Instance fields are initialised after super(model) returns and before these two calls, so
     * the shared actions exist before any listener is attached.
     */
    public TTradeTable(MTP3SortableTableModel model) {
        super(model);
        addMouseMotionListener();
        addMouseListener();
    }

    /**
     * Opens the batch-close panel for the selected row's instrument, passing true only when
     * getBuySell() returns 1. Unlike the other row actions, it reads through the table's
     * getValueAt at currentSelectedRow rather than from sortableModel at popupMenuRowIndex.
     */
    final Action createCloseAllAction() {
        Action action = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                TTrade4CFD pos = (TTrade4CFD) getValueAt(currentSelectedRow, 0);
                // A null value at the selected row does nothing.
                if (pos != null) {
                    TradesBatchHandlePanel batchHandlePosition = new TradesBatchHandlePanel(pos.getInstrument(), pos.getBuySell() == 1 ? true : false);
                    JEDIUIUtil.showAtDialog(MainFrame.getInstance(), batchHandlePosition, Lang.BatchClosePosition, true);
                }

            }

        };
        action.putValue(Action.NAME, Lang.BatchClosePosition);
        return action;
    }

    private Action createChartAction() {
        Action action = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {

                // The row value is cast to TTrade4CFD; a null row does nothing.
                TTrade4CFD pos = (TTrade4CFD) sortableModel.getValueAt(popupMenuRowIndex, 0);
                if (pos != null) {
                    showChartDialog(pos.getInstrument());
                }
            }
        };

        action.putValue(Action.NAME, Lang.CommLabel_Action_Chart);
        return action;
    }


    /**
     * Adds a chart only when the instrument has a quote in the registry and the chart panel
     * exists; otherwise nothing happens.
     */
    final void showChartDialog(String instrument) {
        if (instrument != null && InstrumentRegistry.getInstance().getQuote(instrument) != null) {
            if (JEDIContext.chartTopPanel != null) {
                JEDIContext.chartTopPanel.addNewChart(instrument);
            }
        }
    }

    /**
     * Accepts both OpenPosData and TTrade4CFD rows. Any other row value opens the dialog with an
     * empty instrument ID.
     */
    private Action createLookInstrumentInfo() {
        Action action = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                Object pos = sortableModel.getValueAt(popupMenuRowIndex, 0);
                String instrumentID = "";
                if (pos instanceof OpenPosData) {
                    OpenPosData openPos = (OpenPosData) pos;
                    instrumentID = openPos.getInstrument();
                } else if (pos instanceof TTrade4CFD) {
                    instrumentID = ((TTrade4CFD) pos).getInstrument();
                }

                InstrumentInfoDialog.showInstrumentInfoDialog(instrumentID);
            }
        };

        action.putValue(Action.NAME, Lang.CommLabel_Action_LookInstrumentInfo);
        return action;
    }

    private ActionListener createStopMoveActionListener(final JTextField txtStopMove, final TTrade4CFD openPos) {
        return new StopMoveSubmitAction(this, txtStopMove, openPos);
    }

	/**
	 * Builds a modal stop-move dialog for the position's correlated order, and returns without
	 * showing anything when the order is not in the account registry.
	 */
	private void editStopMove(final TTrade4CFD openPos) {
    	TOrders4CFD order = AccountRegistry.getInstance().getOrder(Long.valueOf(openPos.getCorOrderID()));
    	if(order == null){
    		return;
    	}
    	// guaranteed stops cannot be moved
    	if(order.getIsStopGuaranteed() == 1){
			return;
		}
        Instrument instrument = InstrumentRegistry.getInstance().findInstrument(openPos.getInstrument());
        final JTextField txtStopMove = new JTextField(10);
        ActionListener okListener = this.createStopMoveActionListener(txtStopMove, openPos);
        initStopMoveField(txtStopMove, openPos, okListener);

        // The field starts at the larger of the order's stop-move gap and the instrument's
        // minimum: a gap of 3 with a minimum of 5 shows 5, while a gap of 8 with a minimum of 5
        // shows 8.
        int adjustRequiredGap = order.getStopMoveGap();
        int minRequiredGap = instrument.getMoveStopMinGap();
        int adjustRequired = (minRequiredGap > adjustRequiredGap ? minRequiredGap : adjustRequiredGap);
        txtStopMove.setText(adjustRequired + "");
        JPanel p = new JPanel(new BorderLayout());
        JPanel pHighRiskText = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 3));
        pHighRiskText.add(txtStopMove);
        pHighRiskText.add(new JLabel(">=" + instrument.getMoveStopMinGap()), BorderLayout.EAST);

        JPanel pButtonInput = new JPanel(new FlowLayout(FlowLayout.CENTER, 12, 3));
        JButton okBtn = new JButton(Lang.CommLabel_OK);
        // Pressing OK here and pressing Enter in the field (wired in initStopMoveField) both go to
        // the same StopMoveSubmitAction.
        okBtn.addActionListener(okListener);
        JButton cancelBtn = new JButton(Lang.CommLabel_Cancel);

        CloseWindowAction cancelListener = new CloseWindowAction(this, cancelBtn);
        cancelBtn.addActionListener(cancelListener);

        JButton clearBtn = new JButton(Lang.CommLabel_Delete);
        ClearStopMoveAction clearListener = new ClearStopMoveAction(this, openPos, txtStopMove);
        clearBtn.addActionListener(clearListener);

        pButtonInput.add(okBtn);
        pButtonInput.add(cancelBtn);
        pButtonInput.add(clearBtn);

        p.add(pHighRiskText);
        p.add(pButtonInput, BorderLayout.SOUTH);
        p.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 15));
        // An empty options array gives the option pane no buttons of its own, so the panel's OK,
        // Cancel and Delete buttons are the only controls; the call blocks until the dialog
        // closes.
        JOptionPane.showOptionDialog(this.getParent(),
                new Object[]{p}, Lang.TableHeader_StopMove,
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
                new ImageIcon(), new String[]{}, null);
    }

    /**
     * The document listener sees every edit of the text, while the action listener fires on Enter.
     */
    private void initStopMoveField(JTextField txtStopMove, TTrade4CFD openPos, ActionListener okListener) {
        StopMoveInputListener inListener = new StopMoveInputListener(this, txtStopMove, openPos);
        txtStopMove.getDocument().addDocumentListener(inListener);
        txtStopMove.addActionListener(okListener);
    }

    /**
     * Does nothing for a null position or when TradeDataCache reports the instrument untradable;
     * otherwise it opens the order dialog on its edit panel.
     */
    final void editOpenPosition(final TTrade4CFD openPos) {
        if (openPos == null) {

            return;
        }

        if(!TradeDataCache.isTradable(openPos.getInstrument())){

            return;
        }
        EditMktOrderDialog.showTradeDialog(openPos.getTicket(), EditMktOrderDialog.PreferPanel_EditOpenPos);
    }

    /**
     * Same flow as editOpenPosition, except that tradability is judged on the registry's
     * Instrument through CommDataUtil and the dialog opens on its close panel.
     */
    final void closeOpenPosition(final TTrade4CFD openPos) {
        if (openPos == null) {

            return;
        }
        if (!CommDataUtil.isTradable(InstrumentRegistry.getInstance().findInstrument(openPos.getInstrument()))) {

            return;
        }
        EditMktOrderDialog.showTradeDialog(openPos.getTicket(), EditMktOrderDialog.PreferPanel_CloseOpenPos);
    }

    @Override
    protected PopupMenuCustomizer2 createPopupMenuCustomizer() {
        return new OpenPosPopupBuilder(this);
    }


    /**
     * Each of these actions resolves its row only when it fires, not when it is created here.
     */
    Action editOpenPosAction = createEditorOpenPosAction();
    Action closeOpenPosAction = createCloseOpenPosAction();
    Action instruInfoAction = createLookInstrumentInfo();
    Action chartAction = createChartAction();

    private void addMouseListener() {
        addMouseListener(new TradeTableMouseAdapter(this));
    }

    private void addMouseMotionListener() {
        addMouseMotionListener(new TradeTableCursorListener(this));
    }

    private Action createEditorOpenPosAction() {
        Action action = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {

                TTrade4CFD openPos = (TTrade4CFD) sortableModel.getValueAt(popupMenuRowIndex, 0);
                editOpenPosition(openPos);
            }
        };

        action.putValue(Action.NAME, Lang.CommLabel_Action_EditOpenPos);
        return action;
    }

    private Action createCloseOpenPosAction() {
        Action action = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                TTrade4CFD openPos = (TTrade4CFD) sortableModel.getValueAt(popupMenuRowIndex, 0);
                closeOpenPosition(openPos);
            }
        };
        action.putValue(Action.NAME, Lang.CommLabel_Action_CloseOpenPos);
        return action;
    }


    public String getTableID() {
        return "openposition";
    }

    /**
     * Each of these three delivery actions captures the given position and opens
     * Trade_ShopDeliveryDialog with its own dialog-type constant.
     */
    private Action createDeliveryPlatformAction(final TTrade4CFD openPos) {
        Action a = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                Trade_ShopDeliveryDialog.showDialog(openPos, Trade_ShopDeliveryDialog.TRADE_DIALOG_TYPE_PTTH);
            }
        };
        a.putValue(Action.NAME, Lang.LANG10032);
        return a;
    }

    private Action createShopPlatformAction(final TTrade4CFD openPos) {
        Action a = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                Trade_ShopDeliveryDialog.showDialog(openPos, Trade_ShopDeliveryDialog.TRADE_DIALOG_TYPE_DPTH);
            }
        };
        a.putValue(Action.NAME, Lang.LANG10033);
        return a;
    }

    private Action createShopDeliveryAction(final TTrade4CFD openPos) {
        Action a = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                Trade_ShopDeliveryDialog.showDialog(openPos, Trade_ShopDeliveryDialog.TRADE_DIALOG_TYPE_DPJH);
            }
        };
        a.putValue(Action.NAME, Lang.LANG10034);
        return a;
    }

    /**
     * Captures the position and shows a ForeignDeliveryPanel with a 3-pixel empty border, in a
     * dialog anchored to this table.
     */
    final Action createForeignDelivery(final TTrade4CFD openPos) {
        Action a = new AbstractAction() {
			private static final long serialVersionUID = 3884248288985446614L;

			public void actionPerformed(ActionEvent e) {
                ForeignDeliveryPanel panel = new ForeignDeliveryPanel(openPos);
                panel.setBorder(BorderFactory.createEmptyBorder(3,3,3,3));
                DialogHelper.showDialog(TTradeTable.this, panel, DialogType.ForeignDelivery, Lang.LANG10080);
            }
        };
        a.putValue(Action.NAME, Lang.LANG10080);
        return a;
    }

}
