package allone.ex01.client.frame.component;

class RangeSpinnerStateUpdate implements Runnable
{

    @Override
    public void run()
    {
        // for updating the button state
        // update the button state when checkbox is checked
        owner.spinner.spinner.setEnabled(owner.spinner
                .isSpinnerEnabled()
                && owner.spinner.isEnabled());
        owner.spinner
                .setSpinnerEnabled(owner.spinner.enableBox
                        .isSelected());
        // The value is refreshed before listeners are notified.
        owner.spinner.refreshValueSpinner(true);
        // set the value data of the spinner
        owner.spinner.fireDataUpdate();
    }

    RangeSpinnerStateUpdate(RangeSpinnerChangeListener rangeSpinnerChangeListener)
    {
        owner = rangeSpinnerChangeListener;
    }

    final RangeSpinnerChangeListener owner;
}
