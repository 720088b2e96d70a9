/*
 * No fields or methods are declared, so instances carry no data.
 */
package com.obtetix.mindcherish.bean.rows;

public class ChatListRows {
}
