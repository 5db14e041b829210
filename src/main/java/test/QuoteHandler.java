/*
 * Feeds one gateway's events into the single shared ReportSettings: each quote, connect and
 * disconnect updates its counters, and its synchronized methods let many handlers share it.
 */
package test;

import allone.quote.terminal.v01.comm.info.QuoteGateWayInforFather;

import jedi.v7.quote.common.QuoteData;

import unnamed.CqtsNode;
import unnamed.QuoteGateway;
import unnamed.QuoteGatewayListener;

/**
 * Listener of one console gateway: it counts its connections and quotes in ReportSettings.
 */
public class QuoteHandler implements QuoteGatewayListener {
    private final QuoteGateway api;

    public QuoteHandler(QuoteGateway api) {
        this.api = api;
    }


    @Override
    public void onQuote(QuoteData quote) {
        ReportSettings.getInstance().onQuote();
    }

    /**
     * Gateway information messages are dropped and counted nowhere.
     */
    @Override
    public void onGatewayInfo(QuoteGateWayInforFather infor) {
    }

    @Override
    public void onConnected(CqtsNode node) {
        ReportSettings.getInstance().onConnected();
    }

    @Override
    public void onDisconnected(CqtsNode node) {
        // This decrements the count, so describe shows the connections up now rather than a
        // running total.
        ReportSettings.getInstance().onDisconnected();
    }
}
