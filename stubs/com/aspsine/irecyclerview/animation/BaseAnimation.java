// Stand-in for com.aspsine.irecyclerview.animation.BaseAnimation (universal adapter of the IRecyclerView library):
// the animators an adapter runs on a row the first time it is shown.
package com.aspsine.irecyclerview.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
