package com.obtetix.mindcherish.base;

/**
 * MVP 数据层标记接口，各 Contract.Model 继承它
 */
public interface BaseModel {
}
