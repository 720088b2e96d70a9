/*
 * Read-only snapshot of editor state: on/off flags for bold, italic, underline, strike and header,
 * size and color as strings, and undo and redo stack lengths. No setters exist, so each field
 * keeps its default (false, null or 0) unless something writes it directly.
 */
package com.obtetix.mindcherish.activity.webview.editor;

public class EditorFormatBean {

    private boolean bold;
    private boolean italic;
    private boolean underline;
    private boolean strike;
    private boolean header;
    private String size;
    private String color;
    private int undoStackLength;
    private int redoStackLength;

    public boolean isBold() {
        return bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isUnderline() {
        return underline;
    }

    public boolean isStrike() {
        return strike;
    }

    public boolean isHeader() {
        return header;
    }

    public String getSize() {
        return size;
    }

    public String getColor() {
        return color;
    }

    public int getUndoStackLength() {
        return undoStackLength;
    }

    public int getRedoStackLength() {
        return redoStackLength;
    }
}
