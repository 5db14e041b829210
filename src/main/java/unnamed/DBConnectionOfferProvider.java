/*
 * Supplies the monitor's database task with connections by building and initializing a new
 * DBConnectionOffer on every getConnection call.
 */
package unnamed;

import ex.v01.mtp.exchange.api.server.db.DBConnectionOffer;

import java.sql.Connection;

import monitor.comm.db.conn.DBConnectionInterface;

public class DBConnectionOfferProvider implements DBConnectionInterface
{
	public Connection getConnection()
	{
		DBConnectionOffer offer = new DBConnectionOffer();
		offer.init();
		return offer.getConnection();
	}

}
