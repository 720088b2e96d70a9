/*
 * Tag with id and name; toString serializes the whole object with a new Gson on each call, so
 * every field added here also appears in that output.
 */
package com.obtetix.mindcherish.bean.entity;

import com.google.gson.Gson;

public class TagEntity {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Gives the JSON of the tag: the beans that hold tags store tags.toString() and read it back
     * as a JSON list.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
