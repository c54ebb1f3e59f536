/*
 * A message list entry whose read flag is the only field that can change after creation, through
 * setIsRead.
 */
package cc.velledex.android.yiqugou.bean.message;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * 消息。
 */
public class MessageBean {

    private long id;//消息ID
    private boolean isRead;//是否已读
    private String title;//标题
    private Date createdOn;//发送时间
    /**
     * Gson reads the JSON key "short" into this field; without the annotation it would look for a
     * key named summary.
     */
    @SerializedName("short")
    private String summary;//摘要（short是Java关键字）

    public long getId() {
        return id;
    }

    public boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public String getTitle() {
        return title;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public String getSummary() {
        return summary;
    }
}
