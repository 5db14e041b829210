/*
 * Serializable base for news messages whose no-argument constructor stamps every instance with a
 * type Id, a hashId and the current time.
 */
package allone.newsSource.IPOP;

import java.io.Serializable;
import java.util.Date;

/**
 * 消息父类(要继承该类)
 * @className: NewsIPFather.java
 */
public class NewsIPFather implements Serializable {
	private static final long serialVersionUID = 2422011072308173828L;
	private String Id;// 类标识
    private String hashId;//唯一标识
    private Date createTime;// 创建时间

    public  NewsIPFather(){
        // Keeps the runtime class name after its last underscore: a class named a.News_1001 gives
        // 1001, and a name with no underscore is kept whole.
        this.setId(this.getClass().getName().substring(this.getClass().getName().lastIndexOf("_") + 1));
        this.setHashId(System.currentTimeMillis() + "_" + Math.random() + "_" + this.hashCode());
        this.setCreateTime(new Date());
    }

    public String getId() {
        return Id;
    }

    void setId(String id) {
        Id = id;
    }

    public String getHashId() {
        return hashId;
    }

    void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
