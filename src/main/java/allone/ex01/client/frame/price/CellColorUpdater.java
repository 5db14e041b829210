/*
 * Applies a quote's colouring to one gradient price label, then tells the panel's table model to
 * refresh that quote's instrument. Every input is fixed at construction, so the colours chosen
 * when the quote arrives are the ones applied later, whenever the task runs. All colours come from
 * the shared client colour settings.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.frame.component.GradientLabel;

import java.awt.Color;

import jedi.v7.quote.common.QuoteData;

class CellColorUpdater
    implements Runnable
{

    CellColorUpdater(PriceTablePanel panel, boolean flat, GradientLabel label, Color foreground, boolean rise, QuoteData data)
    {
        this.panel = panel;
        this.flat = flat;
        this.label = label;
        this.foreground = foreground;
        this.rise = rise;
        this.data = data;
    }

    /**
     * Repaints one price cell. The flat branch uses the fixed sell gradient with the caller's
     * foreground; otherwise rise or fall picks all four flash colours.
     */
    public void run()
    {
        if(flat)
        {
            label.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Sell);
            label.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Sell);
            label.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Sell);
            label.setForeground(foreground);
        } else
        {
            // For example, rise true picks the four Flash_Rise colours and rise false the four
            // Flash_Fall ones. The foreground passed in is ignored in this branch.
            Color startColor = rise ? ClientColor.PriceTable_CellColor_Startbg_Flash_Rise : ClientColor.PriceTable_CellColor_Startbg_Flash_Fall;
            Color midColor = rise ? ClientColor.PriceTable_CellColor_Midbg_Flash_Rise : ClientColor.PriceTable_CellColor_Midbg_Flash_Fall;
            Color endColor = rise ? ClientColor.PriceTable_CellColor_Endbg_Flash_Rise : ClientColor.PriceTable_CellColor_Endbg_Flash_Fall;
            Color fgColor = rise ? ClientColor.PriceTable_CellColor_fg_Flash_Rise : ClientColor.PriceTable_CellColor_fg_Flash_Fall;
            label.setStartColor(startColor);
            label.setMidColor(midColor);
            label.setEndColor(endColor);
            label.setForeground(fgColor);
        }
        // Runs in both branches after the colours are set. It uses the quote's instrument, not the
        // label, to choose what the panel's model updates.
        panel.model.updateInstrument(data.getInstrument());
    }

    final PriceTablePanel panel;
    final boolean flat;
    final GradientLabel label;
    final Color foreground;
    final boolean rise;
    final QuoteData data;
}
