package allone.ex01.client.frame.util;

/**
 * Switches the focus market frame to its focusmkt content, as FocusMktAction does.
 */
final class OpenFocusMktAction extends FocusMktAction {
}
