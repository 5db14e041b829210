/*
 * Three string prefix constants, shared with every type that extends or implements this interface,
 * including LocalizedText.
 */
package allone.wrtc.frame.canvas;

/**
 * 标签名称使用的前缀。
 */
public interface TagPrefixes {
  public static final String CYCLE_TAG_PREFIX = "WRTC_CycleTag_";

  public static final String GUIDES_NAME_PREFIX = "GuidesName_";

  public static final String CURRENCY_TAG_PREFIX = "CurrencyTag_";
}
