/*
 * Adds two sets of names on top of the inherited ClientConstants. Frame keys end in "Frame"; a
 * panel returns one from getFrameKey, as AccActivityFramePanel does, and
 * JEDIDockFrame.createDSFrame passes it to the DockableFrame constructor. Table IDs are returned
 * from getTableID, as AccActivityTable does with ORDER_TABLE_ID. Because all of these are plain
 * strings, two constants with equal text cannot be told apart by any code that compares them.
 */
package allone.ex01.client.frame;

/**
 * 定义框架相关的键值常量<br>
 * 
 */
public interface FrameKeys extends ClientConstants {
    
    public static final String PRICE_FRAME_KEY = "PriceFrame";
    
    public static final String MESSAGE_FRAME_KEY = "MessageFrame";
    
    public static final String POSITION_FRAME_KEY = "PositionFrame";
    
    public static final String ORDER_FRAME_KEY = "OrderFrame";   

    public static final String RECENT_TRADE_FRAME_KEY = "RecentTradeFrame";
    
    public static final String FOCUS_MKT_FRAME_KEY = "FocusMKTFrame";
    
    public static final String HOT_MKT_FRAME_KEY = "HotMKTFrame";
    
    public static final String CHART_FRAME_KEY = "ChartFrame";
    
    public static final String TRADE_FRAME_KEY = "TradeFrame";
    
    public static final String ACC_ACTIVITY_FRAME_KEY = "AccActivityFrame";
    
    public static final String OPEN_POS_SUMMARY_FRAME_KEY = "OpenPosSummaryFrame";
    
    public static final String CLOSED_POSITION_FRAME_KEY = "ClosedPositionFrame";
    
    public static final String ACCOUNT_FRAME_KEY = "AccountFrame";
    
    /**
     * Holds the same text as TRADE_FRAME_KEY, so both constants name the same frame.
     */
    public static final String TRADE_FRAME_ALT_KEY = "TradeFrame";

	public static final String FOREIGN_HISTORY_FRAME_KEY = "ForeignHistroyFrame";
	
	public static final String FOREIGN_REQUEST_FRAME_KEY = "ForeignRequestFrame";
    
    public static final String NEWS_FRAME_KEY = "NewsFrame";
    
    public static final String SEARCH_TABLE_ID = "search";
    /**
     * Several table IDs have the same text as a ClientConstants key: "order", "message",
     * "recenttrade", "focusmkt" and "pricewarning".
     */
    public static final String ORDER_TABLE_ID = "order";
    public static final String POSITION_TABLE_ID = "position";
    public static final String ACC_ACTIVITY_TABLE_ID = "accactivity";
    public static final String TRADE_TABLE_ID = "trade";    

    public static final String MESSAGE_TABLE_ID = "message";
    public static final String PRICE_PAIRS_TABLE_ID = "pricepairs";

    public static final String RECENT_TRADE_TABLE_ID = "recenttrade";
    public static final String FOCUS_MKT_TABLE_ID = "focusmkt";
    public static final String PRICE_TABLE_ID = "pricetable";
    public static final String PRICE_WARNING_TABLE_ID = "pricewarning";
    public static final String NEWS_TABLE_ID = "news";
    /**
     * These last two IDs start with a capital letter, unlike the others, and string matching is
     * case sensitive, so callers should use the constants rather than retyping the text.
     */
    public static final String CLOSED_POSITION_TABLE_ID = "ClosedPosition";
    public static final String OPEN_POS_SUMMARY_TABLE_ID = "OpenPosSummary";
    
}
