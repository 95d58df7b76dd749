// Stand-in for Minecraft's AttributeContainer, which the effect hooks receive; the mod reads nothing from it.
package net.minecraft;

public class class_5131 {
}
