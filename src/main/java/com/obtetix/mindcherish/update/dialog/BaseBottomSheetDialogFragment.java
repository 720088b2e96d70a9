/*
 * Base class for bottom-sheet dialog fragments whose sheet has a fixed height and opens fully
 * expanded. Subclasses supply a layout resource, which onCreateView inflates into mRootView, and
 * an initData hook that onViewCreated calls once the view exists. onStart then finds the sheet
 * container inside the BottomSheetDialog, sets its height and peek height from getPeekHeight, and
 * expands it. It also installs a callback that uses the last slide offset to decide whether a
 * settled drag closes the fragment or snaps back.
 */
package com.obtetix.mindcherish.update.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obtetix.mindcherish.R;

public abstract class BaseBottomSheetDialogFragment extends DialogFragment {

    protected View mRootView;

    protected abstract @LayoutRes
    int getLayoutRes();

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Default height is two thirds of the screen height using integer division; e.g. 1920 px gives
     * 1920 - 640 = 1280, and 1000 px gives 1000 - 333 = 667. Subclasses may override it.
     */
    protected int getPeekHeight() {
        int dimenHeight = getResources().getDisplayMetrics().heightPixels;
        return dimenHeight - dimenHeight / 3;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutRes(), container, false);
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts; if the design library's sheet container is not
        // found, the height and behavior setup is skipped and the sheet keeps its defaults.
        BottomSheetDialog d = (BottomSheetDialog) getDialog();
        FrameLayout bottomSheet = (FrameLayout) d.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }
        /**
         * Setting height to fix
         */
        ViewGroup.MarginLayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        params.height = getPeekHeight();
        bottomSheet.setLayoutParams(params);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setPeekHeight(getPeekHeight());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            // Last offset reported by onSlide; the library reports negative values once the sheet
            // moves below its collapsed height, and the settle check compares this against -0.5.
            float tempSlideOffsetRatio = 0f;
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState != BottomSheetBehavior.STATE_DRAGGING) {
                    // dragged down past half: close, otherwise snap back to expanded
                    if (tempSlideOffsetRatio < -0.5) {
                        dismiss();
                    } else {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffsetRatio) {
                tempSlideOffsetRatio = slideOffsetRatio;
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }
}
