/*
 * Renders cells of an order table: unselected rows get alternating backgrounds, and when a cell's
 * value is a whole TOrders4CFD, the text for that column is taken from the order by model column
 * index. Prices go through the instrument document's formatPrice, and a price below 0.0001 counts
 * as unset and shows as empty text.
 */
package allone.ex01.client.frame.openorder;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.GlobeParamSet;
import allone.ex01.client.util.InstrumentIconUtil;
import allone.ex01.client.util.TimeUtil;

import java.awt.Component;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class OpenOrderTableCellRenderer
    extends DefaultTableCellRenderer {
  /**
   * Reapplied on every call because the one renderer label is reused for all cells.
   */
  private Font origFont = ClientFont.
      Font_DefaultTableCellRenderer;

  @Override
  public Component getTableCellRendererComponent(JTable table,
      Object value,
      boolean isSelected,
      boolean hasFocus,
      int row, int column) {
    JLabel labelComp = (JLabel) super.
        getTableCellRendererComponent(table,
        value, isSelected, hasFocus, row, column);

    // Selected cells keep the selection colors set by the superclass; unselected ones stripe by
    // view row, so row 0 gets bg1 and row 1 gets bg2.
    if (!isSelected) {
      labelComp.setBackground( (row % 2 == 0) ?
                              ClientColor.Color_TableCell_bg1 :
                              ClientColor.Color_TableCell_bg2);
      labelComp.setForeground(ClientColor.
                              Color_TableCell_UnSelected_Defaultfg);
    }

    labelComp.setFont(origFont);

    String errorString = "";
    // The label is shared by all cells, so the icon and centering are reset on each call; only the
    // instrument column sets an icon or left alignment.
    labelComp.setIcon(null);
    labelComp.setHorizontalAlignment(JLabel.CENTER);

    // Other values keep the text the superclass derived from value.toString(), or empty text for
    // null.
    if (value instanceof TOrders4CFD) {
      // Switching on the model index keeps each text under its header after columns are dragged.
      int vColIdx = table.convertColumnIndexToModel(column);
      TOrders4CFD tOrder = (TOrders4CFD) value;

      switch (vColIdx) {
        case 0: // OrderID + OSplitNo
          // For example, order ID 1234 with split number 2 shows as "1234(2)".
          errorString = tOrder.getOrderID() + "("
              + tOrder.getOsplitNo() + ")";

          break;

        case 1: // Instrument
          errorString = GlobeParamSet.getInstrumentTag(tOrder.
              getInstrument());
          labelComp.setHorizontalAlignment(JLabel.LEFT);

          Icon icon = InstrumentIconUtil.getInstrumentIcon(tOrder.
              getInstrument());
          labelComp.setIcon(icon);

          break;

        case 2: // Lots
          // A buysell of 1 gives "+"; any other value gives "-".
          errorString = (tOrder.getBuysell() == 1 ? "+" : "-")
              + tOrder.getLots();

          break;

        case 3: // OrderPrice

          // Both prices under 0.0001 mean no price. Otherwise the larger one is shown: the limit
          // when limit >= stop, else the stop prefixed by "(G)" if it is guaranteed. For example,
          // limit 0 and stop 1.2 show the stop price.
          if (tOrder.getLimitPrice() < 0.0001 &&
              tOrder.getCurrentStopPrice() < 0.0001) {
            errorString = "";
          } else if (tOrder.getLimitPrice() >= tOrder.
                     getCurrentStopPrice()) {
            errorString = InstrumentRegistry.getInstance().
                getInstrumentDoc(tOrder.getInstrument()).
                formatPrice(tOrder.getLimitPrice());

          } else {
            String guaranteeFlg =
                (tOrder.getIsStopGuaranteed() == 1)
                ? "(G)" : "";
            errorString = guaranteeFlg +

                InstrumentRegistry.getInstance().
                getInstrumentDoc(tOrder.getInstrument()).
                formatPrice(tOrder.getCurrentStopPrice());
          }

          break;

        case 4: // IFDLimitPrice
          // An unset IFD limit price, below 0.0001, shows as blank.
          if (tOrder.getIFDLimitPrice() < 0.0001) {
            errorString = "";
          } else {
            errorString = InstrumentRegistry.getInstance().
                getInstrumentDoc(tOrder.getInstrument()).
                formatPrice(tOrder.getIFDLimitPrice());

          }

          break;

        case 5: // IFDStopPrice
          // The IFD stop price follows the same blank rule and gets a "(G)" prefix when its
          // guaranteed flag equals 1.
          if (tOrder.getIFDStopPrice() < 0.0001) {
            errorString = "";
          } else {
            String guaranteeFlg =
                (tOrder.getIFDisStopGuaranteed() == 1)
                ? "(G)" : "";
            errorString = guaranteeFlg +

                InstrumentRegistry.getInstance().
                getInstrumentDoc(tOrder.getInstrument()).
                formatPrice(tOrder.getIFDStopPrice());
          }

          break;

        case 6: // ExpireTime
          // CommDataUtil builds the expiry text from the whole order.
          errorString = CommDataUtil.getOrderExpireTimeStr(
              tOrder);

          break;

        case 7: // OpenTime

          errorString = TimeUtil.formatToDBTime(tOrder.
              getOpenTime());

          break;

        default:
          break;
      }

      // Text is set only for order values, after the switch has picked it.
      labelComp.setText(errorString);
    }

    return labelComp;
  }
}
