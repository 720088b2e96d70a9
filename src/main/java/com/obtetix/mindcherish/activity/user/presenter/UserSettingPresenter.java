/*
 * Connects the user settings activity to UserSettingModel and relays the model's success or
 * failure back to the view, skipping the call when no view is attached.
 */
package com.obtetix.mindcherish.activity.user.presenter;

import android.content.Context;

import com.obtetix.mindcherish.activity.user.activity.UserSettingActivity;
import com.obtetix.mindcherish.activity.user.contract.UserSettingContract;
import com.obtetix.mindcherish.activity.user.model.UserSettingModel;

public class UserSettingPresenter extends UserSettingContract.Presenter<UserSettingActivity, UserSettingModel>
    implements UserSettingContract.Model.OnDataCallback{


    @Override
    public void onSuccess() {
        if (mView != null) {
            mView.setUserSettingData();
        }

    }

    @Override
    public void onFailure(String msg) {
        if (mView != null) {
            mView.setError(msg);
        }

    }

    @Override
    public void requestUserSettingData(Context context, String nikename,String iconUrl) {
        // Registering itself before the request guarantees the model has a callback by the time
        // the reply arrives; with no model the request is silently dropped.
        if (mModel != null) {
            mModel.setDataReceivedCallback(this);
            mModel.requestUserSettingData(context,nikename,iconUrl);
        }

    }
}
