// Stands in for Minecraft's PlayerInventory.
package net.minecraft;

public class class_1661 extends java.util.ArrayList<class_1799> {
	public boolean method_7379(class_1799 stack) { return stream().anyMatch(s -> !s.method_7960() && s.item == stack.item); }
}
