/*
 * Holds a path, which RouterManger uses as its lookup key, and a label id; both are set once in
 * the constructor.
 */
package com.obtetix.mindcherish.route;

public class Route {
    private String path;
    private String label_id;

    public Route(String path, String label_id) {
        this.path = path;
        this.label_id = label_id;
    }

    public String getLabel_id() {
        return label_id;
    }

    public String getPath() {
        return path;
    }
}
