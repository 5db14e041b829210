package allone.ex01.client.frame.price;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.frame.component.GradientLabel;

import java.awt.Color;

import jedi.v7.quote.common.QuoteData;

// Referenced classes of package allone.ex01.client.frame.price:
//            PriceTablePanel

class CellColorUpdater
    implements Runnable
{

    CellColorUpdater(PriceTablePanel pricetablepanel1, boolean flag1, GradientLabel label1, Color color1, boolean flag2, QuoteData quotedata1)
    {
        panel = pricetablepanel1;
        sell = flag1;
        label = label1;
        foreground = color1;
        rise = flag2;
        data = quotedata1;
    }

    /**
     * Repaints one price cell. The sell branch uses the fixed sell gradient with the caller's
     * foreground; otherwise rise or fall picks all four flash colours.
     */
    public void run()
    {
        if(sell)
        {
            label.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Sell);
            label.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Sell);
            label.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Sell);
            label.setForeground(foreground);
        } else
        {
            Color color1 = rise ? ClientColor.PriceTable_CellColor_Startbg_Flash_Rise : ClientColor.PriceTable_CellColor_Startbg_Flash_Fall;
            Color color2 = rise ? ClientColor.PriceTable_CellColor_Midbg_Flash_Rise : ClientColor.PriceTable_CellColor_Midbg_Flash_Fall;
            Color color3 = rise ? ClientColor.PriceTable_CellColor_Endbg_Flash_Rise : ClientColor.PriceTable_CellColor_Endbg_Flash_Fall;
            Color color4 = rise ? ClientColor.PriceTable_CellColor_fg_Flash_Rise : ClientColor.PriceTable_CellColor_fg_Flash_Fall;
            label.setStartColor(color1);
            label.setMidColor(color2);
            label.setEndColor(color3);
            label.setForeground(color4);
        }
        // Runs after every colour is set, so the model update for this instrument picks up the
        // finished gradient.
        panel.model.updateInstrument(data.getInstrument());
    }

    final PriceTablePanel panel;
    final boolean sell;
    final GradientLabel label;
    final Color foreground;
    final boolean rise;
    final QuoteData data;
}
