/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.obtetix.mindcherish.activity.search.fragment;

public class CloseViewEvent {
}
