/*
 * Defines the user-settings MVP contract: the presenter forwards a nickname and icon URL to the
 * model, which reports the server's verdict through OnDataCallback, and the view gets either a
 * success refresh or an error message.
 */
package com.obtetix.mindcherish.activity.user.contract;

import android.content.Context;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;

public interface UserSettingContract {

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        public abstract void requestUserSettingData(Context context, String nikename, String iconUrl);

    }

    interface Model extends BaseModel {

        /**
         * The model must receive this through setDataReceivedCallback before
         * requestUserSettingData, because the reply is delivered only to it.
         */
        interface OnDataCallback{
            void onSuccess();
            void onFailure(String msg);
        }

        void requestUserSettingData(Context context, String nikename, String iconUrl);

        void setDataReceivedCallback(OnDataCallback onDataCallback);

    }

    interface View extends BaseView {

        void setUserSettingData();

        void setError(String msg);

    }

}
