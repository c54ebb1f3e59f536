package cc.velledex.android.yiqugou.network.api;

import cc.velledex.android.yiqugou.bean.message.MessageBean;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.network.bean.CallListBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 消息(用户接受系统发送的消息) 接口
 *
 */
public interface MessageApi {
    /**
     * 获取消息列表
     *
     * @param pageIndex 当前第几页
     * @param pageSize  一页多少条数据
     * @param timestamp 时间戳
     */
    @POST("/api/Message/Revice")
    Call<CallListBean<MessageBean>> getMessages(@Query("pageIndex") Integer pageIndex,
                                                @Query("pageSize") Integer pageSize,
                                                @Query("timestamp") String timestamp);


    /**
     * 标记消息为已读状态
     *
     * @param messageId 消息id
     */
    @POST("/api/Message/MarkReadStatus")
    Call<CallBean<String>> markMessageRead(@Query("messageId") long messageId);


    /**
     * 获取新消息数量
     *
     * @param timestamp 时间戳
     */
    @POST("/api/Message/NewMessageCount")
    Call<CallBean<Integer>> getNewMessageCount(@Query("timestamp") String timestamp);
}
