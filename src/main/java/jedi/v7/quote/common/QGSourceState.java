package jedi.v7.quote.common;

import java.io.Serializable;

/**
 * The state of one quote source of the quote gateway: whether it is in use, whether its
 * link is up, and a description of its fault.
 */
public class QGSourceState implements Serializable {
  private static final long serialVersionUID = 1L;
  private String sourceName;
  private boolean inUsed;
  private boolean netOK;
  private String description;

  public String getSourceName() {
    return sourceName;
  }

  public void setSourceName(String sourceName) {
    this.sourceName = sourceName;
  }

  public boolean isInUsed() {
    return inUsed;
  }

  public void setInUsed(boolean inUsed) {
    this.inUsed = inUsed;
  }

  public boolean isNetOK() {
    return netOK;
  }

  public void setNetOK(boolean netOK) {
    this.netOK = netOK;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }
}
