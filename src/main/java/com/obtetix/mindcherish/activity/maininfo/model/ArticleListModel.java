/*
 * Fetches one page of articles, ten rows at a time, from one of two list endpoints chosen by the
 * type argument, and turns the server's JSON reply into calls on the registered OnDataCallback.
 * setDataReceivedCallback must run before requestData, because every response path calls
 * mOnDataCallback without a null check; the presenter does this before each request.
 */
package com.obtetix.mindcherish.activity.maininfo.model;

import com.obtetix.mindcherish.activity.maininfo.contract.ArticleListContract;
import com.obtetix.mindcherish.bean.ArticleBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

import static com.obtetix.mindcherish.activity.maininfo.helper.ArticleListHelper.AUTHOR;
import static com.obtetix.mindcherish.activity.maininfo.helper.ArticleListHelper.CLASSIFYID;

public class ArticleListModel implements ArticleListContract.Model {

    private OnDataCallback mOnDataCallback;

    private Map<String, String> map;


    @Override
    public void requestData(int currentPage, String type, String id) {
        // A fresh map per request, so parameters from an earlier type, such as classifyid, never
        // carry over into a later call.
        map = new HashMap<>();
        map.put("rows", "10");
        String getUrl;  //获取哪个文章列表
        // Endpoint choice: CLASSIFYID sends classifyid=id to the classify-article path, and AUTHOR
        // sends author_userid=id to the article path. Any other type, including null, asks the
        // article path for its default order via flag=ia and flag_order=t.
        if (CLASSIFYID.equals(type)) {
            //标签
            getUrl = Url.logURL + "/v1/expertclassifyarticle/lists" + Url.getLoginUrl();
            map.put(type, id);
        } else if (AUTHOR.equals(type)) {
            //作者文章列表
            getUrl = Url.logURL + "/v1/article/lists" + Url.getLoginUrl();
            map.put(AUTHOR, id);
        } else {
            //默认是最新
            getUrl = Url.logURL + "/v1/article/lists" + Url.getLoginUrl();
            map.put("flag", "ia");
            map.put("flag_order", "t");
        }
        Myxhttp Myxhttp = new Myxhttp();
        Myxhttp.GetPage(getUrl, currentPage, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                mOnDataCallback.onFailure("请求失败");
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ArticleBean articleBean = new MyGson().Gson(result, ArticleBean.class);
                if (articleBean != null) {
                    // Code 0 with rows delivers the rows and the total, 2 means no more pages, and
                    // 105 triggers a red-dot refresh; any other code forwards the server's msg as
                    // a failure.
                    if (articleBean.getCode() == 0 || articleBean.getCode() == 2 || articleBean.getCode() == 105) {
                        if (articleBean.getCode() == 0 && articleBean.getData() != null && articleBean.getData().getRows() != null) {
                            mOnDataCallback.onSuccess(articleBean.getData().getRows(), articleBean.getData().getTotal());
                        } else if (articleBean.getCode() == 2) {
                            mOnDataCallback.onSuccessNoMoreData(0);
                        } else if (articleBean.getCode() == 105) {
                            mOnDataCallback.onSuccessRefreshRedDotData();
                        } else {
                            // Reached only for code 0 when data or rows is null.
                            mOnDataCallback.onFailure("数据为空");
                        }
                    } else {
                        mOnDataCallback.onFailure(articleBean.getMsg());
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }
        });
    }

    @Override
    public void setDataReceivedCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }
}
