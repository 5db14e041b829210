/*
 * Receives margin, liquidation, ping, kick-out, network and quote-service callbacks as a
 * process-wide singleton, and turns most of them into StationEvent posts or into closing the main
 * window. Its constructor starts a single-thread scheduler that runs ConnectionChecker. That
 * checker reads and updates the shared checkEnabled flag, which onCqtsStarted and onCqtsReconnect
 * switch to resume or pause the quote reload. shutdown drops the singleton and stops the
 * scheduler, so a later getInstance builds a fresh handler with a new scheduler.
 */
package allone.ex01.client.proxy;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.Lang;
import allone.ex01.client.dialog.KickoutDialog;

import java.awt.Dialog;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;

import jedi.v7.CSTS.comm.KickOutNode;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.MarginCall;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.PingInfo;
import unnamed.StationEvent;
import unnamed.StationEventHub;
import unnamed.CqtsNode;
import unnamed.ConfigManager;
import unnamed.MarginListener;

/**
 * 用于监听、管理客户端的事件
 */
public class ClientEventHandler
    implements MarginListener {

  private static ClientEventHandler instance;
  /**
   * Field initializers run before the constructor body, so the scheduler below can already use
   * this checker.
   */
  private ConnectionChecker connectionChecker = new ConnectionChecker(this);
  private ScheduledExecutorService scheduler;

  /**
   * Volatile because callback threads write it while the scheduler thread both reads and writes
   * it.
   */
  volatile boolean checkEnabled = true;
  private static Object lock = new Object();

  private ClientEventHandler() {
    scheduler = Executors.newScheduledThreadPool(1, new NamedThreadFactory("QuoteLoadWorkThread"));
    // The first check runs after 1 second, then 3 seconds after each run ends; the single thread
    // keeps runs from overlapping.
    scheduler.scheduleWithFixedDelay(connectionChecker, 1, 3, TimeUnit.SECONDS);
  }

  public static ClientEventHandler getInstance() {
    synchronized (lock) {
      if (instance == null) {
        instance = new ClientEventHandler();
      }
    }
    return instance;
  }

  @Override
  public void onKickOut(KickOutNode kickOutNode) {
    final KickOutNode ko = kickOutNode;
    ConfigManager.getInstance().reset();
    // The kick-out dialog is shown on its own thread, which then closes the main window or exits
    // the process.
    new KickoutThread(this, ko) .start();
  }

  /**
   * Package-private so that KickoutThread can obtain the dialog through its owner.
   */
  Dialog createKickoutDialog(final KickOutNode ko){
    return new KickoutDialog(ko);
  }

  @Override
  public void onLiquidation(long serverDate) {
      StationEventHub.getInstance().post(
              new StationEvent(
                      "NAME_LIQUIDATION",
                      Long.valueOf(serverDate),
                      true,
                      ""));
  }

  @Override
  public void onMarginCall(MarginCall mc) {
      StationEventHub.getInstance().post(
              new StationEvent(
                      "NAME_MARGINCALL",
                      mc,
                      true,
                      ""));
  }

  public void onStatus(int value) {

  }

  @Override
  public void onSystemClose() {
    System.out.println("onSystemClose");
  }

  @Override
  public void onSystemOpen() {
    System.out.println("onSystemOpen");
  }



  public void shutdown(){
    synchronized (lock) {
      instance=null;
    }
    scheduler.shutdown();
  }

  @Override
  public void onServerNotice() {
  }

  @Override
  public void onNetLost() {
	  ConfigManager.getInstance().reset();
      // A null main frame makes JOptionPane use its default frame as parent; System.exit is
      // reached only when no main frame exists.
      JOptionPane.showMessageDialog(MainFrame.getInstance(), Lang.Error_OnNetLost, Lang.DialogTitle_ErrorInfo,
                                    JOptionPane.ERROR_MESSAGE);
      if (MainFrame.getInstance() != null) {
          MainFrame.getInstance().dispose();
      }
      else {
          System.exit(0);
      }
  }

  @Override
  public void republishQuotes() {
	  //把每个合约的当前行情重新广播一次
      Instrument[] instruments = InstrumentRegistry.getInstance().getInstruments();
      // A null registry result republishes nothing; otherwise each instrument's current quote is
      // pushed again through the API listener proxy.
      if (instruments != null) {
          for (int i = 0; i < instruments.length; i++) {
              QuoteData quote = InstrumentRegistry.getInstance().getQuote(
                      instruments[i].getInstrument());
              APIDataChangeListenerProxy.getInstance().onNewQuote(quote);
          }
      }
  }

  @Override
  public void onPing(long requestId, long sentTime, double latency) {
      PingInfo info = new PingInfo(requestId, sentTime, latency);
      StationEventHub.getInstance().post(new StationEvent(
              "NAME_PING", info, true, ""));
  }

  @Override
  public void onCqtsStarted(CqtsNode cqtsNode) {
    // Lets the next ConnectionChecker run reload quotes; onCqtsReconnect clears it to pause that
    // reload.
    checkEnabled = true;
  }

  @Override
  public void onCqtsReconnect(CqtsNode cqtsNode) {
    checkEnabled = false;
  }
}
