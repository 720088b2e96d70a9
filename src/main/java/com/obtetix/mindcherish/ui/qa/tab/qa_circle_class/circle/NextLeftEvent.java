/*
 * Carries a position and an isDown flag in public fields set by the constructor.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.circle;

public class NextLeftEvent {
    public int currentPos; //当前viewpager的位置
    public boolean isDown;

    public NextLeftEvent(int currentPos,boolean isDown) {
        this.currentPos = currentPos;
        this.isDown = isDown;

    }
}
