/*
 * Connects the user-center screen to UCenterModel. Each request method registers this presenter as
 * the model's data callback and then starts the matching model request, doing nothing if no model
 * is attached. Replies come back through the OnDataCallback methods, which forward to the matching
 * view setter only while mView is set. onUstateUcenterSuccess is the one callback that reshapes
 * data: it rearranges the category totals into a fixed order before handing them to the view.
 */
package com.obtetix.mindcherish.ui.my.ucenter;

import com.obtetix.mindcherish.bean.bean2.CreateCountBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.bean.bean2.my.UserGetAmountBean;
import com.obtetix.mindcherish.bean.bean2.my.UserGetBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * mModel and mView come from the contract's base presenter, and each is checked for null on every
 * call. Calls made while either is null are dropped without error.
 */
public class UCenterPresenter extends UCenterContract.Presenter<UCenterActivity, UCenterModel> implements UCenterContract.Model.OnDataCallback {


    @Override
    public void requestPresenterCircleAmountData(String id) {
        if (mModel != null) {
            // Registering again on each call keeps replies routed here even if another callback
            // replaced this one on the shared model.
            mModel.setOnDataCallback(this);
            mModel.requestCircleAmountData(id);
        }
    }

    @Override
    public void requestPresenterCircleData(String id) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestCircleData(id);
        }
    }

    @Override
    public void requestPresenterHasAttentionData(String id, String hasAttention) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestHasAttentionData(id,hasAttention);
        }
    }

    @Override
    public void requestPresenterUserGetAmountData(String userId) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestUserGetAmountData(userId);
        }
    }

    @Override
    public void requestPresenterUserGetData(String userId) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestUserGetData(userId);
        }
    }

    @Override
    public void requestPresenterUserTagsData(String userId) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestUserTagsData(userId);
        }
    }

    @Override
    public void requestPresenterUstateUcenterData(String userId) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestUstateUcenterData(userId);
        }
    }

    @Override
    public void onCircleAmountSuccess(List<CreateCountBean.DataBean> data) {
        if (mView != null) {
            mView.setCircleAmountData(data);
        }
    }

    @Override
    public void onHasAttentionSuccess(String attentionTag) {
        if (mView != null) {
            mView.setHasAttentionData(attentionTag);
        }
    }

    @Override
    public void onCircleSuccess(List<BuyCircleBean.DataBean.RowsBean> data) {
        if (mView != null) {
            mView.setCircleData(data);
        }
    }

    /**
     * Receives code-2 or message-bearing failures of the circle list, and the message may be null.
     */
    @Override
    public void onCircleFailure(String msg) {
        if (mView != null) {
            mView.setCircleFailureData(msg);
        }
    }

    @Override
    public void onUserGetAmountSuccess(UserGetAmountBean.DataBean data) {
        if (mView != null) {
            mView.setUserGetAmountData(data);
        }
    }

    @Override
    public void onUserGetSuccess(UserGetBean.DataBean data) {
        if (mView != null) {
            mView.setUserGetData(data);
        }
    }

    @Override
    public void onUserTagsSuccess(List<UserGetBean.DataBean.ClassifysBean> classifys) {
        if (mView != null) {
            mView.setUserTagsData(classifys);
        }
    }

    /**
     * Worked example: data [answer 3, article 5] has no dynamic entry, so dynamic 0 is appended,
     * giving three entries. That is fewer than 8, so the list becomes eight nulls. The loop fills
     * slots 1, 3 and 0, and removing the nulls gives [dynamic 0, answer 3, article 5].
     */
    @Override
    public void onUstateUcenterSuccess(List<CreateCountBean.DataBean> data) {
        // The view expects fixed slots: 0 dynamic, 1 answer, 2 question, 3 article, 4 live, 5
        // course, 6 collection, 7 activity. The list starts as a copy of data, or as eight empty
        // slots when data has fewer entries; slots left empty are removed afterwards.
        List<CreateCountBean.DataBean> bean = new ArrayList<>();
        bean.clear();
        // Null or empty data returns without any view call, so the screen keeps whatever it showed
        // before.
        if (data != null && data.size() > 0) {
            boolean hasDynamic = false;
            for (int z = 0; z < data.size(); z++) {
                if (data.get(z).getName().equals("dynamic")) {
                    hasDynamic = true;
                    break;
                }
            }
            //补充一个空的动态
            if (!hasDynamic) {
                // This appends to the list handed over by the model, so the caller's list gains
                // the dynamic entry too.
                data.add(new CreateCountBean.DataBean("dynamic",0));
            }
            bean.addAll(data);
            if (bean.size() < 8) {
                bean = new ArrayList<>(Collections.nCopies(8, (CreateCountBean.DataBean) null));
            }
        }


        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Null entries and entries with a null name are skipped, leaving their slot empty.
                if (data.get(i) != null && data.get(i).getName() != null) {
                    if (data.get(i).getName().equals("dynamic")) {
                        // set() needs index < size. The empty slots above keep 0-7 in range.
                        bean.set(0, new CreateCountBean.DataBean(data.get(i).getName(), data.get(i).getTotal()));
                    } else if (data.get(i).getName().equals("answer")) {
                        bean.set(1, new CreateCountBean.DataBean(data.get(i).getName(), data.get(i).getTotal()));
                    } else if (data.get(i).getName().equals("question")) {
                        bean.set(2, new CreateCountBean.DataBean(data.get(i).getName(), data.get(i).getTotal()));
                    } else if (data.get(i).getName().equals("article")) {
                        bean.set(3, new CreateCountBean.DataBean(data.get(i).getName(), data.get(i).getTotal()));
                    } else if (data.get(i).getName().equals("live")) {
                        bean.set(4, new CreateCountBean.DataBean(data.get(i).getName(), data.get(i).getTotal()));
                    } else if (data.get(i).getName().equals("course")) {
                        bean.set(5, new CreateCountBean.DataBean(data.get(i).getName(), data.get(i).getTotal()));
                    } else if (data.get(i).getName().equals("collection")) {
                        bean.set(6, new CreateCountBean.DataBean(data.get(i).getName(), data.get(i).getTotal()));
                    } else if (data.get(i).getName().equals("activity")) {
                        bean.set(7, new CreateCountBean.DataBean(data.get(i).getName(), data.get(i).getTotal()));
                    } else {
                        // A name outside the eight known ones overwrites the last slot, which is
                        // index 7 in the eight-slot list. It therefore replaces activity if it
                        // comes later in data, or is replaced by activity if it comes earlier.
                        if (bean.size() > 0) {
                            bean.set(bean.size() - 1, new CreateCountBean.DataBean(data.get(i).getName(), data.get(i).getTotal()));
                        }
                    }
                }
            }
            // Removes every null element, not just the first, so unfilled slots disappear and the
            // remaining entries keep their slot order.
            bean.removeAll(Collections.singleton(null));
            if (mView != null) {
                mView.setUstateUcenterData(bean);
            }
        }
    }

    @Override
    public void onUstateUcenterFailure(String msg) {
        // Code-2 replies for the ucenter totals arrive here instead of at onFailure.
        if (mView != null) {
            mView.setUstateUcenterFailure(msg);
        }
    }

    @Override
    public void onError(String msg) {

    }

    /**
     * General failures from all model requests, including network errors, empty bodies and
     * message-bearing error codes, reach the view through setFailureData.
     */
    @Override
    public void onFailure(String msg) {
        if (mView != null) {
            mView.setFailureData(msg);
        }
    }
}
