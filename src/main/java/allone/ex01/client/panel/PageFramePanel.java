/*
 * Provides paging across content panels. Page and row setters, as well as listener registration,
 * are sent to every current content panel that implements Pagination. The getters report only the
 * displayed panel and return 0 when no panel is shown or it does not page.
 */
package allone.ex01.client.panel;

import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.component.PageComboBox;
import allone.ex01.client.frame.component.Pagination;
import allone.ex01.client.frame.component.PaginationListener;

public abstract class PageFramePanel extends FramePanel implements Pagination {
    protected PageComboBox comboBox;

    public PageFramePanel(DockPanel dockPanel) {
        super(dockPanel);
    }

    /**
     * Returns the inherited bar unchanged, holding the display toggle button.
     */
    @Override
    protected TitleBar createFrameTitleBar() {
        TitleBar bar = super.createFrameTitleBar();
        return bar;
    }

    @Override
    public void setCurrentPage(int page) {
        // Every paging panel is moved to the same page number, not only the visible one.
        LabelKeyPair[] infos = getAllContentPanelInfo();
        for (int i = 0; i < infos.length; i++) {
            AbstractContentPanel contentPanel = getContentPanel(infos[i]
                    .getKey());
            if (contentPanel instanceof Pagination) {
                ((Pagination) contentPanel).setCurrentPage(page);
            }
        }
    }

    @Override
    public void setPageRows(int rows) {
        // The same row count per page is applied to each paging panel.
        LabelKeyPair[] infos = getAllContentPanelInfo();
        for (int i = 0; i < infos.length; i++) {
            AbstractContentPanel contentPanel = getContentPanel(infos[i]
                    .getKey());
            if (contentPanel instanceof Pagination) {
                ((Pagination) contentPanel).setPageRows(rows);
            }
        }
    }

    @Override
    public void addPaginationListener(PaginationListener listener) {
        // Only panels present at this moment get the listener; panels added later are not
        // registered.
        LabelKeyPair[] infos = getAllContentPanelInfo();
        for (int i = 0; i < infos.length; i++) {
            AbstractContentPanel contentPanel = getContentPanel(infos[i]
                    .getKey());
            if (contentPanel instanceof Pagination) {
                ((Pagination) contentPanel).addPaginationListener(listener);
            }
        }

    }

    @Override
    public int getAllRows() {
        // instanceof is false for null, so 0 is returned when no panel is shown.
        if (_currentContentPanel instanceof Pagination) {
            return ((Pagination) _currentContentPanel).getAllRows();
        }
        return 0;
    }

    @Override
    public int getPageNum() {
        if (_currentContentPanel instanceof Pagination) {
            return ((Pagination) _currentContentPanel).getPageNum();
        }
        return 0;
    }

    @Override
    public int getPageRows() {
        if (_currentContentPanel instanceof Pagination) {
            return ((Pagination) _currentContentPanel).getPageRows();
        }
        return 0;
    }

}
