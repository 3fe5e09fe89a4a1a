// Stands in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
	public final class_1792 item;
	private int count;

	public class_1799(class_1792 item) { this(item, 1); }
	public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }
	public class_1799 method_7972() { return new class_1799(item, count); }
	public int method_7947() { return count; }
	public void method_7939(int count) { this.count = count; }
	/**
	 * Ignores item; Minecraft also treats air as empty.
	 */
	public boolean method_7960() { return count <= 0; }
}
