/*
 * Shows account and fund reports in one reusable window, one report type and one date period at a
 * time. updateReport picks the report type and period, and resets the controls, header and title.
 * startQuery works out the date range, fills the header labels and shows a progress label, then
 * hands the query to a QueryThread. The fetched data is stored in reportResult. The type-specific
 * resetResultPanel_ methods then rebuild the report area from it and re-enable the query button.
 * Tables are built from Jasper XML templates on the classpath, or by AccountStreamTablePanel for
 * the account stream.
 */
package allone.ex01.client.util.jasper;

import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.Lang;
import allone.ex01.client.config.ReportTableCfg;
import allone.ex01.client.config.TableConfigNode;
import allone.ex01.client.frame.ClientConstants;
import allone.ex01.client.frame.component.JDatePicker;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.IOUtil;
import allone.ex01.client.util.JEDIUIUtil;
import allone.ex01.client.util.TimeUtil;
import allone.ex01.station.report.accountstream.AccountStreamTablePanel;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.io.InputStream;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.UserLogin;

import unnamed.ConfigManager;
import unnamed.TradeFacade;
import unnamed.FundAccountInfo;
import unnamed.FundCapitalInfo;
import unnamed.SubscriptionState;
import unnamed.TradeConfigCache;
import unnamed.AccountRegistry;

/**
 * One window per process, reached through getInstance; each query replaces the contents of
 * reportContainer.
 */
public class JasperReportDialog extends JFrame implements ClientConstants {
	private static final long serialVersionUID = -7800493986055525293L;

	public static final int QueryType_AccountSummary = 1;

	public static final int QueryType_FundAccountStream = 3;
	public static final int QueryType_FundAccountSummary = 4;

	/**
	 * Picks the fetch in queryReport, the title in setFrameTitle and whether the period controls
	 * are shown.
	 */
	int queryType = QueryType_AccountSummary;
	private JPanel reportContainer;

	/**
	 * Created lazily under initLock. Later callers get the same frame and its last state.
	 */
	private static JasperReportDialog instance;

	private static Object initLock = new Object();
	private AccountStreamTablePanel accountStreamPanel;

	/**
	 * The null check and the construction both happen while holding initLock, so two racing first
	 * calls still build only one frame.
	 */
	public static JasperReportDialog getInstance() {
		synchronized (initLock) {
			if (instance == null) {
				instance = new JasperReportDialog();
			}
		}
		return instance;
	}

	/**
	 * initComponent has to run first: layoutComponent adds periodLabel, conditionLabel and
	 * reportContainer, and Swing rejects adding a null component.
	 */
	private JasperReportDialog() {
		initComponent();
		layoutComponent();
		ImageIcon mainFrameTitleLogo = IconImageFactory
				.getImageIcon(ClientImage.Icon_MainFrameTitleLogo);
		if (mainFrameTitleLogo != null) {
			setIconImage(mainFrameTitleLogo.getImage());
		}
	}

	/**
	 * Delegates with showpanel set to true.
	 */
	public void updateReport(int periodType, int type) {
		updateReport(periodType, type, true);
	}

	public void updateReport(int periodType, int type, boolean showpanel) {
		// queryType is set before the controls and title are refreshed, because both depend on it.
		queryType = type;
		// The combo is not editable, so a periodType outside the four QueryPeriod_ values leaves
		// the previous selection in place.
		periodBox.setSelectedItem(periodType);

		resetQueryCtrlPanel();
		reportContainer.removeAll();

		periodLabel.setText("");
		conditionLabel.setText("");
		setFrameTitle();
	}

	private void setFrameTitle() {
		String title = "";
		// Any other type leaves the title empty.
		switch (queryType) {
		case QueryType_AccountSummary:
			title = Lang.Menu_Account;
			break;
		case QueryType_FundAccountStream:
			title = Lang.FundAccountStream;
			break;
		case QueryType_FundAccountSummary:
			title = Lang.FundAccountSummary;
			break;
		}
		setTitle(title);
	}

