package com.obtetix.mindcherish.activity.questionanswer.constant;

/**
 * Package com.obtetix.mindcherish.activity.questionanswer.constant.
 */

public class QuestionAnswerConstants {

    /** 问答广场的请求参数，正常搜索 */
    public static final String SELECT_TYPE = "selectType";
    //标题
    public static final String TITLE = "title";
    //标签ID
    public static final String ID = "id";
    //最多输入150字符
    public static final int MAX_LENGTH = 150;

    //circle_question
    public static final String CIRCLE_QUESTION = "circle_question";
    //ask_question
    public static final String ASK_QUESTION = "ask_question";
    //ask_again
    public static final String ASK_AGAIN = "ask_again";
    //change_zhika_question
    public static final String CHANGE_ZHIKA_QUESTION = "change_zhika_question";

    //传childID
    public static final String PID = "pid";
    //标签name
    public static final String NAME = "name";
    //最少输入10字符
    public static final int MIN_LENGTH = 10;

    /**
     * classify_ids问答标签ID传值标记表示
     */
    public static final String CLASSIFY_IDS = "classify_ids";
    /**
     * classify_ids 修改知咖界面的问答标签ID传值标记表示
     */
    public static final String CLASSIFY_IDS_CHANGE_ZHIKA = "classify_ids_change_zhika";
    /**
     * asId 重新编辑问答传入老的id
     */
    public static final String ASKID = "askId";
    /**
     *
     * askHided 是否匿名标记
     */
    public static final String IS_HIDE = "is_hide";

    /**
     * classifyNames问答标签名传值标记表示
     */
    public static final String CLASSIFY_NAME = "classify_name";
    /**
     * classifyNames 修改知咖界面的问答标签名传值标记表示
     */
    public static final String CLASSIFY_NAME_CHANGE_ZHIKA = "classify_name_change_zhika";

    /**
     * 是否允许匿名提问传值标记表示
     */
    public static final String ALLOW_HIDED = "allow_hided";

    /**
     * 问答广场的请求值标签ID
     */
    public static final String VALUE = "value";
}
