package allone.ex01.client.frame.message;

/**
 * Told when a message on the board has been read; the attachment is the message.
 */
interface MessageReadListener {

	void onMessageRead(Object messageAttach);
}
