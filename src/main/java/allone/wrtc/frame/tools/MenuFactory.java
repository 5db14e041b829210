/*
 * Builds the Swing popup menus for a canvas container, choosing the menu from the container's
 * selected panel and, for charts, from the selected shape, region doc, ordinate doc or price line.
 * Each public create method reads the selected panel, passes chart panels to a private builder and
 * returns null when there is no canvas, no chart canvas or nothing selected; guides panels go to
 * emptyGuidesMenu, which returns null. Most items wrap a fresh WrtcAction from one ActionFactory
 * built over the same canvas and carry a tooltip looked up through WrtcLangCaptain. The indent,
 * cross and grid check items are kept in fields, so the state listeners registered on the canvas
 * can later retick whichever item was built last.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.datastore.guides.GuideStore;
import allone.wrtc.frame.CanvasSession;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.CanvasPanel;
import allone.wrtc.frame.canvas.ChartPanel;
import allone.wrtc.frame.canvas.GuidesPanel;
import allone.wrtc.frame.canvas.chart.ChartDataModel;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.canvas.component.BaseCanvasComponent;
import allone.wrtc.frame.canvas.component.CycleMenu;
import allone.wrtc.frame.canvas.component.GuidesMenu;
import allone.wrtc.frame.canvas.config.GlobeParamSet;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.OrdinateConfigurPanel;
import allone.wrtc.frame.canvas.doc.OrdinateDoc;
import allone.wrtc.frame.canvas.doc.OrdinateDocManager;
import allone.wrtc.frame.canvas.doc.RegionConfigurPanel;
import allone.wrtc.frame.canvas.doc.RegionDoc;
import allone.wrtc.frame.canvas.doc.RegionDocManager;
import allone.wrtc.frame.canvas.guides.GuidesPanel2;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.news.PriceLineCanvas;
import allone.wrtc.frame.comm.NamedItem;
import allone.wrtc.gui.util.GuiProviderPool;
import allone.wrtc.template.TemplateCaptain;
import allone.wrtc.template.TemplateInfoNode;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class MenuFactory {

	 /**
	  * The container whose selected panel drives every create method; TemplateItemListener also
	  * reads it to reset the active template.
	  */
	 CanvasAreaContainer canvas;
	 /**
	  * Latest indent check item, or null until indentItem() first runs; that null doubles as the
	  * flag that the canvas listener is not yet registered.
	  */
	 JMenuItem indentItem;
	 /**
	  * Latest grid check item; like indentItem, null means the grid state listener is not yet
	  * registered.
	  */
	 JMenuItem gridItem;
	 /**
	  * Latest cross-line check item; CrossStateListener reads this field when an event arrives, so
	  * it always updates the most recent build.
	  */
	 JMenuItem crossItem;
	
 	/**
 	 * Made once from the same canvas, so every action in every menu from this factory targets that
 	 * container.
 	 */
 	private ActionFactory actionFactory;

	public MenuFactory(CanvasAreaContainer canvas) {
		this.canvas = canvas;
		actionFactory = new ActionFactory(canvas);
	}

	/**
	 * Each item builder makes a new item and a new action on every call, so a rebuilt menu never
	 * shares items with an earlier one; every call here passes false for both createAction flags.
	 */
	private JMenuItem zoomInItem() {
		JMenuItem zoomInItem = new JMenuItem();
		WrtcAction action = actionFactory.createAction(ActionFactory.ZOOM_IN_ACTION, false,
				false);
		zoomInItem.setAction(action);

		zoomInItem.setToolTipText(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_ZoomIn));
		return zoomInItem;
	}

	private JMenuItem zoomOutItem() {
		JMenuItem zoomOutItem = new JMenuItem();
		WrtcAction action = actionFactory.createAction(ActionFactory.ZOOM_OUT_ACTION, false,
				false);
		zoomOutItem.setAction(action);

		zoomOutItem.setToolTipText(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_ZoomOut));
		return zoomOutItem;
	}

	private JMenuItem kLineItem() {
		JMenuItem kLineItem = new JMenuItem();
		WrtcAction action = actionFactory.createAction(ActionFactory.K_LINE_ACTION, false,
				false);
		kLineItem.setAction(action);

		kLineItem.setToolTipText(WrtcLangCaptain
				.getLangItem(WrtcLang.KDJDataName_KLine));
		return kLineItem;
	}

	private JMenuItem pLineItem() {
		JMenuItem pLineItem = new JMenuItem();
		WrtcAction action = actionFactory.createAction(ActionFactory.P_LINE_ACTION, false,
				false);
		pLineItem.setAction(action);

		pLineItem.setToolTipText(WrtcLangCaptain
				.getLangItem(WrtcLang.KDJDataName_PLine));
		return pLineItem;
	}

	/**
	 * Bound to DEL_ALL_ACTION for the chart context menu; the three delete builders below use
	 * single-target actions but show the same delete tooltip.
	 */
	private JMenuItem removeItem() {
		JMenuItem removeItem = new JMenuItem();
		WrtcAction action = actionFactory.createAction(ActionFactory.DEL_ALL_ACTION, false,
				false);
		removeItem.setAction(action);
		removeItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Delete));

		return removeItem;
	}

	private JMenuItem deleteItem() {
		JMenuItem removeItem = new JMenuItem();
		WrtcAction action = actionFactory.createAction(ActionFactory.DEL_ACTION, false,
				false);
		removeItem.setAction(action);
		removeItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Delete));

		return removeItem;
	}

	private JMenuItem deleteSeriesItem() {
		JMenuItem removeItem = new JMenuItem();
		WrtcAction action = actionFactory.createAction(ActionFactory.DEL_REGION_ACTION, false,
				false);
		removeItem.setAction(action);
		removeItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Delete));

		return removeItem;
	}

	private JMenuItem deleteOrdinateItem() {
		JMenuItem removeItem = new JMenuItem();
		WrtcAction action = actionFactory.createAction(ActionFactory.DEL_ORDINATE_ACTION, false,
				false);
		removeItem.setAction(action);
		removeItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Delete));

		return removeItem;
	}

	/**
	 * Registers the listener only on the first build, while the field is still null; later builds
	 * replace the item and the existing listener follows, because it reads menu.indentItem when it
	 * fires.
	 */
	private JMenuItem indentItem() {
		if (indentItem == null) {
			IndentStateListener indentStateListener = new IndentStateListener(this);
			canvas.addIndentStateListener(indentStateListener);
		}
		// Assigning the field only after the null test matters; assigning first would leave the
		// field non-null and the listener would never be registered.
		indentItem = new JCheckBoxMenuItem();
		indentItem.setFocusPainted(false);
		indentItem.setMargin(new Insets(0, 0, 0, 0));

		WrtcAction action = actionFactory.createAction(ActionFactory.CHANGE_INDENT_ACTION, false,
				false);
		indentItem.setAction(action);
		indentItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Indent));
		// Ticked from the canvas's current indent state, so a reopened menu shows the live setting
		// and not the state from when it was last built.
		indentItem.setSelected(canvas.isSetIndent());

		return indentItem;
	}

	/**
	 * Same scheme as indentItem: one CrossStateListener per factory, registered on the first
	 * build, with the tick taken from isDrawCrossing each time.
	 */
	private JMenuItem crossLineItem() {
		if (crossItem == null) {
			CrossStateListener crossStateListener = new CrossStateListener(this);
			canvas.addCrossStateListener(crossStateListener);
		}
		crossItem = new JCheckBoxMenuItem();
		crossItem.setFocusPainted(false);
		crossItem.setMargin(new Insets(0, 0, 0, 0));
		WrtcAction action = actionFactory.createAction(ActionFactory.CROSS_LINE_ACTION, false,
				false);
		crossItem.setAction(action);
		crossItem.setToolTipText(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_CrossLine));
		crossItem.setSelected(canvas.isDrawCrossing());
		return crossItem;
	}

	/**
	 * Drawing-tool items from here on clear their margin and focus painting, like the check items
	 * but unlike the zoom, line-type and delete items.
	 */
	private JMenuItem goldenItem() {
		JMenuItem goldenItem = new JMenuItem();
		goldenItem.setFocusPainted(false);
		goldenItem.setMargin(new Insets(0, 0, 0, 0));
		WrtcAction action = actionFactory.createAction(ActionFactory.GOLDEN_SECTION_ACTION, false,
				false);
		goldenItem.setAction(action);
		goldenItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Golden));

		return goldenItem;

	}

	private JMenuItem fibonacciItem() {
		JMenuItem fibItem = new JMenuItem();
		fibItem.setFocusPainted(false);
		fibItem.setMargin(new Insets(0, 0, 0, 0));
		WrtcAction action = actionFactory.createAction(ActionFactory.FIBONACCI_LINE_ACTION, false,
				false);
		fibItem.setAction(action);
		fibItem.setToolTipText(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_Fibonacci));
		return fibItem;
	}

	private JMenuItem dypassItem() {
		JMenuItem dypassItem = new JMenuItem();
		dypassItem.setFocusPainted(false);
		dypassItem.setMargin(new Insets(0, 0, 0, 0));
		WrtcAction action = actionFactory.createAction(ActionFactory.DYPASS_ACTION, false,
				false);
		dypassItem.setAction(action);
		dypassItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Dypass));
		return dypassItem;
	}

	private JMenuItem tangentItem() {
		JMenuItem tangentItem = new JMenuItem();
		tangentItem.setFocusPainted(false);
		tangentItem.setMargin(new Insets(0, 0, 0, 0));
		WrtcAction action = actionFactory.createAction(ActionFactory.TANGENT_ACTION, false,
				false);
		tangentItem.setAction(action);
		tangentItem.setToolTipText(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_TangentLine));
		return tangentItem;
	}

	private JMenuItem regressionItem() {
		JMenuItem regressionItem = new JMenuItem();
		regressionItem.setFocusPainted(false);
		regressionItem.setMargin(new Insets(0, 0, 0, 0));
		WrtcAction action = actionFactory.createAction(ActionFactory.REGRESSION_ACTION, false,
				false);
		regressionItem.setAction(action);
		regressionItem.setToolTipText(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_RegressionLine));
		return regressionItem;
	}

	private JMenuItem goldenArchItem() {
		JMenuItem goldenArchItem = new JMenuItem();
		goldenArchItem.setFocusPainted(false);
		goldenArchItem.setMargin(new Insets(0, 0, 0, 0));
		WrtcAction action = actionFactory.createAction(ActionFactory.GOLDEN_ARCH_ACTION, false,
				false);
		goldenArchItem.setAction(action);
		goldenArchItem.setToolTipText(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_GoldenArchLine));
		return goldenArchItem;
	}

	private JMenuItem gannUpItem() {
		JMenuItem gannUpItem = new JMenuItem();
		gannUpItem.setFocusPainted(false);
		gannUpItem.setMargin(new Insets(0, 0, 0, 0));
		WrtcAction action = actionFactory.createAction(ActionFactory.GANN_UP_ACTION, false,
				false);
		gannUpItem.setAction(action);
		gannUpItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GannLineUP));
		return gannUpItem;
	}

	private JMenuItem analyzeRegionItem() {
		JMenuItem regionItem = new JMenuItem();
		regionItem.setFocusPainted(false);
		regionItem.setMargin(new Insets(0, 0, 0, 0));
		WrtcAction action = actionFactory.createAction(ActionFactory.ANALYZE_REGION_ACTION, false,
				false);
		regionItem.setAction(action);
		regionItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_AnalyzeRegion));
		return regionItem;
	}

	private JMenuItem gannDownItem() {
		JMenuItem gannDownItem = new JMenuItem();
		gannDownItem.setFocusPainted(false);
		gannDownItem.setMargin(new Insets(0, 0, 0, 0));
		WrtcAction action = actionFactory.createAction(ActionFactory.GANN_DOWN_ACTION, false,
				false);
		gannDownItem.setAction(action);
		gannDownItem.setToolTipText(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_GannLineDown));
		return gannDownItem;
	}

	private JMenuItem horizontalItem() {
		JMenuItem horizontalItem = new JMenuItem();
		horizontalItem.setFocusPainted(false);
		horizontalItem.setMargin(new Insets(0, 0, 0, 0));
		WrtcAction action = actionFactory.createAction(ActionFactory.HORIZONTAL_ACTION, false,
				false);
		horizontalItem.setAction(action);
		horizontalItem.setToolTipText(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_HorizontalLine));
		return horizontalItem;
	}

	private JMenuItem ordinateItem() {
		JMenuItem ordinateItem = new JMenuItem();
		ordinateItem.setFocusPainted(false);
		ordinateItem.setMargin(new Insets(0, 0, 0, 0));
		WrtcAction action = actionFactory.createAction(ActionFactory.ORDINATE_ACTION, false,
				false);
		ordinateItem.setAction(action);
		ordinateItem.setToolTipText(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_OrdinateLine));
		return ordinateItem;
	}

	private JMenuItem textRectItem() {
		JMenuItem textRectItem = new JMenuItem();
		textRectItem.setFocusPainted(false);
		textRectItem.setMargin(new Insets(0, 0, 0, 0));
		WrtcAction action = actionFactory.createAction(ActionFactory.TEXT_RECT_ACTION, false,
				false);
		textRectItem.setAction(action);
		textRectItem.setToolTipText(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_TextRect));
		return textRectItem;
	}

	/**
	 * Same scheme as the other check items, with a SelectedStateListener on the gridding state and
	 * the tick taken from isDrawGridding.
	 */
	private JMenuItem gridItem() {
		if (gridItem == null) {
			SelectedStateListener selectedStateListener = new SelectedStateListener(this);
			canvas.addGriddingStateListener(selectedStateListener);
		}
		gridItem = new JCheckBoxMenuItem();
		gridItem.setFocusPainted(false);
		gridItem.setMargin(new Insets(0, 0, 0, 0));
		WrtcAction action = actionFactory.createAction(ActionFactory.GRIDDING_ACTION, false,
				false);
		gridItem.setAction(action);
		gridItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GridLine));
		gridItem.setSelected(canvas.isDrawGridding());
		return gridItem;
	}

	/**
	 * Gets its label from the language text rather than from an action; clicks go to a
	 * SaveTemplateAction that holds this factory.
	 */
	private JMenuItem saveTemplateItem() {
		JMenuItem ordinateItem = new JMenuItem(WrtcLangCaptain.getLangItem(
				WrtcLang.CommLabel_SaveTemplate));
		ordinateItem.addActionListener(new SaveTemplateAction(this));
		return ordinateItem;
	}

	/**
	 * Returns null when there is no chart panel, no chart canvas, no current region doc or no
	 * config panel on that doc, so callers get either a complete menu or nothing.
	 */
	private JMenu regionConfigMenu(ChartPanel chartPanel, boolean simple) {
		if (chartPanel == null) {
			return null;
		} else {
			HistoryChart chartCanvas = chartPanel.getChartCanvas();
			if (chartCanvas == null) {
				return null;
			}
			// The region doc manager is looked up by docName plus "_" plus the container's hash
			// code, so each canvas container has its own manager, for example "name_12345" for a
			// container whose hash is 12345.
			RegionDoc doc = ((RegionDocManager) DocRegistry
					.getInstance().get(
							RegionDocManager.docName + "_"
									+ this.canvas.hashCode())).getCurrent();

			if (doc == null) {
				return null;
			}
			RegionConfigurPanel configPanel = doc.getConfigPanel();
			if (configPanel == null) {
				return null;
			}

			// When fired, the action shows the region property view from the provider pool if one
			// is registered, and otherwise falls back to showAnalyzeConfigur with the held util
			// and the chosen target.
			Action proConfigAction = new UtilAction(configPanel, doc,
					chartCanvas) {
				/**
				 * gets the region analyze property and setup related tools such as
				 * notations.
				 */
				@Override
				public void actionPerformed(ActionEvent e) {
					// The target starts as the captured doc; when the held util is a
					// RegionConfigurPanel it is replaced by the RegionDoc that getConfigInfo
					// returns.
					Object aim = doc;
					if(this.util instanceof RegionConfigurPanel)
						aim = (RegionDoc) getConfigInfo();

					if (GuiProviderPool.getRegionPropertyUIProvider() != null) {
						GuiProviderPool.getRegionPropertyUIProvider()
								.viewPropertyUI(aim, this.chartPanel);
					} else {
						showAnalyzeConfigur(this.chartPanel,
								this.util, aim);
					}
				}
			};
			proConfigAction.putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.Analyze_PropConfig_Property));

			JMenuItem proConfigItem = new JMenuItem(proConfigAction);
			proConfigItem.setToolTipText(WrtcLangCaptain
					.getLangItem(WrtcLang.Analyze_PropConfig_Property));

			// The menu has two entries: delete-series first, then properties.
			JMenu resetTempleteMenu = new JMenu();
			resetTempleteMenu.add(deleteSeriesItem());
			resetTempleteMenu.add(proConfigItem);

			return resetTempleteMenu;
		}

	}

	/**
	 * Has the same null exits as regionConfigMenu, keyed by the ordinate doc manager for this
	 * container. Unlike the region action, this one always hands the captured doc to the provider
	 * or fallback, with no getConfigInfo swap.
	 */
	private JMenu ordinateConfigMenu(ChartPanel chartPanel, boolean simple) {
		if (chartPanel == null) {
			return null;
		} else {
			HistoryChart chartCanvas = chartPanel.getChartCanvas();
			if (chartCanvas == null) {
				return null;
			}
			OrdinateDoc doc = ((OrdinateDocManager) DocRegistry
					.getInstance().get(
							OrdinateDocManager.docName + "_"
									+ this.canvas.hashCode())).getCurrent();

			if (doc == null) {
				return null;
			}
			OrdinateConfigurPanel configPanel = doc.getConfigPanel();
			if (configPanel == null) {
				return null;
			}

			Action proConfigAction = new UtilAction(configPanel, doc,
					chartCanvas) {

				public void actionPerformed(ActionEvent e) {
					if (GuiProviderPool.getOrdinatePropertyUIProvider() != null) {
						GuiProviderPool.getOrdinatePropertyUIProvider()
								.viewPropertyUI(doc, this.chartPanel);
					} else {
						showAnalyzeConfigur(this.chartPanel,
								this.util, doc);
					}
				}
			};
			proConfigAction.putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.Analyze_PropConfig_Property));

			JMenuItem proConfigItem = new JMenuItem(proConfigAction);
			proConfigItem.setToolTipText(WrtcLangCaptain
					.getLangItem(WrtcLang.Analyze_PropConfig_Property));

			JMenu resetTempleteMenu = new JMenu();
			resetTempleteMenu.add(this.deleteOrdinateItem());
			resetTempleteMenu.add(proConfigItem);

			return resetTempleteMenu;
		}

	}

	/**
	 * Yields a menu only when the chart canvas has a selected shape; the selected component then
	 * gets the shared property menu.
	 */
	private JMenu chartComponentMenu(ChartPanel chartPanel, boolean simple) {
		if (chartPanel == null) {
			return null;
		} else {
			HistoryChart chartCanvas = chartPanel.getChartCanvas();
			if (chartCanvas == null) {
				return null;
			}
			if (!chartCanvas.hasSelectedShape()) {
				return null;
			}

			BaseCanvasComponent component = chartCanvas.getSelectedComponent();
			return componentPropertyMenu(component);
		}

	}

	/**
	 * Builds the chart context menu; isNo leaves out the editing and drawing
	 * tools and the guides menu.
	 */
	private JMenu chartContextMenu(ChartPanel chartPanel, boolean simple,
			boolean isNo) {
		// Without a chart canvas there is nothing to act on, so no menu is built.
		if (chartPanel == null || chartPanel.getChartCanvas() == null) {
			return null;
		}
		JMenu resetTempleteMenu = new JMenu();
		resetTempleteMenu.removeAll();
		// isNo drops delete-all, indent, zoom, the line types, the drawing tools and guides, while
		// cross, grid and cycles always remain. For example, simple=true and isNo=false gives
		// delete-all, indent, cross, grid, zoom in, zoom out, separator, K line, P line,
		// separator, guides, cycles, and no templates.
		if (!isNo) {
			resetTempleteMenu.add(this.removeItem());
			resetTempleteMenu.add(this.indentItem());
		}
		resetTempleteMenu.add(this.crossLineItem());
		resetTempleteMenu.add(this.gridItem());
		// The analyze-region item and the whole drawing-tool block need the full menu with the
		// tools enabled.
		if (!simple && !isNo) {
			resetTempleteMenu.add(analyzeRegionItem());
			resetTempleteMenu.addSeparator();
		}

		if (!isNo) {
			resetTempleteMenu.add(this.zoomInItem());
			resetTempleteMenu.add(this.zoomOutItem());
			resetTempleteMenu.addSeparator();
			resetTempleteMenu.add(this.kLineItem());
			resetTempleteMenu.add(this.pLineItem());
		}
		// This separator is added in every case, so with isNo true the menu reads cross, grid,
		// separator, cycles.
		resetTempleteMenu.addSeparator();
		if (!simple && !isNo) {
			// Horizontal, ordinate and tangent lines go into a "line" submenu; the other tools sit
			// directly in the main menu.
			JMenu menu = new JMenu();
			menu.setFocusPainted(false);
			menu.setMargin(new Insets(0, 0, 0, 0));
			menu.setToolTipText(WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_Line));
			menu.setText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Line));
			menu.add(horizontalItem());
			menu.add(ordinateItem());
			menu.add(this.tangentItem());
			resetTempleteMenu.add(menu);
			resetTempleteMenu.add(dypassItem());
			resetTempleteMenu.add(goldenItem());
			resetTempleteMenu.add(fibonacciItem());
			resetTempleteMenu.add(textRectItem());
			resetTempleteMenu.add(this.regressionItem());
			resetTempleteMenu.add(this.goldenArchItem());

			menu = new JMenu();
			menu.setFocusPainted(false);
			menu.setMargin(new Insets(0, 0, 0, 0));
			menu.setToolTipText(WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_GannLine));
			menu.setText(WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_GannLine));

			menu.add(gannUpItem());
			menu.add(gannDownItem());
			resetTempleteMenu.add(menu);

			resetTempleteMenu.addSeparator();
		}

		if (!isNo)
			resetTempleteMenu.add(buildGuidesMenu());

		CycleMenu cycleMenu = createCycleMenu();
		cycleMenu.setText(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Cycles));
		resetTempleteMenu.add(cycleMenu);

		// Templates appear only in the full menu. The template submenu gets its separator only
		// when templateMenu returns one. The save item needs builtin templates to be off and the
		// chart panel's captain to allow creation; note this reads the chart panel's captain,
		// while templateMenu reads the container's.
		if (!simple) {
			JMenu tm = templateMenu();

			if (tm != null) {
				resetTempleteMenu.addSeparator();
				resetTempleteMenu.add(tm);
			}

			TemplateCaptain templateCaptain = chartPanel.getTemplateCaptain();
			if (!CanvasSession.useBuiltinTemplates
					&& templateCaptain != null
					&& templateCaptain.isCanCreateTemplete()) {

				resetTempleteMenu.add(saveTemplateItem());
			}
		}

		return resetTempleteMenu;
	}

	/**
	 * Has the same null exits as chartComponentMenu. Both actions below call the notation provider
	 * with the selected component and differ only in label; when no provider is registered,
	 * clicking does nothing.
	 */
	private JMenu notationConfigMenu(ChartPanel chartPanel, boolean simple) {
		if (chartPanel == null) {
			return null;
		} else {
			HistoryChart chartCanvas = chartPanel.getChartCanvas();
			if (chartCanvas == null) {
				return null;
			}
			if (!chartCanvas.hasSelectedShape()) {
				return null;
			}

			BaseCanvasComponent component = chartCanvas.getSelectedComponent();
			Action proConfigAction = new UtilAction(component) {

				/**
				 * gets the property and setup related tools such as notations.
				 */
				@Override
				public void actionPerformed(ActionEvent e) {

					if (GuiProviderPool.getNotationPropertyUIProvider() != null) {
						GuiProviderPool.getNotationPropertyUIProvider()
								.viewPropertyUI(this.util);
					}
				}

			};
			proConfigAction.putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.Analyze_PropConfig_Property));
			JMenuItem proConfigItem = new JMenuItem(proConfigAction);
			proConfigItem.setToolTipText(WrtcLangCaptain
					.getLangItem(WrtcLang.Analyze_PropConfig_Property));

			Action noteAction = new UtilAction(component) {

				/**
				 * gets the property and setup related tools such as notations.
				 */
				@Override
				public void actionPerformed(ActionEvent e) {

					if (GuiProviderPool.getNotationPropertyUIProvider() != null) {
						GuiProviderPool.getNotationPropertyUIProvider()
								.viewPropertyUI(this.util);
					}
				}

			};
			noteAction.putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.Analyze_PropCfg_Notation));
			JMenuItem noteItem = new JMenuItem(noteAction);
			noteItem.setToolTipText(WrtcLangCaptain
					.getLangItem(WrtcLang.Analyze_PropCfg_Notation));

			// Order is delete, notation, then properties.
			JMenu resetTempleteMenu = new JMenu();
			resetTempleteMenu.add(deleteItem());
			resetTempleteMenu.add(noteItem);
			resetTempleteMenu.add(proConfigItem);

			return resetTempleteMenu;
		}

	}

	/**
	 * The property action opens the notation view of the guides note provider for the captured
	 * component and does nothing without a provider; a new guides menu is appended after delete
	 * and properties.
	 */
	private JMenu componentPropertyMenu(BaseCanvasComponent component) {
		Action proConfigAction = new UtilAction(component) {

			/**
			 * gets the property and setup related tools such as notations.
			 */
			@Override
			public void actionPerformed(ActionEvent e) {
				if (GuiProviderPool.getGuides_NoteProvider() != null) {
					GuiProviderPool.getGuides_NoteProvider().viewNotation(
							(BaseCanvasComponent) this.util);
				}

			}

		};
		proConfigAction.putValue(Action.NAME, WrtcLangCaptain
				.getLangItem(WrtcLang.Analyze_PropConfig_Property));
		JMenuItem proConfigItem = new JMenuItem(proConfigAction);
		proConfigItem.setToolTipText(WrtcLangCaptain
				.getLangItem(WrtcLang.Analyze_PropConfig_Property));

		JMenu menu = new JMenu();
		menu.add(deleteItem());
		menu.add(proConfigItem);
		menu.add(buildGuidesMenu());

		return menu;
	}

	/**
	 * The GuidesMenu at GuidesPopoMenu.
	 */
	public JMenu createGuidesPanelMenu() {
		// Yields a menu only when the selected panel is a GuidesPanel whose guides canvas exists;
		// the menu then works on that canvas's selected component.
		CanvasPanel panel = this.canvas.getSelectedCanvasPanel();
		if (panel instanceof GuidesPanel) {
			if (panel == null)
				return null;

			GuidesPanel2 ui = ((GuidesPanel) panel).getGuidesCanvas();
			// The component passed on is the one selected in the guides canvas.
			if (ui != null)
				return componentPropertyMenu(ui.getSelectedComponent());
		}
		return null;
	}

	/**
	 * The menu prepared for GuidesCanvas is blank-presseed.
	 */
	public JMenu emptyGuidesMenu(final GuidesPanel panelFace) {
		// Always returns null, so every create method below gives guides panels no menu.
		return null;
	}

	/**
	 * It is constructed the analyze-property menu by the analyze-type user
	 * selected.
	 * 
	 * @param simple
	 *            menu style. true is simple.
	 */
	public JMenu createGuidesLineMenu(boolean simple) {
		// A missing canvas, a panel of another type, or a builder's own null all give null.
		if (this.canvas != null) {
			CanvasPanel panel = this.canvas.getSelectedCanvasPanel();

			if (panel instanceof ChartPanel) {
				return chartComponentMenu((ChartPanel) panel, simple);
			} else if (panel instanceof GuidesPanel) {

				return emptyGuidesMenu((GuidesPanel) panel);

			}
		}
		return null;
	}

	public JMenu createAnalyzeShapeMenu(boolean simple) {
		if (this.canvas != null) {
			CanvasPanel panel = this.canvas.getSelectedCanvasPanel();

			if (panel instanceof ChartPanel) {
				return notationConfigMenu((ChartPanel) panel, simple);
			} else if (panel instanceof GuidesPanel) {

				return emptyGuidesMenu((GuidesPanel) panel);

			}
		}
		return null;
	}
	
	public JMenu createCanvasMenu(boolean simple) {
		if (this.canvas != null) {
			CanvasPanel panel = this.canvas.getSelectedCanvasPanel();

			if (panel instanceof ChartPanel) {

				// The chart's data model and its param decide between the reduced and the full
				// context menu.
				ChartDataModel data = ( (ChartPanel) panel).getChartCanvas().getHistoryStore();
				if (data != null) {
					ChartDataTypeParam param = data.getParam();

					// cycle 317 gets the reduced menu
					if (param != null && param.getCycle() == 317) {

						return chartContextMenu((ChartPanel) panel, simple, true);
					}

				}

				// Every other case, including a missing data model or param, gets the full menu
				// with isNo false.
				return chartContextMenu((ChartPanel) panel, simple, false);
			} else if (panel instanceof GuidesPanel) {

				return emptyGuidesMenu((GuidesPanel) panel);

			}
		}
		return null;
	}

	public JMenu createRegionDocMenu(boolean simple) {
		if (this.canvas != null) {
			CanvasPanel panel = this.canvas.getSelectedCanvasPanel();

			if (panel instanceof ChartPanel) {
				return regionConfigMenu((ChartPanel) panel, simple);
			} else if (panel instanceof GuidesPanel) {

				return emptyGuidesMenu((GuidesPanel) panel);

			}
		}
		return null;
	}

	public JMenu createOrdinateDocMenu(boolean simple) {
		if (this.canvas != null) {
			CanvasPanel panel = this.canvas.getSelectedCanvasPanel();

			if (panel instanceof ChartPanel) {
				return ordinateConfigMenu((ChartPanel) panel, simple);
			} else if (panel instanceof GuidesPanel) {
				return emptyGuidesMenu((GuidesPanel) panel);
			}
		}
		return null;
	}

	/**
	 * Builds one NamedItem per guide ID, in the order GuideStore returns them: the type comes from
	 * that ID's GuidesUI, the label from its GlobeParamSet name tag, and the name is the ID
	 * itself. An empty ID array gives a menu initialized with no entries.
	 */
	public GuidesMenu buildGuidesMenu() {
		final GuidesMenu guidesMenu = new GuidesMenu(this.canvas);
		guidesMenu.setText(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Guides));
		String[] guides = GuideStore.getInstance().getGuideIDs();

		java.util.List<NamedItem> l = new ArrayList<NamedItem>();
		for (int i = 0; i < guides.length; i++) {
			NamedItem ni = new NamedItem();
			ni.setType(GuidesUI.getGuidesUI(guides[i]).getType());
			ni.setLabel(GlobeParamSet.getGuidesNameTag(guides[i]));
			ni.setName(guides[i]);
			l.add(ni);
		}
		guidesMenu.initGuidesStatusBarMenu(l.toArray(new NamedItem[0]));

		return guidesMenu;
	}

	/**
	 * createCycleMenu passes true and newCycleMenu passes false for CycleMenu's asItem flag; both
	 * get the same localized "cycles" text.
	 */
	public CycleMenu createCycleMenu() {
		return cycleMenu(true);
	}

	private CycleMenu cycleMenu(boolean asItem) {
		CycleMenu cycleMenu = new CycleMenu(this.canvas, asItem);
		cycleMenu.setText(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Cycles));

		return cycleMenu;
	}

	public GuidesMenu guidesMenu() {
		return buildGuidesMenu();
	}

	public CycleMenu newCycleMenu() {
		return cycleMenu(false);
	}

	/**
	 * Returns null when the container's template captain did not initialize or has no template
	 * names. Otherwise it adds one check item per name that has template info, skipping names
	 * without info, so the returned menu can be empty. An item is ticked when its info equals the
	 * captain's selected template.
	 */
	public JMenu templateMenu() {

		TemplateCaptain tempCaptain = this.canvas.getTempleteCaptain();
		if (tempCaptain.isInitSucceed()) {
			String[] collections = tempCaptain.getTemplateNames();
			if (collections == null || collections.length <= 0
					)
				return null;

			JMenu menu = new JMenu(WrtcLangCaptain.getLangItem(WrtcLang.Menu_Guides_Templete));
			for (int i = 0; i < collections.length; i++) {
				TemplateInfoNode info = tempCaptain.getTemplateInfo(collections[i]);
				if (info != null) {
					JCheckBoxMenuItem item = new JCheckBoxMenuItem(info
							.getTemplateName());
					item.setSelected(info.equals(tempCaptain
							.getSelectedTemplate()));
					menu.add(item);
					// Each listener holds its own info and item, so clicking one entry resets the
					// canvas to that template and updates only that entry's tick.
					item.addActionListener(new TemplateItemListener(this, info,
							tempCaptain, item));
				}

			}
			return menu;
		}
		return null;
	}


	/**
	 * Dispatches like the other create methods: price-line menus come only from chart panels, and
	 * guides panels get null.
	 */
	public JMenu createPriceLineMenu(boolean simple) {
		if (this.canvas != null) {
			CanvasPanel panel = this.canvas.getSelectedCanvasPanel();

			if (panel instanceof ChartPanel) {
				return newsConfigMenu((ChartPanel) panel, simple);
			} else if (panel instanceof GuidesPanel) {

				return emptyGuidesMenu((GuidesPanel) panel);

			}
		}
		return null;
	}

	/**
	 * Has the same null exits as chartComponentMenu and then treats the selected component as a
	 * PriceLineCanvas.
	 */
	private JMenu newsConfigMenu(ChartPanel chartPanel, boolean simple) {
		if (chartPanel == null) {
			return null;
		} else {
			HistoryChart chartCanvas = chartPanel.getChartCanvas();
			if (chartCanvas == null) {
				return null;
			}
			if (!chartCanvas.hasSelectedShape()) {
				return null;
			}

			BaseCanvasComponent component = chartCanvas.getSelectedComponent();

			// The action is taken from the price line's item and is not copied here, so setting
			// NAME renames the action that item holds.
			Action newsAction = ( (PriceLineCanvas) component).getItem().getAction();
			newsAction.putValue(Action.NAME, WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropConfig_Property));

			JMenuItem newsItem = new JMenuItem(newsAction);
			newsItem.setToolTipText(WrtcLangCaptain
					.getLangItem(WrtcLang.Analyze_PropConfig_Property));

			JMenu resetTempleteMenu = new JMenu();

			resetTempleteMenu.add(newsItem);

			return resetTempleteMenu;
		}

	}

}
