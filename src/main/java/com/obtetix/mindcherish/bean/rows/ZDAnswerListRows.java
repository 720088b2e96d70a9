/*
 * Holds one answer list row that ties an id to a question, its answer and two AuthorEntity people,
 * expert and questioner, with plain getters and setters and no logic. The nested objects are kept
 * as the references passed in, so the row shows later changes made to them.
 */
package com.obtetix.mindcherish.bean.rows;

import com.obtetix.mindcherish.bean.entity.AuthorEntity;
import com.obtetix.mindcherish.bean.entity.ZDAnswerEntity;
import com.obtetix.mindcherish.bean.entity.ZDQuizEntity;

public class ZDAnswerListRows {
    private String id;
    /**
     * question_id is stored apart from the question object, and nothing here ties the two
     * together.
     */
    private String question_id;
    private ZDQuizEntity question;
    /**
     * visiter_amount is a String here, unlike the int of the same name in SearchArticleRows, so it
     * must be parsed before any arithmetic.
     */
    private String visiter_amount;
    private ZDAnswerEntity answer;
    private AuthorEntity expert;
    private AuthorEntity questioner;

    @Override
    public String toString() {
        return "ZDAnswerListRows{" +
                "id='" + id + '\'' +
                ", question_id='" + question_id + '\'' +
                ", question=" + question +
                ", visiter_amount=" + visiter_amount +
                ", answer=" + answer +
                ", expert=" + expert +
                ", questioner=" + questioner +
                '}';
    }

    public ZDAnswerEntity getAnswer() {
        return answer;
    }

    public AuthorEntity getExpert() {
        return expert;
    }

    public String getId() {
        return id;
    }

    public ZDQuizEntity getQuestion() {
        return question;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public AuthorEntity getQuestioner() {
        return questioner;
    }

    public String getVisiter_amount() {
        return visiter_amount;
    }

    public void setAnswer(ZDAnswerEntity answer) {
        this.answer = answer;
    }

    public void setExpert(AuthorEntity expert) {
        this.expert = expert;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuestion(ZDQuizEntity question) {
        this.question = question;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setQuestioner(AuthorEntity questioner) {
        this.questioner = questioner;
    }

    public void setVisiter_amount(String visiter_amount) {
        this.visiter_amount = visiter_amount;
    }
}
