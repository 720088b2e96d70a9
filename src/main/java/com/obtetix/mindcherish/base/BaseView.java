package com.obtetix.mindcherish.base;

/**
 * MVP 视图标记接口，各 Contract.View 继承它
 */
public interface BaseView {
}
