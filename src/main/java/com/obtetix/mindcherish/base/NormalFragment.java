package com.obtetix.mindcherish.base;

import android.support.v4.app.Fragment;

/**
 * 普通碎片基类：子类在 onCreateView 中自行加载或注入布局
 */
public class NormalFragment extends Fragment {
}
