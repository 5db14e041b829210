/*
 * Maps integer action codes to Swing actions that all act on one CanvasAreaContainer. createAction
 * switches on the code. Most codes build a fresh WrtcAction on every call, while the indent,
 * cross-line, RSI, gridding and nail codes are built once and then handed back from fields, so
 * every caller shares that object. Each action receives this factory and reaches the container
 * through its package-private canvasContainer field when clicked. Codes without a case give null,
 * and the static createSettingGuidesAction stands apart, needing no factory at all.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.GuidesPanel;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JDialog;

public class ActionFactory {
	/**
	 * The one container every action from this factory edits; actions read it through this field
	 * on each click rather than keeping their own copy, so it must be set before any action fires.
	 */
	CanvasAreaContainer canvasContainer;

	/**
	 * Shared instance for CHANGE_INDENT_ACTION; it and the four fields below stay null until their
	 * code is first requested, then live as long as the factory.
	 */
	private WrtcAction changeIndentAction;

	private WrtcAction changeNailAction;

	private WrtcAction griddingAction;

	/**
	 * Shared RSI action, built without the isToolAction flag, so the value passed with RSI_ACTION
	 * has no effect.
	 */
	private WrtcAction rsiAction;

	private WrtcAction crossLineAction;

	/**
	 * 各种Action
	 */
	public static final int ACTION_CODE_5 = 5;

	/**
	 * Neither this nor any other ACTION_CODE_ constant has a case in createAction, so requesting
	 * one returns null.
	 */
	public static final int ACTION_CODE_7 = 7;

	public static final int DEL_ACTION = 11;

	public static final int ACTION_CODE_13 = 13;

	public static final int TEXT_RECT_ACTION = 14;

	public static final int ACTION_CODE_15 = 15;

	public static final int TANGENT_ACTION = 17;

	public static final int DYPASS_ACTION = 18;

	public static final int GOLDEN_SECTION_ACTION = 19;

	public static final int ZOOM_OUT_ACTION = 20;

	public static final int ZOOM_IN_ACTION = 21;

	public static final int ACTION_CODE_22 = 22;

	public static final int ACTION_CODE_23 = 23;

	public static final int ACTION_CODE_24 = 24;

	public static final int ACTION_CODE_27 = 27;

	public static final int ACTION_CODE_28 = 28;

	public static final int ACTION_CODE_29 = 29;

	public static final int ACTION_CODE_30 = 30;

	public static final int ACTION_CODE_31 = 31;

	public static final int ACTION_CODE_32 = 32;

	public static final int ACTION_CODE_33 = 33;

	public static final int CHANGE_INDENT_ACTION = 34;

	public static final int CROSS_LINE_ACTION = 35;

	public static final int GRIDDING_ACTION = 36;

	public static final int ACTION_CODE_37 = 37;

	public static final int ACTION_CODE_38 = 38;

	public static final int RSI_ACTION = 39;

	public static final int HORIZONTAL_ACTION = 41;

	public static final int ORDINATE_ACTION = 42;

	public static final int ACTION_CODE_43 = 43;

	public static final int UP_PICTURE_ACTION = 44;

	public static final int DOWN_PICTURE_ACTION = 45;

	public static final int ONE_PICTURE_ACTION = 46;

	public static final int TWO_PICTURE_ACTION = 47;

	public static final int THREE_PICTURE_ACTION = 48;

	public static final int FOUR_PICTURE_ACTION = 49;

	public static final int ALERT_PICTURE_ACTION = 50;

	public static final int BACK_PICTURE_ACTION = 51;

	public static final int FORWARD_PICTURE_ACTION = 52;

	public static final int REFRESH_PICTURE_ACTION = 53;

	public static final int SELECT_PICTURE_ACTION = 54;

	public static final int STOP_PICTURE_ACTION = 55;

	public static final int FIBONACCI_LINE_ACTION = 56;

	public static final int REGRESSION_ACTION = 57;

	public static final int GANN_UP_ACTION = 58;

	public static final int GANN_DOWN_ACTION = 59;

	public static final int GOLDEN_ARCH_ACTION = 60;

	public static final int ANALYZE_ACTION = 61;

	public static final int ANALYZE_REGION_ACTION = 62;

	public static final int DEL_REGION_ACTION = 63;

	public static final int CHANGE_NAIL_ACTION = 64;

	public static final int DEL_ORDINATE_ACTION = 65;

	public static final int K_LINE_ACTION = 66;

	public static final int P_LINE_ACTION = 67;

	public static final int DEL_ALL_ACTION = 68;

	/**
	 * Builds a new menu action for a guides panel; each click builds a fresh settings dialog for
	 * the data line the panel's canvas holds at that moment, and shows it only if the builder
	 * returned one. The name is looked up once here, so a later language switch does not relabel
	 * it.
	 */
	public static Action createSettingGuidesAction(
			final GuidesPanel guidesPanel) {
		AbstractAction action = new AbstractAction() {
			public void actionPerformed(ActionEvent source) {
				JDialog dialog = null;
				// Fetching the data line at click time, not at creation, means the dialog follows
				// data-line changes made after this action was built.
				dialog = DataLineCfgPanel.createDataLineCfgDialog(guidesPanel
						.getGuidesCanvas().getDataLine());
				if (dialog != null) {
					dialog.setVisible(true);
				}
			}
		};
		action.putValue(Action.NAME, WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_SettingGuides));
		return action;
	}

	/**
	 * Stores the container as given; apart from DelAction, which tests it for null, the actions
	 * call it without a check, so it must be non-null before they are clicked.
	 */
	public ActionFactory(CanvasAreaContainer canvasContainer) {
		super();
		this.canvasContainer = canvasContainer;
	}

	/**
	 * 根据actionCode创建相应的Action
	 */
	public WrtcAction createAction(int actionCode, boolean isToolAction,
			boolean isSelect) {
		// isToolAction goes to every constructor that takes it; where a constructor reads it, true
		// means icon only and false adds a localized NAME. isSelect reaches only AnalyzeAction.
		WrtcAction action = null;
		switch (actionCode) {
		case DEL_ACTION:
			action = new DelAction(this, isToolAction);
			break;
		case TEXT_RECT_ACTION:
			action = new TextRectAction(this, isToolAction);
			break;
		case TANGENT_ACTION:
			action = new TangentAction(this, isToolAction);
			break;
		case DYPASS_ACTION:
			action = new DypassAction(this, isToolAction);
			break;
		case GOLDEN_ARCH_ACTION:
			action = new GoldenArchAction(this, isToolAction);
			break;
		case GOLDEN_SECTION_ACTION:
			action = new GoldenSectionAction(this, isToolAction);
			break;
		case ZOOM_OUT_ACTION:
			action = new ZoomOutAction(this, isToolAction);
			break;
		case ZOOM_IN_ACTION:
			action = new ZoomInAction(this, isToolAction);
			break;
		case HORIZONTAL_ACTION:
			action = new HorizontalAction(this, isToolAction);
			break;
		case ORDINATE_ACTION:
			action = new OrdinateAction(this, isToolAction);
			break;
		case DEL_ORDINATE_ACTION:
			action = new DelOrdinateAction(this, isToolAction);
			break;
		case UP_PICTURE_ACTION:
			action = new UpPicture_ACTION(this, isToolAction);
			break;
		case DOWN_PICTURE_ACTION:
			action = new DownPicture_ACTION(this, isToolAction);
			break;
		case ONE_PICTURE_ACTION:
			action = new OnePicture_ACTION(this, isToolAction);
			break;
		case TWO_PICTURE_ACTION:
			action = new TwoPicture_action(this, isToolAction);
			break;
		case THREE_PICTURE_ACTION:
			action = new ThreePicture_action(this, isToolAction);
			break;
		case FOUR_PICTURE_ACTION:
			action = new FourPicture_ACTION(this, isToolAction);
			break;
		case ALERT_PICTURE_ACTION:
			action = new AlertPicture_ACTION(this, isToolAction);
			break;
		case BACK_PICTURE_ACTION:
			action = new BackPicture_ACTION(this, isToolAction);
			break;
		case FORWARD_PICTURE_ACTION:
			action = new ForwardPicture_ACTION(this, isToolAction);
			break;
		case REFRESH_PICTURE_ACTION:
			action = new RefreshPicture_ACTION(this, isToolAction);
			break;
		case STOP_PICTURE_ACTION:
			action = new StopPicture_ACTION(this, isToolAction);
			break;
		case SELECT_PICTURE_ACTION:
			action = new SelectPicture_ACTION(this, isToolAction);
			break;
		case FIBONACCI_LINE_ACTION:
			action = new FibonacciLineAction(this, isToolAction);
			break;
		case REGRESSION_ACTION:
			action = new RegressionAction(this, isToolAction);
			break;
		case GANN_UP_ACTION:
			action = new GannUpAction(this, isToolAction);
			break;
		case GANN_DOWN_ACTION:
			action = new GannDownAction(this, isToolAction);
			break;
		case ANALYZE_ACTION:
			// The only case that forwards isSelect: false makes the action add a trend line, true
			// makes it delete the trend panel with the same guide ID.
			action = new AnalyzeAction(this, isToolAction, isSelect);
			break;
		case ANALYZE_REGION_ACTION:
			action = new AnalyzeRegionAction(this, isToolAction);
			break;
		case K_LINE_ACTION:
			action = new KLineAction(this, isToolAction);
			break;
		case P_LINE_ACTION:
			action = new PLineAction(this, isToolAction);
			break;
		// Cached cases return at once instead of breaking. Only the first request's isToolAction
		// is used: after createAction(34, true, false), a later createAction(34, false, false)
		// gets the same icon-only instance back, without a NAME.
		case CHANGE_INDENT_ACTION: {
			if (changeIndentAction == null) {
				changeIndentAction = new ChangIndentAction(this, isToolAction);
			}
			return changeIndentAction;
		}
		case CROSS_LINE_ACTION: {
			if (crossLineAction == null) {
				crossLineAction = new CrossLineAction(this, isToolAction);
			}
			return crossLineAction;
		}
		case RSI_ACTION: {
			if (rsiAction == null) {
				rsiAction = new RSIAction(this);
			}
			return rsiAction;
		}
		case GRIDDING_ACTION: {
			if (griddingAction == null) {
				griddingAction = new GriddingAction(this, isToolAction);
			}
			return griddingAction;
		}
		case CHANGE_NAIL_ACTION: {
			if (changeNailAction == null) {
				changeNailAction = new ChangeNailAction(this, isToolAction);
			}
			return changeNailAction;
		}
		case DEL_REGION_ACTION:
			action = new DelRegionAction(this, isToolAction);
			break;
		case DEL_ALL_ACTION:
			action = new DelAllAction(this, isToolAction);
			break;
		// Unknown codes, such as 40 or any ACTION_CODE_ value, leave action null, so callers must
		// test the result.
		default:
			break;
		}
		return action;
	}

	/**
	 * Each call returns a new action; the cycle picks its icon and is kept for the click.
	 */
	public TimeSelectAction createTimeSelectAction(int cycle) {
		TimeSelectAction action = new TimeSelectAction(this, cycle);
		return action;
	}

	/**
	 * Returns a plain AbstractAction, not a WrtcAction; lineType must be non-null, because the
	 * constructor calls equals on it.
	 */
	public ChartSelectAction createChartSelectAction(String lineType) {
		ChartSelectAction action = new ChartSelectAction(this, lineType);
		return action;
	}

}
