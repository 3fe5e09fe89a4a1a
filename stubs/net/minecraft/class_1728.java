// Stands in for Minecraft's MerchantScreenHandler.
package net.minecraft;

public class class_1728 {
	public class_1728(int syncId, class_1661 playerInventory, class_1915 merchant) {}
	public void method_7595() {}
}
