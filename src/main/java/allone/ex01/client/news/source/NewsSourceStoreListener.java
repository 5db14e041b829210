/*
 * Joins source and group callbacks so one object registers with both.
 */
package allone.ex01.client.news.source;

public interface NewsSourceStoreListener
    extends SourceListener, GroupListener {

}
