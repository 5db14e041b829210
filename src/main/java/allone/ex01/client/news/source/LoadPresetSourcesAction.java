/*
 * Loads the preset news sources into ui's manager when clicked.
 */
package allone.ex01.client.news.source;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 加载预设新闻源
 */
class LoadPresetSourcesAction implements ActionListener {
  final NewsSourceCtrlUI ui;

  LoadPresetSourcesAction(NewsSourceCtrlUI ui) {
    this.ui = ui;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // true makes every preset go through updateSource, replacing same-named sources.
    ui.getNewSourceManager().loadPresetSources(true);
  }

}
