/*
 * Builds the account bar text from the "accountBar1" column list by joining each column's label
 * and value from the account's summary. It returns "---" when no such list is configured or the
 * summary is not fixed.
 */
package allone.ex01.client.frame.trade1;

import allone.ex01.client.config.model.TableColumnConfig;
import allone.ex01.client.frame.util.AccountSummary;

import java.util.ArrayList;

public class AccountBarTextBuilder {
  public String buildAccountBarText(long accountID) {
    StringBuffer sb = new StringBuffer();
    TableColumnConfig config = TableColumnConfig.getInstance();
    if(!config.hasColumnList("accountBar1")){
      return "---";
    }
    AccountSummary summary = AccountSummary.forAccount(accountID);
    if(!summary.isFixed()){
      return "---";
    }
    ArrayList columnList = config.getColumnList("accountBar1");
    for(int i = 0;i < columnList.size();i++){
      // Pairs are separated by two spaces, and a single space joins each label to its value,
      // giving text such as "L1 v1  L2 v2".
      if(i != 0){
        sb.append("  ");
      }
      sb.append(summary.getLabel((String)columnList.get(i)));
      sb.append(" ");
      sb.append(summary.getValue((String)columnList.get(i)));
    }
    return sb.toString();
  }
}
