package unnamed;

import allone.quote.terminal.v01.QG.config.ServerConfig;
import allone.quote.terminal.v01.QG.doc.QuoteDocManager;
import allone.quote.terminal.v01.QG.doc.QuoteRelay;

import javax.servlet.ServletContext;

public class QuoteGateway2 {
    private static ServerConfig config = new ServerConfig();
    private static QuoteGatewayManager sourceFrame = new QuoteGatewayManager();
    private static QuoteRelay quoteDoc = new QuoteRelay();
    private static TradeManager trade = new TradeManager();
    private static QuoteDocManager doc = new QuoteDocManager();
    private static DbManager db = new DbManager();
    private static boolean stopped = false;

    public boolean init(final ServletContext ctx) {
        stopped = false;
        System.out.println("[QuoteGateway: Config] Start to init!]");
        while (!stopped) {
            if (config.init(ctx)) {
                break;
            } else {
                System.out.println("[QuoteGateway: Config] init failed!]");
                try {
                    Thread.sleep(2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        System.out.println("[QuoteGateway: Config] init succeed!]");

        Log.startFileLoggingDefault(config.getLogPath());
        Log.setEnabledStub(true);
        Log.logInfo("[=== QuoteGateway: Start to init! ===]");
        Log.logInfo("[QuoteGateway: DB] Start to init!]");
        db.start();
        Log.logInfo("[QuoteGateway: Doc] Start to init!]");
        doc.startAll();
        Log.logInfo("[QuoteGateway: Trade] Start to init!]");
        trade.start();
        Log.logInfo("[QuoteGateway: SourceFrame] Start to init!]");
        sourceFrame.startSources();
        Log.logInfo("[QuoteGateway: QuoteDoc] Start to init!]");
        quoteDoc.start();

        //如果发布服务初始化失败，则不需要继续,直接销毁退出
        Log.logInfo("[QuoteGateway: ForQS] Start to init!]");
        if (!QuotePublisher.getInstance().start(config.getQsConfigPath())) {
            return false;
        }

        Log.logInfo("[QuoteGateway: ForCtrl] Start to init!]");
        if (!QtMultiServiceClient.getInstance().start(config.getCtrlConfigPath())) {
            return false;
        }

        if (!DealerService2.getInstance().init(ctx)) {
            return false;
        }

        Log.logInfo("[=== QuoteGateway: Init finished! ===]");

        return !stopped;
    }

    public void destroy() {
        stopped = true;

        try {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        }

        quoteDoc.reset();
        sourceFrame.stopSources();
        config.reset();
        doc.stopAll();

    }

    public static ServerConfig getConfig() {
        return config;
    }

    public static QuoteRelay getQuoteDoc() {
        return quoteDoc;
    }

    public static TradeManager getTrade() {
        return trade;
    }

    public static boolean isStopped() {
        return stopped;
    }

    public static QuoteGatewayManager getSourceFrame() {
        return sourceFrame;
    }

    public static QuoteDocManager getDoc() {
        return doc;
    }

    public static DbManager getDb() {
        return db;
    }

}
