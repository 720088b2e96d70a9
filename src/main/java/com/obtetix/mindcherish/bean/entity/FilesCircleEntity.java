/*
 * Declares no fields or methods; an instance holds nothing to read.
 */
package com.obtetix.mindcherish.bean.entity;

public class FilesCircleEntity {
}
