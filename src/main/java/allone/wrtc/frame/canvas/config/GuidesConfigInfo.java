/*
 * Holds one row of the guides table: a guide ID, its display name and whether it is checked.
 * Equality compares only the ID, so two entries with the same ID but different names or states
 * count as equal.
 */
package allone.wrtc.frame.canvas.config;

class GuidesConfigInfo
{
  /**
   * Package-visible because the table model reads it directly as its map key.
   */
  String guidesID;
  private boolean selected;
  private String guidesName;
  final CanvasTemplatePanel panel;

  public GuidesConfigInfo(CanvasTemplatePanel panel, String guidesID, String guidesName)
  {
    this.panel = panel;
    this.guidesID = guidesID;
    this.guidesName = guidesName;
  }

  public String getGuidesID()
  {
    return this.guidesID;
  }

  public boolean isSelected()
  {
    return this.selected;
  }

  public void setSelected(boolean selected)
  {
    this.selected = selected;
  }

  public String getGuidesName()
  {
    return this.guidesName;
  }

  public void setGuidesName(String guidesName)
  {
    this.guidesName = guidesName;
  }

  @Override
  public String toString()
  {
    return "guidesName=" + this.guidesName + ",guidesID=" + this.guidesID;
  }

  @Override
  public boolean equals(Object other)
  {
    if ((other instanceof GuidesConfigInfo)) {
      return this.guidesID.equals(((GuidesConfigInfo)other).getGuidesID());
    }
    return false;
  }
}
