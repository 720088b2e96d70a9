// Stand-in for com.bigkoo.pickerview.listener.CustomListener (Android-PickerView 4.1.x, not served):
// hands the inflated custom layout to the caller, e.g. to wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
