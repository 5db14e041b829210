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
     * Returns the same PriceLineCanvas for the life of this object.
     */
    public PriceLineCanvas getNewsBus() {
        return this.newsBus;
    }

    public void addNewsListener(NewsItem pl) {
        newsBus.setItem(pl);
    }

    public void removeNewsListener(NewsItem pl) {
        newsBus.setItem(pl);
    }
}
