/*
 * Shows the kick-out dialog from ClientEventHandler off the caller's thread, then disposes the
 * main window once setVisible returns, or exits the process when no main frame exists.
 */
package allone.ex01.client.proxy;

import allone.ex01.client.MainFrame;

import jedi.v7.CSTS.comm.KickOutNode;

class KickoutThread extends Thread{
  final ClientEventHandler owner;
  final KickOutNode kickOutNode;
    KickoutThread(ClientEventHandler owner,KickOutNode kickOutNode) {
      this.owner=owner;
      this.kickOutNode=kickOutNode;
    }
    public void run() {
      owner.createKickoutDialog(kickOutNode).setVisible(true);
      if (MainFrame.getInstance() != null) {
        MainFrame.getInstance().dispose();
      }
      else {
        System.exit(0);
      }
    }
  }
