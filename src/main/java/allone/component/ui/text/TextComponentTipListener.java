/*
 * Makes the wrapper's text component opaque when the event says to show the label and transparent
 * otherwise, then repaints so the change shows.
 */
package allone.component.ui.text;

class TextComponentTipListener implements TextComponentEvtListener {
	final AOTextComponentTipWrapper tipWrapper;
	TextComponentTipListener(AOTextComponentTipWrapper wrapper){
		tipWrapper = wrapper;
	}
	
	@Override
	public void handleEvent(TextComponentEvt event) {
		tipWrapper.textComponent.setOpaque(event.isShowLabel());
		tipWrapper.textComponent.repaint();
	}
}
