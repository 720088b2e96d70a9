/*
 * Declares nothing; an instance holds no data to read.
 */
package com.obtetix.mindcherish.bean.recomd;

public class Questioner {
}
