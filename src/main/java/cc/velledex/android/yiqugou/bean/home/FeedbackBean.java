/*
 * Carries feedback text set once in the constructor; there is no getter.
 */
package cc.velledex.android.yiqugou.bean.home;

/**
 * 提交反馈。
 */
public class FeedbackBean {

    private String content;//反馈内容

    public FeedbackBean(String content) {
        this.content = content;
    }
}
