/*
 * Links a question-and-answer entry, held whole as a ZDQuestionListRow in question_info, to its
 * own id, fineid, questionid and add_time strings. Each accessor reads or writes one field without
 * checks.
 */
package com.obtetix.mindcherish.bean.rows;

public class ZDQuestionRows {
    public String getId() {
        return id;
    }

    public String getFineid() {
        return fineid;
    }

    public String getQuestionid() {
        return questionid;
    }

    public String getAdd_time() {
        return add_time;
    }

    public ZDQuestionListRow getQuestion_info() {
        return question_info;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFineid(String fineid) {
        this.fineid = fineid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    /**
     * Keeps the reference, so later changes to that row show through this wrapper; questionid is
     * not derived from it.
     */
    public void setQuestion_info(ZDQuestionListRow question_info) {
        this.question_info = question_info;
    }

    private String id;
    private String fineid;
    private String questionid;
    private String add_time;
    private ZDQuestionListRow question_info;

    /**
     * A null question_info prints as question_info=null; otherwise the nested row's full dump is
     * inlined.
     */
    @Override
    public String toString() {
        return "ZDQuestionRows{" +
                "id='" + id + '\'' +
                ", fineid='" + fineid + '\'' +
                ", questionid='" + questionid + '\'' +
                ", add_time='" + add_time + '\'' +
                ", question_info=" + question_info +
                '}';
    }
}
