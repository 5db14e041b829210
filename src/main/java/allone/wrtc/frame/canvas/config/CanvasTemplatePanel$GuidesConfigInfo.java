package allone.wrtc.frame.canvas.config;

/**
 * One row of the guides table. A new instance starts with selected set to false.
 */
class CanvasTemplatePanel$GuidesConfigInfo
{
  String guidesID;
  private boolean selected;
  private String guidesName;
  final CanvasTemplatePanel this$0;

  public CanvasTemplatePanel$GuidesConfigInfo(CanvasTemplatePanel this$0, String guidesID, String guidesName)
  {
    this.this$0 = this$0;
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

  /**
   * Equality depends only on guidesID, so entries with the same ID but different names or states
   * compare equal.
   */
  @Override
  public boolean equals(Object other)
  {
    if ((other instanceof CanvasTemplatePanel$GuidesConfigInfo)) {
      return this.guidesID.equals(((CanvasTemplatePanel$GuidesConfigInfo)other).getGuidesID());
    }
    return false;
  }
}