	/**
	 * Turns the selected period into fromDate and endDate, taking the system trading day as the
	 * end. For example, trading day 2024-05-15 gives Day 15 to 15, Week 12 to 15 (the Sunday
	 * before) and Month 1 to 15. User-defined takes both dates from the pickers as they are. Parse
	 * errors from the trading-day string propagate to startQuery.
	 */
	private void fixQueryDate() throws ParseException {
		int periodType = (Integer) periodBox.getSelectedItem();
		String tradingDay = TradeConfigCache.getInstance().getSystemConfig().getTradeDay();
		switch (periodType) {
		case QueryPeriod_Day:
			fromDate = endDate = TimeUtil.parseDayStr(tradingDay);
			break;
		case QueryPeriod_Week: {
			endDate = TimeUtil.parseDayStr(tradingDay);
			Calendar cal = Calendar
					.getInstance(Configuration.getTimeZone());
			cal.setTime(endDate);
			// The week is taken to start on Sunday whatever the default locale says, so the
			// Sunday picked falls on or before the trading day.
			cal.setFirstDayOfWeek(Calendar.SUNDAY);
			cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
			fromDate = cal.getTime();
		}
			break;
		case QueryPeriod_Month: {
			endDate = TimeUtil.parseDayStr(tradingDay);
			Calendar cal = Calendar
					.getInstance(Configuration.getTimeZone());
			cal.setTime(endDate);
			// Moves back to the first day of the same month, keeping the year and month of the
			// trading day.
			cal.set(Calendar.DAY_OF_MONTH, 1);
			fromDate = cal.getTime();
		}
			break;
		case QueryPeriod_UserDefined:
			fromDate = beginDatePicker.getSelectedDate();
			endDate = endDatePicker.getSelectedDate();
			break;
		}
	}

	/**
	 * Last fetched result. resetResultPanel_AccountSummary casts it to SubscriptionState,
	 * resetResultPanel_FundAccountStream to FundAccountInfo and
	 * resetResultPanel_FundAccountSummary to FundCapitalInfo, so its type must match queryType.
	 */
	Object reportResult;
	private Date fromDate;
	private Date endDate;

