/*
 * Thread that checks every 10 seconds whether the role registry is ready. Once it is, the thread
 * sends one Infor_QT1003 with reload set to true to the quote terminal and ends.
 */
package unnamed;

import allone.quote.terminal.v01.dealer.dcode.infor.Infor_QT1003;

class ReloadWatcher extends Thread{
	final DealerServ3402Handler owner;
	ReloadWatcher(DealerServ3402Handler hdler){
		super();
		owner = hdler;
	}
	@Override
	public void run(){
		boolean ready = false;
		while(!ready){
			ready = ManagerRegistry.getRoleRegistry().isReady();
			if(!ready){
				try {
					sleep(10000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}else{
				Infor_QT1003 ifr = new Infor_QT1003();
				ifr.setReload(true);
				ManagerRegistry.getQuoteTerminal().sendInfor(ifr);
			}
		}
	}
}
