package unnamed;

import allone.quote.terminal.v01.dealer.dcode.infor.Infor_QT1003;

class ReloadWatcher extends Thread{
	final DealerLoginHandler2 owner;
	ReloadWatcher(DealerLoginHandler2 hdler){
		super();
		owner = hdler;
	}
	@Override
	public void run(){
		boolean flag = false;
		while(!flag){
			flag = ManagerRegistry.getRoleRegistry().isReloadFinished();
			if(!flag){
				try {
					sleep(10000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}else{
				Infor_QT1003 ifr = new Infor_QT1003();
				ifr.setReload(true);
				ManagerRegistry.getQuoteTerminal().sendInfo(ifr);
			}
		}
	}
}
