/*
 * Refreshes an edit-order panel after its price field changes, in order: open price, stop/limit
 * IFD forecast, required margin, then type. If the forecast throws, the spinner's typed text is
 * committed; if that fails too, the editor is reset to the spinner's value.
 */
package allone.ex01.client.frame.component;

class EditOrderRefreshTask
  implements Runnable
{
  final PriceFieldDocumentListener owner;

  EditOrderRefreshTask(PriceFieldDocumentListener owner)
  {
    this.owner = owner;
  }

  @Override
  public void run() {
    this.owner.panel.refreshOpenPriceField();
    try {
      this.owner.panel.refreshStopLimitIFDForeCast();
    } catch (Exception e) {
      try {
        this.owner.panel.priceSpinner.commitEdit();
      } catch (Exception e2) {
        // commit failed: push the spinner's current value back into the editor
        this.owner.editor.getTextField().setValue(this.owner.panel.priceSpinner.getValue());
      }
    }
    // Runs whether or not the forecast failed, so margin and type always follow the latest price.
    this.owner.panel.refreshReqMargin();
    this.owner.panel.refreshTypeField();
  }
}
