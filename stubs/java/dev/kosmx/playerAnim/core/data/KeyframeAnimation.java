// Stand-in for playerAnimator's KeyframeAnimation: a named animation and its length in ticks.
package dev.kosmx.playerAnim.core.data;

public class KeyframeAnimation {
    public final String name;
    private final int length;

    public KeyframeAnimation(String name, int length) {
        this.name = name;
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
