/*
 * Starts and stops the whole quote gateway and exposes its shared components as static singletons.
 * init retries config loading until it succeeds or destroy is called, then starts logging, the DB,
 * doc, trade, sources, relay and monitoring in order. It returns false if the publisher, the
 * control client or the dealer service fails to start, or if destroy ran meanwhile. destroy
 * signals stop, wakes init, then shuts the components down. Other classes reach the shared
 * components through the static getters.
 */
package unnamed;

import allone.quote.terminal.v01.QG.config.ServerConfig;
import allone.quote.terminal.doc.QuoteDocManager;
import allone.quote.terminal.doc.QuoteRelay;

import javax.servlet.ServletContext;

public class QuoteGateway2 {
    private static ServerConfig config = new ServerConfig();
    private static QuoteGatewayManager sourceFrame = new QuoteGatewayManager();
    private static QuoteRelay quoteDoc = new QuoteRelay();
    private static TradeManager trade = new TradeManager();
    private static QuoteDocManager doc = new QuoteDocManager();
    private static DbManager db = new DbManager();
    /**
     * Written by destroy and read by the init loop and by other threads through isStopped;
     * volatile so those threads see the change.
     */
    private static volatile boolean stopped = false;
    /**
     * Recorded so destroy can interrupt init while it sleeps between config retries.
     */
    private static volatile Thread initThread;

    /**
     * Blocks the calling thread until config loads. Components started before a later failure are
     * left running when this returns false.
     */
    public boolean init(final ServletContext ctx) {
        stopped = false;
        initThread = Thread.currentThread();
        System.out.println("[QuoteGateway: Config] Start to init!]");
        while (!stopped) {
            if (config.init(ctx)) {
                break;
            } else {
                System.out.println("[QuoteGateway: Config] init failed!]");
                try {
                    // An interrupt from destroy ends this sleep early; the loop then sees stopped
                    // and exits.
                    Thread.sleep(2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (stopped) {
            return false;
        }
        System.out.println("[QuoteGateway: Config] init succeed!]");

        // Logging can start only here because the log path comes from the loaded config.
        LogFacade.startFileLoggingDefault(config.getLogPath());
        LogFacade.setEnabledStub(true);
        LogFacade.logInfo("[=== QuoteGateway: Start to init! ===]");
        LogFacade.logInfo("[QuoteGateway: DB] Start to init!]");
        db.start();
        LogFacade.logInfo("[QuoteGateway: Doc] Start to init!]");
        doc.startAll();
        LogFacade.logInfo("[QuoteGateway: Trade] Start to init!]");
        trade.start();
        LogFacade.logInfo("[QuoteGateway: SourceFrame] Start to init!]");
        sourceFrame.startSources();
        LogFacade.logInfo("[QuoteGateway: QuoteDoc] Start to init!]");
        quoteDoc.start();
        // The monitor's result is ignored, so a monitoring failure does not stop startup.
        ProbeClient.getInstance().startMonitor();

        //如果发布服务初始化失败，则不需要继续,直接销毁退出
        LogFacade.logInfo("[QuoteGateway: ForQS] Start to init!]");
        if (!QuotePublisher.getInstance().start(config.getQsConfigPath())) {
            return false;
        }

        LogFacade.logInfo("[QuoteGateway: ForCtrl] Start to init!]");
        if (!QtMultiServiceClient.getInstance().start(config.getCtrlConfigPath())) {
            return false;
        }

        if (!DealerService2.getInstance().init(ctx)) {
            return false;
        }

        LogFacade.logInfo("[=== QuoteGateway: Init finished! ===]");

        // False if destroy set stopped while the steps above ran.
        return !stopped;
    }

    public void destroy() {
        // Set before anything else so a pending init loop exits instead of retrying.
        stopped = true;

        try {
            Thread t = initThread;
            if (t != null) {
                t.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shutdown runs roughly in reverse of startup, with the publisher and control client last.
        quoteDoc.reset();
        ProbeClient.getInstance().stopMonitor();
        sourceFrame.stopSources();
        config.reset();
        doc.stopAll();
        TradeCaptain.getInstance().stop();
        ManagerRegistry.getTradeManager().stop();
        ManagerRegistry.getQuoteTerminal().disconnect();
        QtMultiServiceClient.getInstance().stop();
        QuotePublisher.getInstance().stop();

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
