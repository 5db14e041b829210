/*
 * Mutable bean that carries a status code with a message and a description. The constants give 0
 * for success, -1 for failure and -2 for rejection; setCode does not restrict the code to them,
 * and a new instance starts at 0.
 */
package allone.QT.v01.dealer.station.api.data;

public class StatusInfo
{
  public static final int STATUS_OK = 0;
  public static final int STATUS_FAILED = -1;
  public static final int STATUS_REJECTED = -2;
  private String message;
  private int code;
  private String description;
  
  public String getMessage()
  {
    return this.message;
  }
  
  public void setMessage(String message)
  {
    this.message = message;
  }
  
  public int getCode()
  {
    return this.code;
  }
  
  public void setCode(int code)
  {
    this.code = code;
  }
  
  public String getDescription()
  {
    return this.description;
  }
  
  public void setDescription(String description)
  {
    this.description = description;
  }
}
