/*
 * Keeps numbered text fields in a map and converts them to and from one string of "id=value"
 * pairs, each pair ended by the char 1 separator. encode must run before getEncoded, which returns
 * null until then and stays stale after later setField calls. decode replaces the whole map.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 消息域模型类
 * <pre>
 * 各字段以 编号=值 的形式编码,字段之间以字符(char)1分隔
 * </pre>
 */
public class FieldMessage {
  private static final char FIELD_SEPARATOR = (char)1;
  private static final String KEY_VALUE_SEPARATOR = "=";
  private HashMap fields;
  private String encoded;

  public FieldMessage(){
    fields=new HashMap();
  }

  public void setField(int fieldIndex,String value){
    Integer fieldId=new Integer(fieldIndex);
    fields.put(fieldId,value);
  }

  public void setDoubleField(int fieldIndex,double value,int digits){
    DecimalFormat f=new DecimalFormat();
    // Rounds to at most the given number of fraction digits with no grouping, so 1234.5678 with 2
    // becomes "1234.57".
    f.setMaximumFractionDigits(digits);
    f.setGroupingUsed(false);
    setField(fieldIndex,f.format(value));
  }

  public void encode(){
    StringBuffer sb=new StringBuffer();
    // Pairs come out in HashMap iteration order, not in field-number order.
    for(Iterator it=fields.keySet().iterator();it.hasNext();){
      Object key=it.next();
      Object value=fields.get(key);
      sb.append(key.toString());
      sb.append(KEY_VALUE_SEPARATOR);
      sb.append(value);
      sb.append(FIELD_SEPARATOR);
    }
    this.encoded=sb.toString();
  }

  public void decode(String encoded){
    String[] tokens=encoded.split(String.valueOf(FIELD_SEPARATOR));
    fields=new HashMap();
    for(int i=0;i<tokens.length;i++){
      String fieldValue=tokens[i];
      int kvPos=fieldValue.indexOf(KEY_VALUE_SEPARATOR);
      // Tokens with no '=' or with nothing before it are skipped; a non-numeric key throws
      // NumberFormatException.
      if(kvPos>0){
        String key=fieldValue.substring(0,kvPos);
        String value=fieldValue.substring(kvPos+1);
        fields.put(Integer.valueOf(key.trim()),value);
      }
    }
  }

  public String getField(int fieldId){
    Integer x=fieldId;
    if(fields.containsKey(x)){
      if (fields.get(x)==null){
        return null;
      }else{
        Object z=fields.get(x);
        return z.toString();
      }
    }else{
      return null;
    }
  }

  public String getEncoded() {
    return encoded;
  }
}
