package allone.ex01.client.news.source;

import java.util.TreeSet;

/**
 * 新闻源分组。
 */
public class SourceGroup implements Cloneable {

  // 分组名
  private String name;

  // 新闻源名字列表；
  // TreeSet 按名称排序，遍历时按升序返回
  private TreeSet sources = new TreeSet();

  public SourceGroup(String name) {
    this.name = name;
  }

  /**
    * 返回分组名
    */
  public String getName() {
    return name;
  }

  /**
    * 检查指定名字的新闻源是否在当前分组中
    */
  public boolean containsSource(String source) {
    return sources.contains(source);
  }

  /**
    * 添加指定名字的新闻源到当前分组；
    * 返回 true 表示成功添加；
    * 返回 false 表示源已存在
    */
  public boolean addSource(String source) {
    // Checked first so a duplicate returns false and the set is left unchanged.
    if (this.sources.contains(source)) {
      return false;
    } else {
      sources.add(source);
      return true;
    }
  }

  /**
    * 从当前分组中删除指定名字的新闻源；
    * 返回 true 表示成功删除；
    * 返回 false 表示源不存在
    */
  public boolean removeSource(String source) {
    return sources.remove(source);
  }

  /**
    * 获取分组中所有新闻源的名字
    */
  public String[] getSources() {
    // Returns a new array in ascending name order; changing it does not change the group.
    return (String[]) sources.toArray(new String[0]);
  }

  /**
    * 清空当前分组中的新闻源
    */
  public void clearSources() {
    sources.clear();
  }

  /**
    * 比较两个分组是否相等；<br>
    * 若和比较的对象属于 SourceGroup 类
    * 并且拥有相同的分组名，就认为两个分组相等
    */
  @Override
  public boolean equals(Object o) {
    if (o instanceof SourceGroup) {
      // Equality is by name only; the sources in the groups are not compared.
      return ( (SourceGroup) o).getName().equals(this.getName());
    } else {
      return false;
    }
  }

  /**
   * 实现 Object 对象的克隆方法。
   * 分组名被复制，
   * 而且所有的新闻源也被复制。
   */
  @Override
  public Object clone() {
    try {
      SourceGroup sg = (SourceGroup) super.clone();
      // A new TreeSet, so the clone and the original no longer share membership; the name string
      // is shared.
      sg.sources = new TreeSet(this.sources);
      return sg;
    }
    catch (CloneNotSupportedException cnse) {
      cnse.printStackTrace();
      return this;
    }
  }
}
