package com.obtetix.mindcherish.bean.rows;

import com.obtetix.mindcherish.ui.qa.tab.recommend.QuestionRecommendListsBean;

/**
 * The question row of the search answer list, as in QuestionRecommendListsBean.
 */
public class SearchAnswerRows extends QuestionRecommendListsBean.DataBean.Rows.Content {
}