	/**
	 * Any exception while fixing the dates, including a parse failure, shows the date-format error
	 * and starts nothing. In that case the button stays enabled and the old report stays on
	 * screen.
	 */
	final void startQuery() {
		try {
			fixQueryDate();
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(getContentPane(),
					Lang.Error_DateFormat, "", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// The button stays disabled until one of the resetResultPanel_ methods re-enables it in
		// its finally block.
		queryButton.setEnabled(false);
		// Has to follow fixQueryDate, since the header is formatted from the new fromDate and
		// endDate.
		updateQueryCondition();
		reportContainer.removeAll();
		reportContainer.add(createQueryProgressLabel());
		new QueryThread(this).start();
	}

	/**
	 * When true, the resetResultPanel_ methods leave reportContainer as it is (still showing the
	 * progress label) and only re-enable the button.
	 */
	boolean queryFlag = false;

	/**
	 * Stores the fetched data in reportResult. A queryType outside the three constants fetches
	 * nothing and leaves the previous result.
	 */
	final void queryReport() {
		switch (queryType) {
		case QueryType_AccountSummary:
			reportAccountSummary();
			break;
		case QueryType_FundAccountStream:
			reportFundAccountStream();
			break;
		case QueryType_FundAccountSummary:
			reportFundAccountSummary();
			break;
		}
	}

	private void reportFundAccountStream() {
		String from = TimeUtil.formatToDayTime(fromDate),
				to = TimeUtil.formatToDayTime(endDate);
		ReportTableCfg tableCfg = Configuration
				.getReportTableCfg("fundaccountstream");
		// Type list used when no "fundaccountstream" table config exists. A config that is present
		// but has an empty type yields an empty list instead.
		int[] types = new int[] { 1, 6 };
		if (tableCfg != null) {
			types = parseTableCfg_Type(tableCfg);
		}
		reportResult = TradeFacade.getInstance().getFundAccountReport(from, to,
				CommDataUtil.getDefaultAccount(), 0L, types);
	}

	/**
	 * Parses a comma-separated type string such as "1, 6" into {1, 6}, trimming each piece. A null
	 * or empty string gives an empty array. A piece that is not an integer throws
	 * NumberFormatException.
	 */
	private int[] parseTableCfg_Type(ReportTableCfg tableCfg) {
		int[] types = new int[0];
		if (tableCfg != null) {
			String typeProp = tableCfg.getType();
			if (typeProp != null && typeProp.length() > 0) {
				String[] typesProp = typeProp.split(",");
				types = new int[typesProp.length];
				for (int i = 0; i < typesProp.length; i++) {
					types[i] = Integer.parseInt(typesProp[i].trim());
				}
			}
		}
		return types;
	}

	/**
	 * Needs no dates, which is why isPeriodPanelVisible hides the period controls for this type.
	 */
	private void reportFundAccountSummary() {
		reportResult = TradeFacade.getInstance().getFundCapitalReport(
				CommDataUtil.getDefaultAccount());
	}

	/**
	 * Reads its type filter from the "accountstream" table config and sends an empty array when
	 * that config is missing.
	 */
	private void reportAccountSummary() {
		String from = TimeUtil.formatToDayTime(fromDate),
				to = TimeUtil.formatToDayTime(endDate);
		ReportTableCfg tableCfg = Configuration.getReportTableCfg("accountstream");
		int[] types = new int[0];
		if (tableCfg != null) {
			types = parseTableCfg_Type(tableCfg);
		}
		reportResult = TradeFacade.getInstance().getTradeReport(from, to,
				CommDataUtil.getDefaultAccount(), types);
	}

	final void resetResultPanel(Object reportResult) {
		// Uses invokeLater so the report area is rebuilt on the Swing event dispatch thread, not
		// on the thread that ran the query.
		SwingUtilities.invokeLater(new QueryTypeTask(this));
	}

	/**
	 * Rebuilds the report area from a SubscriptionState: the full report panel if logged in,
	 * otherwise the error label. A null reportResult throws inside the try, so the finally still
	 * re-enables the button.
	 */
	final void resetResultPanel_AccountSummary() {
		SubscriptionState result = (SubscriptionState) reportResult;
		try {
			if (queryFlag)
				return;
			reportContainer.removeAll();
			if (result.isLoggedIn()) {
				reportContainer.add(createResultPanel(result));
			} else {
				// The failure label goes into a BorderLayout so it fills and centres in the area.
				// The success path keeps whatever layout the container already has.
				reportContainer.setLayout(new BorderLayout());
				reportContainer.add(createQueryFailedLabel());
			}
		} finally {
			queryButton.setEnabled(true);
		}
		// Runs only after a real rebuild. The early return for queryFlag skips it.
		reportContainer.invalidate();
		reportContainer.repaint();
		reportContainer.doLayout();
		reportContainer.updateUI();
	}

	/**
	 * Same flow as the account summary, using FundAccountInfo.isReady to choose between the stream
	 * table and the error label.
	 */
	final void resetResultPanel_FundAccountStream() {
		FundAccountInfo result = (FundAccountInfo) reportResult;
		try {
			if (queryFlag)
				return;
			reportContainer.removeAll();
			if (result.isReady()) {
				reportContainer.add(createResultPanel(result));
			} else {
				reportContainer.setLayout(new BorderLayout());
				reportContainer.add(createQueryFailedLabel());
			}
		} finally {
			queryButton.setEnabled(true);
		}
		reportContainer.invalidate();
		reportContainer.repaint();
		reportContainer.doLayout();
		reportContainer.updateUI();
	}

	/**
	 * Same flow again for FundCapitalInfo.
	 */
	final void resetResultPanel_FundAccountSummary() {
		FundCapitalInfo result = (FundCapitalInfo) reportResult;
		try {
			if (queryFlag)
				return;
			reportContainer.removeAll();
			if (result.isReady()) {
				reportContainer.add(createResultPanel(result));
			} else {
				reportContainer.setLayout(new BorderLayout());
				reportContainer.add(createQueryFailedLabel());
			}
		} finally {
			queryButton.setEnabled(true);
		}
		reportContainer.invalidate();
		reportContainer.repaint();
		reportContainer.doLayout();
		reportContainer.updateUI();
	}

	private Date getFromDate() {
		return fromDate;
	}

	private Date getEndDate() {
		return endDate;
	}

	/**
	 * Setting the first flag selects the AccountSummary template and the list and extras entries
	 * keyed 1.
	 */
	private JPanel createAccSummaryPanel() {
		return createQueryResultPanel(true, false, false, false, false, false);
	}

	private JLabel createQueryProgressLabel() {
		JLabel lblQueryProgress = new JLabel(Lang.CommLabel_Query + "...",
				JLabel.CENTER);
		lblQueryProgress.setFont(ClientFont.Font_QueryProgress);
		return lblQueryProgress;
	}

	private JLabel createQueryFailedLabel() {
		JLabel lblQueryFailed = new JLabel(Lang.Error_Default, JLabel.CENTER);
		lblQueryFailed.setFont(ClientFont.Font_QueryFailed);
		return lblQueryFailed;
	}

	private JPanel createAccStreamPanel() {
		return createQueryResultPanel(false, false, true, false, false, false);
	}

	private JPanel createClosedPosPanel() {
		return createQueryResultPanel(false, false, false, true, false, false);
	}

	private JPanel createOpenPosPanel() {
		return createQueryResultPanel(false, false, false, false, true, false);
	}

	private JPanel createOpenOrderPanel() {
		return createQueryResultPanel(false, false, false, false, false, true);
	}

	/**
	 * Only the first true flag counts, checked in the order written. Completed order maps to key
	 * 1, account stream to 5, closed positions to 3, open positions to 4 and open order to 6. Both
	 * the row list and the extras map are taken from reportResult under that key. Returns null
	 * when the result is missing, not logged in, or anything throws; the template stream is closed
	 * in every case.
	 */
	private JPanel createQueryResultPanel(boolean isCompletedOrder,
			boolean isAdvancedOrder, boolean isAccountStream,
			boolean isClosedPos, boolean isOpenPos, boolean isOpenOrder) {
		try {
			InputStream jasperIS = null;
			JasperBeanWrapper rowWrapper = null;
			int type = 0;
			try {
				if (isCompletedOrder) {
					type = 1;
					TableConfigNode tblCfg = Configuration
							.getTableConfig("accountsummary");
					// The full template is used when there is no table config or its type equals
					// "Normal" in any case. Any other type picks the _Simple template.
					boolean isFull = ((tblCfg == null || tblCfg.getType()
							.equalsIgnoreCase("Normal")));
					jasperIS = getClass().getClassLoader().getResourceAsStream(
							isFull ? "AccountSummary.xml"
									: "AccountSummary_Simple.xml");
					rowWrapper = new AccountSummaryWrapper();
					// sheetName is set before the table is built because getQueryConditions,
					// passed into the table, reads it.
					sheetName.setText(Lang.ReportTabbedTitle_AccountSummary);
				} else if (isAccountStream) {
					type = 5;
					jasperIS = getClass().getClassLoader().getResourceAsStream(
							"AccountStream.xml");
					rowWrapper = new AccountStreamWrapper();
					sheetName.setText(Lang.ReportTabbedTitle_AccountStream);
				} else if (isClosedPos) {
					type = 3;
					
					TableConfigNode tblCfg = Configuration
							.getTableConfig("closedposition");
					boolean isFull = ((tblCfg == null || tblCfg.getType()
							.equalsIgnoreCase("Normal")));
					
					jasperIS = getClass().getClassLoader().getResourceAsStream(
							isFull ? "ClosedPosition.xml"
									: "ClosedPosition_Simple.xml");
					rowWrapper = new ClosePositionWrapper();
					sheetName.setText(Lang.ReportPanelLabel_ClosePosition);
				} else if (isOpenPos) {
					type = 4;
					
					TableConfigNode tblCfg = Configuration
							.getTableConfig("openposition");
					
					boolean isFull = ((tblCfg == null || tblCfg.getType()
							.equalsIgnoreCase("Normal")));
					
					jasperIS = getClass().getClassLoader().getResourceAsStream(
							isFull ? "OpenPosition.xml"
									: "OpenPosition_Simple.xml");
					rowWrapper = new OpenPositionWrapper();
					sheetName.setText(Lang.ReportPanelLabel_OpenPosition);
				} else if (isOpenOrder) {
					type = 6;
					jasperIS = getClass().getClassLoader().getResourceAsStream(
							"OpenOrder.xml");
					rowWrapper = new OpenOrderWrapper();
					sheetName.setText(Lang.ReportPanelLabel_OrdersReport);
				}

				// If no flag is set, type stays 0 and jasperIS stays null, so the lookup below
				// uses key 0.
				SubscriptionState result = (SubscriptionState) reportResult;
				if (result != null && result.isLoggedIn()) {
					return JasperUtil.createJasperTablePanel(
							JasperTemplateParser
									.parseJasperTemplate(IOUtil
											.readTextFromIS(jasperIS)),
							(List<?>) result.getListsByType().get(type),
							rowWrapper, (Map<String, Object>) result
									.getExtras().get(type),
							getQueryConditions());
				} else {
					System.out.println("RESULT:NULL");
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (jasperIS != null)
						jasperIS.close();
				} catch (Exception e) {
				}
				jasperIS = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Always three entries, in this order: period line, user line, current sheet title.
	 */
	public String[] getQueryConditions() {
		return new String[] { periodLabel.getText(), conditionLabel.getText(),
				sheetName.getText() };
	}

	/**
	 * A result that is not ready gives an empty BorderLayout panel. A ready one gives the
	 * FundAccStream.xml table with the streams as rows and no row wrapper. A template or table
	 * error is printed and leaves the panel empty.
	 */
	private JPanel createResultPanel(FundAccountInfo result) {
		JPanel resultPanel = new JPanel();
		if (!result.isReady()) {

			resultPanel.setLayout(new BorderLayout());
		} else {
			resultPanel.setLayout(new JideBoxLayout(resultPanel,
					JideBoxLayout.Y_AXIS, 7));
			InputStream jasperTemplateIn = getClass()
					.getClassLoader()
					.getResourceAsStream("FundAccStream.xml");
			if (result != null && result.isReady()) {
				try {
					resultPanel
							.add(JasperUtil.createJasperTablePanel(
									JasperTemplateParser
											.parseJasperTemplate(IOUtil
													.readTextFromIS(jasperTemplateIn)),
									Arrays.asList(result.getStreams()), null,
									result.getExtras(), getQueryConditions()),
									JideBoxLayout.FIX);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return resultPanel;
	}

	/**
	 * Same as the stream panel, using FundAccSummary.xml with the capital details as rows.
	 */
	private JPanel createResultPanel(FundCapitalInfo result) {
		JPanel resultPanel = new JPanel();
		if (!result.isReady()) {

			resultPanel.setLayout(new BorderLayout());
		} else {
			resultPanel.setLayout(new JideBoxLayout(resultPanel,
					JideBoxLayout.Y_AXIS, 7));

			InputStream jasperTemplateIn = getClass()
					.getClassLoader()
					.getResourceAsStream("FundAccSummary.xml");
			if (result != null && result.isReady()) {
				try {
					resultPanel
							.add(JasperUtil.createJasperTablePanel(
									JasperTemplateParser
											.parseJasperTemplate(IOUtil
													.readTextFromIS(jasperTemplateIn)),
									Arrays.asList(result.getDetails()), null,
									result.getExtras(), getQueryConditions()),
									JideBoxLayout.FIX);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return resultPanel;
	}

	/**
	 * Stacks five titled sections in a vertical box with a gap of 7. Each section before the last
	 * overwrites sheetName just before its own table is built, so each table gets its own title in
	 * the query conditions.
	 */
	private JPanel createResultPanel(SubscriptionState result) {
		JPanel resultPanel = new JPanel();
		if (!result.isLoggedIn()) {

			resultPanel.setLayout(new BorderLayout());
		} else {
			resultPanel.setLayout(new JideBoxLayout(resultPanel,
					JideBoxLayout.Y_AXIS, 7));
			resultPanel.add(createTableContainer(
					Lang.ReportTabbedTitle_AccountSummary,
					createAccSummaryPanel()), JideBoxLayout.FIX);
			resultPanel
					.add(createTableContainer(
							Lang.ReportPanelLabel_ClosePosition,
							createClosedPosPanel()), JideBoxLayout.FIX);
			resultPanel
					.add(createTableContainer(
							Lang.ReportPanelLabel_OpenPosition,
							createOpenPosPanel()), JideBoxLayout.FIX);
			resultPanel.add(
					createTableContainer(Lang.ReportPanelLabel_OrdersReport,
							createOpenOrderPanel()), JideBoxLayout.FIX);

			// The account stream section is built by AccountStreamTablePanel from list key 5, not
			// from a Jasper template.
			resultPanel.add(
					createTableContainer(
							Lang.ReportTabbedTitle_AccountStream,
							createAccountStreamPanel()), JideBoxLayout.FIX);
		}
		return resultPanel;
	}

	/**
	 * Replaces accountStreamPanel with a new panel on each call. Returns null when not logged in,
	 * so the section shows only its title.
	 */
	private JPanel createAccountStreamPanel() {
		accountStreamPanel = new AccountStreamTablePanel();
		SubscriptionState result = (SubscriptionState) reportResult;
		if (result != null && result.isLoggedIn()) {
			List<?> orders = (List<?>) result.getListsByType().get(5);
			accountStreamPanel.updateAccountStreamData(orders);
			return accountStreamPanel;
		} else {
			System.out.println("RESULT:NULL");
		}
		return null;
	}

	/**
	 * Title label at the top with a gap of 3 and the table in the centre. A null table leaves just
	 * the title.
	 */
	private JPanel createTableContainer(String tbTitle, JPanel tbPanel) {
		JPanel tbContainerPanel = new JPanel(new BorderLayout(0, 3));
		JLabel titleLabel = new JLabel(tbTitle, JLabel.CENTER);
		titleLabel.setFont(ClientFont.Font_ReportTableTitle);
		tbContainerPanel.add(titleLabel, BorderLayout.NORTH);
		if (tbPanel != null)
			tbContainerPanel.add(tbPanel);
		return tbContainerPanel;
	}

	private void initComponent() {
		periodLabel = new JLabel();
		periodLabel.setHorizontalAlignment(JLabel.CENTER);
		periodLabel.setFont(ClientFont.Font_ReportHeader);
		conditionLabel = new JLabel();
		conditionLabel.setHorizontalAlignment(JLabel.CENTER);
		conditionLabel.setFont(ClientFont.Font_ReportHeader);

		reportContainer = new JPanel(new BorderLayout());
	}

	/**
	 * Needs fromDate and endDate already set, and a login record registered for the configured
	 * user name, since the real name is read from it.
	 */
	private void updateQueryCondition() {
		Date beginTime = getFromDate();
		Date endTime = getEndDate();
		String beginTimeStr = TimeUtil.formatToDayTime(beginTime);
		String endTimeStr = TimeUtil.formatToDayTime(endTime);
		UserLogin userLoginInfo = AccountRegistry.getInstance()
				.getLogin(ConfigManager.getUserName());
		String userName = Lang.CommLabel_RealName + userLoginInfo.getRealName()
				+ "             " + Lang.CommLabel_UserName
				+ ConfigManager.getUserName();
		periodLabel.setText(Lang.CommLabel_From + " " + beginTimeStr + " "
				+ Lang.CommLabel_To + " " + endTimeStr);
		conditionLabel.setText(userName);
	}

	private JLabel sheetName;

	/**
	 * Query controls go on top, and the header plus report area go in one scroll pane below.
	 * Default size is 800x600 and the default title is the account menu title, centred on the
	 * owner.
	 */
	private void layoutComponent() {
		sheetName = new JLabel();
		JPanel rootPanel = new JPanel(new BorderLayout(0, 8));

		rootPanel.add(createQueryCtrlPanel(), BorderLayout.NORTH);
		JPanel containerPanel = new JPanel(new BorderLayout(0, 8));
		JPanel reportHeaderPanel = new JPanel(new BorderLayout(0, 3));

		reportHeaderPanel.add(periodLabel);
		reportHeaderPanel.add(conditionLabel, BorderLayout.SOUTH);

		containerPanel.add(reportHeaderPanel, BorderLayout.NORTH);
		containerPanel.add(reportContainer);

		rootPanel.add(new JScrollPane(containerPanel));
		rootPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		getContentPane().add(rootPanel);

		setSize(new Dimension(800, 600));
		setTitle(Lang.Menu_Account);
		JEDIUIUtil.locateOwnerCenter(this);
	}

	private JLabel periodLabel;
	private JLabel conditionLabel;

	/**
	 * These ints are the items of periodBox. The renderer turns them into localized names.
	 */
	public static final int QueryPeriod_Day = 1;
	public static final int QueryPeriod_Week = 2;
	public static final int QueryPeriod_Month = 3;
	public static final int QueryPeriod_UserDefined = 4;
	private JButton queryButton;
	private JPanel queryPeriodPanel;
	private JComboBox<Integer> periodBox;
	private JDatePicker beginDatePicker;
	private JDatePicker endDatePicker;

	private JPanel userDefinedPeriodPanel;

	/**
	 * Also fills periodBox, userDefinedPeriodPanel, the date pickers and queryButton, which later
	 * methods use.
	 */
	private JPanel createQueryCtrlPanel() {
		JPanel queryCtrlPanel = new JPanel();
		queryPeriodPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 3, 0));

		queryCtrlPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 2));
		queryPeriodPanel.add(new JLabel(Lang.TimeSelect));

		userDefinedPeriodPanel = createUserDefinedPeriodPanel();
		initPeriodBox();

		queryPeriodPanel.add(periodBox);
		queryPeriodPanel.add(userDefinedPeriodPanel);
		queryButton = new JButton(Lang.CommLabel_Query);

		queryButton.addActionListener(new StartQueryListener(this));

		queryCtrlPanel.add(queryPeriodPanel);
		queryCtrlPanel.add(queryButton);
		return queryCtrlPanel;
	}

	/**
	 * Only the fund account summary hides the period controls.
	 */
	private boolean isPeriodPanelVisible() {
		return queryType != QueryType_FundAccountSummary;
	}

	private void initPeriodBox() {
		periodBox = new JComboBox<Integer>();
		periodBox.addItem(QueryPeriod_Day);
		periodBox.addItem(QueryPeriod_Week);
		periodBox.addItem(QueryPeriod_Month);
		periodBox.addItem(QueryPeriod_UserDefined);

		// Shows each period constant as its localized name. Any other value shows empty text.
		periodBox.setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list,
					Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				JLabel rendererCompoent = (JLabel) super
						.getListCellRendererComponent(list, value, index,
								isSelected, cellHasFocus);
				String text = "";
				switch ((Integer) value) {
				case QueryPeriod_Day:
					text = Lang.Period_Day;
					break;
				case QueryPeriod_Week:
					text = Lang.Period_Week;
					break;
				case QueryPeriod_Month:
					text = Lang.Period_Month;
					break;
				case QueryPeriod_UserDefined:
					text = Lang.Period_UserDefined;
					break;
				}
				rendererCompoent.setText(text);
				return rendererCompoent;
			}
		});
		// Sizes the combo from the rendered user-defined label, not from the longest item.
		periodBox.setPrototypeDisplayValue(QueryPeriod_UserDefined);
		periodBox.addItemListener(new QueryCtrlListener(this));
	}

	/**
	 * The date pickers are visible only for the user-defined period. The whole period row and the
	 * header period line are hidden for the fund account summary.
	 */
	final void resetQueryCtrlPanel() {
		userDefinedPeriodPanel.setVisible(isUserDefinedPeriodEnabled());
		queryPeriodPanel.setVisible(isPeriodPanelVisible());
		periodLabel.setVisible(isPeriodPanelVisible());
	}

	/**
	 * Compares as Integer objects through equals, so the boxed selection matches the constant by
	 * value.
	 */
	private boolean isUserDefinedPeriodEnabled() {
		return (periodBox.getSelectedItem().equals(QueryPeriod_UserDefined));
	}

	private JPanel createUserDefinedPeriodPanel() {
		beginDatePicker = new JDatePicker(1);
		// Sizes each picker to fit ten characters, whatever date text it holds.
		beginDatePicker.setPrototypeDisplayValue("AAAAAAAAAA");
		endDatePicker = new JDatePicker(1);
		endDatePicker.setPrototypeDisplayValue("AAAAAAAAAA");

		JPanel userDefinedPeriodPanel = new JPanel(new FlowLayout(
				FlowLayout.LEFT, 3, 0));
		userDefinedPeriodPanel.setOpaque(false);
		userDefinedPeriodPanel.add(new JLabel(Lang.CommLabel_From));
		userDefinedPeriodPanel.add(beginDatePicker);
		userDefinedPeriodPanel.add(new JLabel(Lang.CommLabel_To));
		userDefinedPeriodPanel.add(endDatePicker);
		return userDefinedPeriodPanel;
	}
}
