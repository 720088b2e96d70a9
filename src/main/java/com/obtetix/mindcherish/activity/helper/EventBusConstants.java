/*
 * Event name strings used to tag event bus messages. Only MAIN_TAB and RELOAD are final; the rest
 * are public statics that any code can reassign, which would break matching between sender and
 * receiver.
 */
package com.obtetix.mindcherish.activity.helper;

/**
 * eventBus 事件集合
 */

public class EventBusConstants {

    public static final String MAIN_TAB = "mainTab";
    public static final String RELOAD = "reload";
    public static String LIVE_REFRESH_LIST="live_refresh_list";
    public static String LIVE_IS_END="live_is_end";
    public static String LIVE_IS_START="live_is_start";

    public static String LIVE_QASK_ANSWER="live_qask_answer";
    public static String LIVE_QASK_QUESTION="live_qask_question";


    /**
     * Names for selecting or refreshing individual tabs.
     */
    public static String HOME_TAB="home_tab";
    public static String MY_TAB="my_tab";
    public static String CLASSROOM_TAB="classroom_tab";
    public static String CIRCLE_TAB="circle_tab";
    public static String QA_TAB="qa_tab";

    public static String REFRESH_DELETE_LABEL="refresh_delete_label";
}
