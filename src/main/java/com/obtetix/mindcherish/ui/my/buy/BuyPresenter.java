/*
 * Turns the raw category counts into an ordered list of non-zero categories for BuyActivity.
 * onCountSuccess places known names in fixed slots 0 to 7 and any other name in the last slot. It
 * then copies the non-empty slots with a non-zero total, in slot order, into finalLabelList and
 * hands that to the view. Failures are forwarded to the view; onError does nothing.
 */
package com.obtetix.mindcherish.ui.my.buy;

import com.obtetix.mindcherish.bean.bean2.CreateCountBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BuyPresenter extends BuyContract.Presenter<BuyActivity, BuyModel> implements BuyContract.Model.OnDataCallback {

    /**
     * Working list with one slot per category, rebuilt on every response.
     */
    private List<CreateCountBean.DataBean> labelList = new ArrayList<>();
    /**
     * The list passed to the view, so it must be fully refilled before setCountData is called.
     */
    private List<CreateCountBean.DataBean> finalLabelList = new ArrayList<>();

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onCountSuccess(List<CreateCountBean.DataBean> data) {
        if (mView != null) {

            //防止重复添加
            if (labelList != null) {
                // labelList and finalLabelList are both rebuilt from data each time.
                labelList.clear();
                finalLabelList.clear();

                if (data != null && data.size() > 0) {
                    // Math.max keeps at least 8 slots: 3 entries give 8 null slots, and 10 entries
                    // give 10.
                    labelList.addAll(Collections.nCopies(Math.max(8, data.size()), (CreateCountBean.DataBean) null));
                }
            }

            // Known names are written to fixed slots 0 to 7 in display order. For example, "gift"
            // goes to slot 7, so labelList starts as at least 8 empty slots.
            if (data != null && data.size() > 0) {
                //按名称放到固定位置
                for (int i = 0; i < data.size(); ++i) {
                    // Null entries and entries without a name are skipped and leave their slot
                    // empty.
                    if (data.get(i) != null && data.get(i).getName() != null && labelList != null) {
                        //判断哪个
                        if (data.get(i).getName().equals("qa_get")) {//问答
                            labelList.set(0, new CreateCountBean.DataBean(data.get(i).getName(),data.get(i).getTotal()));

                        } else if (data.get(i).getName().equals("circle")) {//圈子
                            labelList.set(1, new CreateCountBean.DataBean(data.get(i).getName(),data.get(i).getTotal()));

                        } else if (data.get(i).getName().equals("dynamic")) {//圈子动态
                            labelList.set(2, new CreateCountBean.DataBean(data.get(i).getName(),data.get(i).getTotal()));

                        } else if (data.get(i).getName().equals("live")) {//直播
                            labelList.set(3, new CreateCountBean.DataBean(data.get(i).getName(),data.get(i).getTotal()));

                        } else if (data.get(i).getName().equals("course")) {//课程
                            labelList.set(4, new CreateCountBean.DataBean(data.get(i).getName(),data.get(i).getTotal()));

                        } else if (data.get(i).getName().equals("collection")) {//精选课程
                            labelList.set(5, new CreateCountBean.DataBean(data.get(i).getName(),data.get(i).getTotal()));

                        } else if (data.get(i).getName().equals("activity")) {//活动
                            labelList.set(6, new CreateCountBean.DataBean(data.get(i).getName(),data.get(i).getTotal()));

                        } else if (data.get(i).getName().equals("gift")) {//礼包
                            labelList.set(7, new CreateCountBean.DataBean(data.get(i).getName(),data.get(i).getTotal()));

                        } else {
                            //其他类型放到最后一位
                            if (labelList.size() > 0) {
                                // Any unlisted name goes to the last slot, so when several appear,
                                // the last one processed wins.
                                labelList.set(labelList.size() - 1, new CreateCountBean.DataBean(data.get(i).getName(), data.get(i).getTotal()));
                            }
                        }
                    }
                }
            }


            // Example: data gift:2, qa_get:0, circle:5 fills slots 0, 1 and 7. qa_get is dropped
            // for its zero total, leaving circle, gift.
            if (labelList != null && labelList.size() > 0) {
                for (int i = 0; i < labelList.size(); i++) {
                    //如果数量为0,剔除,只更新有数量的列表
                    try{
                         // Empty slots count as 0 and are skipped.
                         int total = labelList.get(i) != null ? labelList.get(i).getTotal() : 0;
                        if (labelList.get(i) != null && total != 0) {
                            finalLabelList.add(labelList.get(i));
                        }
                    }catch (NumberFormatException e){

                    }

                }
            }

            // Called even with an empty list; the view then shows its empty state.
            mView.setCountData(finalLabelList);
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        // Forwards the model's message; nothing happens if the view is already detached.
        if (mView != null) {
            mView.setCountDataFailure(failureMsg);
        }
    }

    @Override
    public void requestPresenterCountData() {
        if (mModel != null) {
            // Registers itself before the request so that the callback is in place when the
            // response arrives.
            mModel.setOnDataCallback(this);
            mModel.requestCountData();
        }
    }
}
