// Stands in for Minecraft's MutableText.
package net.minecraft;

public record class_5250(String key, String literal) implements class_2561 {
	public class_5250 method_27692(class_124 formatting) { return this; }
}
