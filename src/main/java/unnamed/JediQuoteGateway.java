/*
 * Quote source that reads its name, address and port from config.properties and its pair mappings
 * from instrumentCfg.xml. It then starts a ReconnectingClient that calls onQuote for each message.
 * A quote whose description matches a configured pair is republished once per mapped instrument;
 * otherwise it goes out under the description. stop and isConnected need a successful start, since
 * the connector is created only there.
 */
package unnamed;

import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Properties;

import jedi.v7.quote.common.MarketData;

public class JediQuoteGateway extends QuoteSourceBase
implements QuoteListener3{
	
	private ReconnectingClient connector;
	
	private String gatewayName;
	private String ipAddress;
	private int port;
	/**
	 * Maps pair name to InstrumentConfig, rebuilt on each start.
	 */
	private HashMap pairConfigs = new HashMap();
	
	@Override
	public void stop() {
		this.connector.stop();
	}

	@Override
	public boolean start(String configCaptainDir){
		// A null directory is not replaced here, so string concatenation yields a path beginning
		// with "null".
		String propertiesFilePath = configCaptainDir+File.separator+"config.properties";
		try{
			Properties p;
			p = loadProperties(propertiesFilePath);
			this.gatewayName = p.getProperty("gateWayName");
			this.ipAddress = p.getProperty("ipAddress");
			// A missing or non-numeric port makes start return false before the XML is read.
			this.port = Integer.parseInt(p.getProperty("port"));
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
		if (!this.loadInstrumentConfig(configCaptainDir)) {
			return false;
		}
		this.connector = new ReconnectingClient();
		this.connector.start(gatewayName, ipAddress, port, this);
		return true;
	}
	
	private boolean loadInstrumentConfig(String configCaptainDir) {
		try {
			this.pairConfigs.clear();
			String instPath = configCaptainDir+File.separator+"instrumentCfg.xml";
			XMLNode root = XMLCaptain.parseFile(instPath);
			for (int i = 0; i < root.getSubNodeSize(); i++) {
				XMLNode inode = root.getSubNode(i);
				// Children with any other name are skipped; a later inst with the same pair name
				// replaces an earlier one.
				if (inode.getName().equals("inst")) {
					InstrumentConfig ic = new InstrumentConfig();
					ic.parse(inode);
					this.pairConfigs.put(ic.getPairName(), ic);
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private static Properties loadProperties(String pPropertiesFilePath) throws IOException{
		Properties config = new Properties();
		FileInputStream inputStream = new FileInputStream(pPropertiesFilePath);
		try {
			config.load(inputStream);
		} finally {
			inputStream.close();
		}
		return config;
	}

	public void onQuote(QuoteMessage msg) {
		// Example: a pair configured with INSTRUMENT "A;B" publishes two MarketData objects with
		// identical fields, one for A and one for B.
		InstrumentConfig ic = (InstrumentConfig)this.pairConfigs.get(msg.getDescription());
		if (ic != null) {
			for (String inst : ic.getInstruments()) {
				this.publishForInstrument(msg, inst);
			}
		} else {
			this.publishForInstrument(msg, msg.getDescription()); 
		}
	}

	/**
	 * Fields are not mapped name-for-name: for example low sets ask, high sets bid, askPrice sets
	 * highPrice and remark sets quoteTime.
	 */
	private void publishForInstrument(QuoteMessage msg, String instrument) {
        MarketData marketData = new MarketData();
        marketData.setInstrument(instrument);
        marketData.setAsk(msg.getLow());
        marketData.setAsk1(msg.getSettle());
        marketData.setAskVolume(msg.getAmount());
        marketData.setBid(msg.getHigh());
        marketData.setBid1(msg.getClose());
        marketData.setBidVolume(msg.getVolume());
        marketData.setClosePrice(msg.getPrevClose());
        marketData.setHighPrice(msg.getAskPrice());
        marketData.setInstrumentType(msg.getMessage());
        marketData.setLots(msg.getFlag());
        marketData.setLowPrice(msg.getLastPrice());
        marketData.setOpenPrice(msg.getBidPrice());
        marketData.setQuoteTime(msg.getRemark());
        marketData.setTradePrice(msg.getOpen());
        marketData.setTradeVolume(msg.getCount());
        marketData.setType(msg.getStatus());
        publishMarketData(marketData);
	}

	@Override
	public boolean isConnected() {
		return this.connector.isConnected();
	}
	
	/**
	 * Ignores args and the start result, using the relative directory JEDIv7QG-Station2.
	 */
	public static void launchStation(String[] args){
		JediQuoteGateway g = new JediQuoteGateway();
		g.start("JEDIv7QG-Station2");
	}
}
