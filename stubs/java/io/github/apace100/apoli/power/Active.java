// Stand-in for Apoli's Active: a power used with a key.
package io.github.apace100.apoli.power;

public interface Active {
    void onUse();
}
