package com.obtetix.mindcherish.widget;

import com.obtetix.mindcherish.util.DPUtils;

/**
 * 与 util.DPUtils 相同（dip2px 等继承自它）
 */
public class DensityUtil extends DPUtils {
}
