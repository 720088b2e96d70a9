/*
 * Turns the model's replies for the create screen into view updates. Each request method first
 * registers this presenter as the model's callback and then starts the request, and every reply is
 * forwarded only while a view is attached. Count replies are put into a fixed slot order, entries
 * with a zero total and the "draft" entry are dropped, and the draft total goes to the view as a
 * separate number. Circle data and failures are passed through unchanged, and onError ignores its
 * message.
 */
package com.obtetix.mindcherish.ui.my.create;

import com.obtetix.mindcherish.bean.bean2.CreateCountBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CreatePresenter extends CreateContract.Presenter<CreateActivity, CreateModel>
        implements CreateContract.Model.OnDataCallback {

    /**
     * Working buffer of fixed slots for one count reply; it is cleared and refilled on every call,
     * so nothing from an earlier reply survives.
     */
    private List<CreateCountBean.DataBean> labelList =new ArrayList<>();
    /**
     * Rebuilt from each count response, so it only holds the labels of the latest one.
     */
    private List<CreateCountBean.DataBean> finalLabelList=new ArrayList<>();

    @Override

    public void onCountSuccess(List<CreateCountBean.DataBean> data) {//count

        // A new list rather than clear(), so a list handed to the view by an earlier call is left
        // unchanged.
        finalLabelList=new ArrayList<>();

        // Starting from at least nine empty slots, so the later set() calls succeed for every slot
        // index and no entry shows up at its response position as well.
        if (labelList!=null){
            labelList.clear();
            if (data!=null&&data.size()>0){
                // Example: a reply of 4 entries gives 9 null slots, and a reply of 12 entries
                // gives 12. An empty or null reply leaves the buffer empty, so the loops below do
                // nothing and the view gets an empty list with a draft total of 0.
                labelList.addAll(Collections.nCopies(Math.max(9,data.size()),(CreateCountBean.DataBean) null));
            }
        }

        // Stays 0 when the reply has no "draft" entry or reading its total throws
        // NumberFormatException.
        int draftTotal=0;

        if (data!=null&&data.size()>0){
            //先获取草稿的数量和总数
            for (int i = 0; i < (data.size()); i++) {
                // data.get(i)为当前数值
                if(data.get(i)!=null&&data.get(i).getName()!=null){
                    if (labelList!=null){
                        //取值
                        if (data.get(i)!=null&&data.get(i).getName()!=null&&data.get(i).getName().equals("draft")){
                            //取的草稿的数量
                            try{
                                draftTotal=data.get(i).getTotal();
                            }catch (NumberFormatException ex){
                            }
                        }


                        // Each known name is written to its fixed slot regardless of where it came
                        // in the response.
                        if (data.get(i).getName().equals("answer")){
                            //myanswer
                            labelList.set(0,new CreateCountBean.DataBean(data.get(i).getName(),data.get(i).getTotal()));
                        }else if (data.get(i).getName().equals("question")){
                            //myquestion
                            labelList.set(1,new CreateCountBean.DataBean(data.get(i).getName(),data.get(i).getTotal()));
                        }else if (data.get(i).getName().equals("circle")){
                            //mycircle
                            labelList.set(2,new CreateCountBean.DataBean(data.get(i).getName(),data.get(i).getTotal()));
                        }else if (data.get(i).getName().equals("dynamic")){
                            //mydynamic
                            labelList.set(3,new CreateCountBean.DataBean(data.get(i).getName(),data.get(i).getTotal()));
                        }else if (data.get(i).getName().equals("article")){
                            //myarticle
                            labelList.set(4,new CreateCountBean.DataBean(data.get(i).getName(),data.get(i).getTotal()));
                        }else if (data.get(i).getName().equals("live")){
                            //mylive
                            labelList.set(5,new CreateCountBean.DataBean(data.get(i).getName(),data.get(i).getTotal()));
                        }else if (data.get(i).getName().equals("course")){
                            //mycourse
                            labelList.set(6,new CreateCountBean.DataBean(data.get(i).getName(),data.get(i).getTotal()));
                        }else if (data.get(i).getName().equals("collection")){
                            //mycollectfile
                            labelList.set(7,new CreateCountBean.DataBean(data.get(i).getName(),data.get(i).getTotal()));
                        }else if (data.get(i).getName().equals("activity")){
                            //myactivity
                            labelList.set(8,new CreateCountBean.DataBean(data.get(i).getName(),data.get(i).getTotal()));
                        }
                        else {
                            // Names outside the nine known ones, "draft" included, go to the last
                            // slot, each replacing the one before. With nine slots that is slot 8,
                            // the one "activity" also uses, and a 12-entry reply puts them at slot
                            // 11.
                            if (labelList.size()>0){
                                //其他类型放在最后一项
                                labelList.set(labelList.size()-1,new CreateCountBean.DataBean(data.get(i).getName(),data.get(i).getTotal()));
                            }
                        }

                    }
                }
            }
        }
        //去除为0的数据
        if (labelList!=null&&labelList.size()>0){
            // Keeps entries with a nonzero total, except "draft"; empty slots are skipped.
            for (int i = 0; i < (labelList.size()); i++) {
                try{
                    // The "draft" entry reaches here through the last-slot fallback, which is why
                    // it is filtered out by name; its count has already gone into draftTotal.
                    if (labelList.get(i)!=null&&labelList.get(i).getTotal()!=0){
                        if (!labelList.get(i).getName().equals("draft")){
                            finalLabelList.add(labelList.get(i));
                        }
                    }
                }catch (NumberFormatException ex){}
            }
        }

        // With no view attached the result is kept only in finalLabelList.
        if (mView!=null){
            mView.setCountData(finalLabelList,draftTotal);
        }
    }







    //获取创建的圈子数据（我的圈子）
    @Override
    public void onCreateCircleSuccess(List<BuyCircleBean.DataBean.RowsBean> dataBean,int total,int closeSilent) {
        if (mView!=null){
            mView.setCreateCircleData(dataBean,total,closeSilent);
        }
    }

    @Override
    public void onCreateCircleFailure(String msg,int closeSailent) {
        if (mView!=null){
            mView.setCreateCircleFailure(msg,closeSailent);
        }
    }


    @Override
    public void requestCreateCircleData(int closeSilent) {
        // Registering the callback right before the request makes the reply come back to this
        // presenter; without a model nothing is requested and no callback fires.
        if (mModel!=null){
            mModel.setOnDataCallback(this);
            mModel.requestCreateCircleData(closeSilent);
        }

    }

    @Override
    public void requestPresenterCountData() {
        // Same order as the circle request: callback first, then the count request.
        if (mModel!=null){
            mModel.setOnDataCallback(this);
            mModel.requestCountData();
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onFailure(String msg) {
        if (mView!=null){
            mView.setCountDataFailure(msg);
        }
    }
}
