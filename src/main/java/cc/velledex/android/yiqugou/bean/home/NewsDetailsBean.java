/*
 * The full view of one message: title, publication time and content, with getters only and no
 * setters.
 */
package cc.velledex.android.yiqugou.bean.home;

import java.util.Date;

/**
 * 消息详情。
 */
public class NewsDetailsBean {

    private String title;//标题
    private Date createdOn;//发布时间
    private String content;//内容

    public String getTitle() {
        return title;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public String getContent() {
        return content;
    }
}
