/*
 * Listening side for downstream clients. It binds a MINA acceptor whose chain has the attack
 * filter ahead of the codec and a ServerIoHandler. Quotes and gateway information are broadcast to
 * every managed session. When the acceptor is absent or disposed, broadcasts do nothing and the
 * session count is -1.
 */
package unnamed;

import allone.quote.terminal.v01.comm.info.QuoteGateWayInforFather;

import java.net.InetSocketAddress;

import jedi.v7.quote.common.QuoteData;

import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

public class QuoteServer2 {
    private NioSocketAcceptor acceptor;

    public boolean bind(int port) {
        try {
            this.acceptor = new NioSocketAcceptor();
            // The attack filter comes first, so it sees raw traffic before the codec cuts it into
            // frames.
            this.acceptor.getFilterChain().addLast("attack filter", new AttackFilter());
            this.acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(new CqtsCodecFactory()));
            this.acceptor.setHandler(new ServerIoHandler());
            // Sessions silent in both directions for 20 seconds get an idle event, and
            // ServerIoHandler answers it by closing them.
            this.acceptor.getSessionConfig().setIdleTime(IdleStatus.BOTH_IDLE, 20);
            this.acceptor.bind(new InetSocketAddress(port));
            return true;
        } catch (Exception e) {
            LogFacade.logError(e);
            // If binding fails, the partly built acceptor is disposed so a later bind starts
            // fresh.
            if (this.acceptor != null) {
                this.acceptor.dispose();
                this.acceptor = null;
            } 
            return false;
        } 
    }

    public void unbind() {
        if (this.acceptor != null) {
            // Passing true makes dispose wait for the acceptor's resources to be released.
            this.acceptor.dispose(true);
            this.acceptor = null;
        } 
    }

    public void broadcastQuotes(QuoteData[] quotes) {
        if (this.acceptor != null && !this.acceptor.isDisposed())
            try {
                SerializationUtil.broadcastTo(this.acceptor, quotes);
            } catch (Exception e) {
                e.printStackTrace();
            }  
    }

    public void broadcastGateWayInfor(QuoteGateWayInforFather infor) {
        if (this.acceptor != null && !this.acceptor.isDisposed())
            try {
                SerializationUtil.broadcastTo(this.acceptor, infor);
            } catch (Exception e) {
                e.printStackTrace();
            }  
    }

    public int getSessionCount() {
        if (this.acceptor != null && !this.acceptor.isDisposed())
            return this.acceptor.getManagedSessionCount(); 
        return -1;
    }
}
