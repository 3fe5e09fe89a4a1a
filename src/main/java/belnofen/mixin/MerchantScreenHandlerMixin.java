/*
 * Hooks the merchant trade screen so that VillagerBargainCharm's trading flag reflects the
 * player's inventory while a trade screen is open. The constructor hook sets the flag from an
 * inventory check for the charm item, and the close hook resets it, so the flag depends on open
 * and close being paired.
 */
package belnofen.mixin;

import net.minecraft.class_1661;
import net.minecraft.class_1728;
import net.minecraft.class_1799;
import net.minecraft.class_1915;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import belnofen.VillagerBargainCharm;

/**
 * MerchantScreenHandlerMixin - 交易界面开关时设置折扣标志
 */
@Mixin(class_1728.class)
public class MerchantScreenHandlerMixin {

    /**
     * 打开：背包有议价符时标志为真
     */
    @Inject(at = @At("RETURN"), method = "<init>(ILnet/minecraft/class_1661;Lnet/minecraft/class_1915;)V")
    private void villager_bargain_charm$setFlag(int syncId, class_1661 playerInventory, class_1915 merchant, CallbackInfo ci) {
        // The check runs only once, at construction, so picking up or dropping a charm while the
        // screen stays open leaves the flag as it was.
        VillagerBargainCharm.setPlayerWithCharmTrading(playerInventory.method_7379(new class_1799(VillagerBargainCharm.VILLAGER_BARGAIN_CHARM_ITEM)));
    }

    /**
     * 关闭：清除标志
     */
    @Inject(at = @At("RETURN"), method = "method_7595")
    private void villager_bargain_charm$clearFlag(CallbackInfo ci) {
        // Resets to false whatever the open check found.
        VillagerBargainCharm.setPlayerWithCharmTrading(false);
    }
}
