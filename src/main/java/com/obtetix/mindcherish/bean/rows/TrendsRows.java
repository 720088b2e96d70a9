/*
 * Holds one timeline entry: its id and type strings, the acting ActorEntity, the TrendsEntity
 * content and an int actorId, each with a plain getter and setter. The actor and content objects
 * are stored as the references passed in, so later changes to those objects show through this row.
 */
package com.obtetix.mindcherish.bean.rows;

import com.obtetix.mindcherish.bean.entity.ActorEntity;
import com.obtetix.mindcherish.bean.entity.TrendsEntity;

public class TrendsRows {
    private String id;
    private String type;
    private String actor_type;

    private String time_line;
    private ActorEntity actor;
    private String time_line_date;

    private TrendsEntity content;

    /**
     * actor is wrapped in quotes like the strings and printed through ActorEntity's toString;
     * actorId is not printed.
     */
    @Override
    public String toString() {
        return "TrendsRows{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", actor_type='" + actor_type + '\'' +
                ", time_line='" + time_line + '\'' +
                ", actor='" + actor + '\'' +
                ", time_line_date='" + time_line_date + '\'' +
                ", content=" + content +
                '}';
    }

    public ActorEntity getActor() {
        return actor;
    }

    /**
     * actorId is an int set only through setActorId and kept separate from actor, so it reads 0
     * until set even when actor is present.
     */
    public int getActorId() {
        return actorId;
    }

    public String getActor_type() {
        return actor_type;
    }

    public TrendsEntity getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getTime_line() {
        return time_line;
    }

    public String getTime_line_date() {
        return time_line_date;
    }

    public String getType() {
        return type;
    }

    public void setActor(ActorEntity actor) {
        this.actor = actor;
    }

    public void setActorId(int actorId) {
        this.actorId = actorId;
    }

    public void setActor_type(String actor_type) {
        this.actor_type = actor_type;
    }

    public void setContent(TrendsEntity content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTime_line(String time_line) {
        this.time_line = time_line;
    }

    public void setTime_line_date(String time_line_date) {
        this.time_line_date = time_line_date;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Declared below the methods; where it is declared does not change its starting value of 0.
     */
    private int actorId;

}
