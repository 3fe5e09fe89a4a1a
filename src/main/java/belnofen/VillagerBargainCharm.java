package belnofen;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import belnofen.item.VillagerBargainCharmItem;

/**
 * Villager Bargain Charm Mod
 *
 * A charm item that cuts villager trade prices to a hundredth (at least 1 item).
 *
 * DEVELOPMENT NOTES:
 * - Uses thread-local storage for the discount flag
 * - TradeOfferMixin applies the discount based on the PLAYER_WITH_CHARM_TRADING flag
 */
public class VillagerBargainCharm implements ModInitializer {

	/**
	 * Also the namespace of the item id; the tooltip keys in VillagerBargainCharmItem spell this
	 * string out, so renaming it means updating them too.
	 */
	public static final String MOD_ID = "villager-bargain-charm-wpvey5t6";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/** The registered charm item */
	public static class_1792 VILLAGER_BARGAIN_CHARM_ITEM;

	/** Thread-local flag indicating if the current trade is made with the charm */
	private static final ThreadLocal<Boolean> PLAYER_WITH_CHARM_TRADING = ThreadLocal.withInitial(() -> false);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Villager Bargain Charm Mod!");

		// Register the custom charm item
		class_2960 itemId = class_2960.method_60655(MOD_ID, "belnofen");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		// The returned object is kept in this static field, which stays null until onInitialize
		// runs; the creative tab entry below reads it.
		VILLAGER_BARGAIN_CHARM_ITEM = registerItem(itemKey, settings -> new VillagerBargainCharmItem(settings.method_7889(1)), new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		// Add to a creative inventory tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197)
			.register((itemGroup) -> itemGroup.method_45421(VILLAGER_BARGAIN_CHARM_ITEM));
	}

	/**
	 * Registers an item to the game registry
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> itemFactory, class_1792.class_1793 settings) {
		// The key goes into the settings before the factory runs, so the item is built with the
		// same key it is registered under.
		T item = itemFactory.apply(settings.method_63686(key));
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}

	/**
	 * Check if the current thread's trade is made with the charm
	 * Used by TradeOfferMixin to determine if discount should be applied
	 */
	public static boolean isPlayerWithCharmTrading() {
		// withInitial makes this false on a thread that never set it, so unboxing never meets
		// null.
		return PLAYER_WITH_CHARM_TRADING.get();
	}

	/**
	 * Set the charm trading state for the current thread
	 */
	public static void setPlayerWithCharmTrading(boolean hasCharm) {
		// The value stays on this thread until set again; callers must reset it to false after the
		// trade, or later offers read on this thread stay discounted.
		PLAYER_WITH_CHARM_TRADING.set(hasCharm);
	}
}
