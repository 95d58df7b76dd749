// Stand-in for playerAnimator's ModifierLayer: a layer holding one animation at a time.
package dev.kosmx.playerAnim.api.layered;

public class ModifierLayer<T extends IAnimation> implements IAnimation {
    private T animation;
    String player;

    public void setAnimation(T animation) {
        this.animation = animation;
        System.out.println(player + " plays " + animation);
    }

    @Override
    public String toString() {
        return String.valueOf(animation);
    }
}
