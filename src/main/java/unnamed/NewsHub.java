package unnamed;

import allone.wrtc.frame.canvas.news.NewsItem;
import allone.wrtc.frame.canvas.news.PriceLineCanvas;

public class NewsHub {
    private PriceLineCanvas newsBus = new PriceLineCanvas();

    /**
     * The constructor is private, so instances can only be created inside this class.
     */
    private NewsHub() {
    }

    /**
     * Returns the same PriceLineCanvas until its item is removed; a fresh one replaces it then.
     */
    public PriceLineCanvas getNewsBus() {
        return this.newsBus;
    }

    public void addNewsListener(NewsItem pl) {
        newsBus.setItem(pl);
    }

    public void removeNewsListener(NewsItem pl) {
        // setItem takes no null, so the canvas holding pl is replaced by an empty one.
        if (newsBus.getItem() == pl)
            newsBus = new PriceLineCanvas();
    }
}
