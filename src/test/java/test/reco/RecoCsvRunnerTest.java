/*
 * Writes the seven input CSV files to a temporary folder, points RecoCsvRunner at it through the
 * reco.dir system property, and checks the account and market statements it writes under Result.
 */
package test.reco;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/**
 * The reconciliation CSV run: seven input files of market 1571 in, account and market
 * statements out (through EX_RecoCore and EX_RecoAPI).
 */
public class RecoCsvRunnerTest {

	private static void write(File dir, String name, String text) throws Exception {
		FileWriter w = new FileWriter(new File(dir, name));
		w.write(text);
		w.close();
	}

	@Test
	public void settlesTheAccountsOfTheMarket() throws Exception {
		File dir = Files.createTempDirectory("reco").toFile();
		write(dir, "BankProfile.csv", "account,mkt\n1001,1571\n");
		// Account 2001 belongs to market 1600, so the account statement holds only the header and
		// accounts 1001, 1002 and 9001.
		write(dir, "OwnerAccount.csv", "account,mkt,vip,type,active\n1001,1571,0,1,1\n1002,1571,0,1,1\n2001,1600,0,1,1\n");
		write(dir, "CommAccount.csv", "account,mkt,vip,type,active,buffer,liquidate\n9001,1571,0,2,1,0,0\n");
		// The first line is a header and is not read as an account; the second column becomes the
		// begin balance.
		write(dir, "LastAccountStmt.csv", "h\n1001,100,0,0,0,0,0,100\n1002,30,0,0,0,0,0,30\n9001,50,0,0,0,0,0,50\n");
		write(dir, "SysAccDWInfo.csv", "account,balance,commission\n9001,10,0\n");
		write(dir, "TakeoverStream.csv", "account,pl\n1002,-20\n");
		// 1001 pays 2 commission, withdraws 10, deposits 50 and ends at 143; 1002 was taken over
		write(dir, "MTPAccReco.csv", "account,comm,withdraw,deposit,equity\n1001,2,10,50,143\n9001,2,0,0,62\n");

		System.setProperty("reco.dir", dir.getPath());
		RecoCsvRunner.run(new String[0]);

		List acc = Files.readAllLines(new File(dir, "Result/RecoAccStmt.csv").toPath());
		assertEquals("account,beginBalance,deposit,withdraw,tradePL,fixCommission,oriCommission,endBalance", acc.get(0));
		// The figures satisfy begin + deposit − withdraw − fixCommission + tradePL = end: 100 + 50
		// − 10 − 2 + 5 = 143.
		assertEquals("1001,100.0,50.0,10.0,5.0,2.0,0.0,143.0", acc.get(1));
		// The takeover P/L of −20 is the trade P/L: 30 − 20 = 10.
		assertEquals("1002,30.0,0.0,0.0,-20.0,0.0,0.0,10.0", acc.get(2));
		// The deposit of 10 comes from SysAccDWInfo and the commission of 2 lands in
		// oriCommission: 50 + 10 + 2 = 62.
		assertEquals("9001,50.0,10.0,0.0,0.0,0.0,2.0,62.0", acc.get(3));
		assertEquals(4, acc.size());

		List mkt = Files.readAllLines(new File(dir, "Result/RecoMKTStmt.csv").toPath());
		assertEquals("1571,215.0,153.0,60.0,0.0,2.0,0.0", mkt.get(1));
	}
}
