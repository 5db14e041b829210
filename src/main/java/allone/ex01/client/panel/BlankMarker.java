/*
 * Package-private empty class with no fields or methods.
 */
package allone.ex01.client.panel;

class BlankMarker {

}
