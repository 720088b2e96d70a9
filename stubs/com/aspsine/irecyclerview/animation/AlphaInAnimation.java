// Stand-in for com.aspsine.irecyclerview.animation.AlphaInAnimation (universal adapter of the IRecyclerView library):
// a row fades in.
package com.aspsine.irecyclerview.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AlphaInAnimation implements BaseAnimation {
    private static final float DEFAULT_ALPHA_FROM = 0f;

    @Override
    public Animator[] getAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", DEFAULT_ALPHA_FROM, 1f)};
    }
}
